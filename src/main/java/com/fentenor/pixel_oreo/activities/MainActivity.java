package com.fentenor.pixel_oreo.activities;

import android.app.Activity;

/**
 * Main screen of the app; its title is the app's name.
 */
public class MainActivity extends Activity {
}
