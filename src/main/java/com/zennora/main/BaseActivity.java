package com.zennora.main;

import android.app.Activity;

/**
 * Common base of the app's screens. MainActivity and HardActivity reach only Activity's own
 * members through it.
 */
public class BaseActivity extends Activity {
}
