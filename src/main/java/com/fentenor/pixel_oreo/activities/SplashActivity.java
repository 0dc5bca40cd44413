package com.fentenor.pixel_oreo.activities;

import core.BaseSplashActivity;

/**
 * Splash screen shown on app launch.
 */
public class SplashActivity extends BaseSplashActivity {
    @Override
    public Class<?> getMainActivityClass() {
        // Only the class object is returned; no MainActivity instance is created here.
        return MainActivity.class;
    }
}
