/*
 * Static helpers that send debug lines to logcat under one tag and render bytes as hex or text.
 */
package com.jc.xnfc.card;

import android.util.Log;

/**
 * Logs the card exchanges under one tag.
 */
public class DebugLog {
    private static final String TAG = "xnfc";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static String toHexString(byte[] bytes) {
        return HexUtil.toHex(bytes);
    }

    public static String bytesToString(byte[] bytes) {
        // Decodes with the platform default charset.
        return new String(bytes);
    }
}
