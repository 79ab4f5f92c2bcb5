package com.fenrarix.newybb.activity;

import android.app.Activity;

/**
 * 收银台: the screen a payment notification opens. Nothing in this slice shows more on it than the
 * label the manifest gives it.
 */
public class CashierActivity extends Activity {
}
