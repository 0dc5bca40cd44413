package core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Splash screen that shows the app's name, then opens the main screen.
 */
public abstract class BaseSplashActivity extends Activity {
    private static final long SPLASH_DELAY_MS = 1000;

    public abstract Class<?> getMainActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, getMainActivityClass()));
            finish();
        }, SPLASH_DELAY_MS);
    }
}
