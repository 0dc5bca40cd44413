/*
 * Drives the app end to end under Robolectric and prints what a user would see. It starts the
 * launcher activity, then advances the main looper one second so the splash opens its next screen.
 * It starts that screen and prints its class and title. It then finds the receiver for widget
 * update broadcasts, binds two widget ids to it, sends the update and prints each widget's text.
 */
package com.fentenor.pixel_oreo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Starts the app on its Android host, Robolectric, as its users do: opens it from the launcher
 * entry, then adds the clock widget to the home screen. Run with {@code mvn -q test -Dtest=RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        // Sets Robolectric's clock to the real wall time so the widgets show the current time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();

        Activity splash = start(packageManager.getLaunchIntentForPackage(context.getPackageName()));
        // Idling one second of looper time lets the splash's delayed start run and be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen: " + screen.getClass().getName() + ", title \"" + screen.getTitle() + "\"");

        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
        // Takes the first receiver in this package that matches the update action; get(0) throws
        // if no receiver is declared.
        ActivityInfo receiver = packageManager.queryBroadcastReceivers(update, 0).get(0).activityInfo;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int[] ids = {1, 2};
        for (int id : ids) {
            widgets.bindAppWidgetId(id, new ComponentName(receiver.packageName, receiver.name));
        }
        context.sendBroadcast(update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            View view = widgets.getViewFor(id);
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
            view.onVisibilityAggregated(true);
            // The cast assumes that the widget's root view is a TextView.
            System.out.println("Widget " + id + " (" + receiver.name + "): " + ((TextView) view).getText());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
