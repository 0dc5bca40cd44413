/*
 * Covers both splash outcomes under Robolectric. The first test launches whatever activity the
 * launcher intent names and checks that it shows the app label and starts nothing yet. It then
 * advances the main looper one second and expects a finishing splash that started the main screen,
 * whose title is also the app label. The second test destroys the splash before the delay and
 * expects that no activity was started.
 */
package com.fentenor.pixel_oreo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fentenor.pixel_oreo.activities.MainActivity;
import com.fentenor.pixel_oreo.activities.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher entry opens the splash screen, which then opens the main screen unless closed first.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherEntryGoesThroughSplashToMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // Assumes that the first child of the splash layout is a TextView holding the app label.
        assertEquals(appName, ((TextView) content.getChildAt(0)).getText().toString());
        // Nothing may start before the delay has passed, so the next started activity is still
        // null here.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(appName, Robolectric.buildActivity(MainActivity.class, next).setup().get().getTitle().toString());
    }

    @Test
    public void splashClosedBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().finish();
        // The lifecycle is driven through destroy before the looper advances, so any removal of
        // the pending start takes effect first.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
