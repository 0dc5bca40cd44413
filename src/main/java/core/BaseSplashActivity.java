/*
 * Shows the splash layout when created and posts a task to the main looper that runs one second
 * later, starts the subclass's chosen screen and finishes the splash. Destroying the splash first
 * cancels that task.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Splash screen that shows the app's name, then opens the main screen unless it was closed first.
 */
public abstract class BaseSplashActivity extends Activity {
    private static final long SPLASH_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openMainActivity = () -> {
        startActivity(new Intent(this, getMainActivityClass()));
        finish();
    };

    public abstract Class<?> getMainActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openMainActivity, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task here keeps a destroyed splash from starting the next screen.
        handler.removeCallbacks(openMainActivity);
        super.onDestroy();
    }
}
