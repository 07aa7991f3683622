package com.tallatix.android.view;

import android.app.Activity;

/**
 * The base of the app's screens; the debug host chooser opens over one of them.
 */
public class BaseActivity extends Activity {
}
