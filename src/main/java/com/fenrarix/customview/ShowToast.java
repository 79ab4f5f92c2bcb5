/*
 * Shows a short toast with the given text through one static call that keeps no state.
 */
package com.fenrarix.customview;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
