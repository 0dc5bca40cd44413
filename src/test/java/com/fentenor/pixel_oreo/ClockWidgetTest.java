/*
 * Checks under Robolectric that an update broadcast fills every bound widget with a clock showing
 * the faked device time in 24-hour form. The test sets the time format and the clock, binds two
 * widget ids to the clock provider and sends the broadcast. It then drains the main looper and
 * attaches each widget view to an activity before reading its text.
 */
package com.fentenor.pixel_oreo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextClock;
import com.fentenor.pixel_oreo.services.ClockWidget;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The clock widget, added to the home screen, shows the device clock's time.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    @Test
    public void updateBroadcastShowsTheClockOnEachWidget() {
        Context context = RuntimeEnvironment.getApplication();
        // Forcing the 24-hour format makes the expected text 13:45 rather than a 12-hour form.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        Calendar time = Calendar.getInstance();
        time.set(2030, Calendar.JANUARY, 2, 13, 45);
        SystemClock.setCurrentTimeMillis(time.getTimeInMillis());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int[] ids = {1, 2};
        for (int id : ids) {
            widgets.bindAppWidgetId(id, new ComponentName(context, ClockWidget.class));
        }
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(context.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        // The broadcast is delivered on the main looper, so idling the looper runs the provider's
        // update before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : ids) {
            TextClock clock = (TextClock) widgets.getViewFor(id);
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(clock);
            // The clock is marked visible so that it computes its text before the text is read.
            clock.onVisibilityAggregated(true);
            assertEquals("13:45", clock.getText().toString());
        }
    }
}
