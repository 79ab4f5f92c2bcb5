/*
 * Every read and write goes through the same private-mode file, which is looked up again on each
 * call.
 */
package com.fenrarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in the one preferences file of the app.
 */
public class PreferencesUtils {
	public static final String PREFERENCE_NAME = "ybb";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously, so the value is stored when this returns.
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defaultValue) {
		return getPreferences(context).getString(key, defaultValue);
	}

	public static boolean getBoolean(Context context, String key) {
		// An absent key reads as false.
		return getPreferences(context).getBoolean(key, false);
	}
}
