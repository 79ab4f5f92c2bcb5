/*
 * A single enum instance reads face-detection settings. Difficulty comes from the default
 * SharedPreferences, and the action sequence comes from a private file named detectList. Both
 * compare stored strings with string resources, so saved values only match if they equal the
 * resource text for the current locale.
 */
package com.sensetime.sample.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.paytend.ybboem93.R;

public enum  Settings {
    INSTANCE;

    public int getDifficulty(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // When nothing is stored it falls back to the "normal" resource text, which gives 256.
        String diffStr = prefs.getString(Constants.COMPLEXITY, ctx.getString(R.string.normal));

        if (ctx.getString(R.string.easy).equals(diffStr)) {
            return 0;
        } else if (ctx.getString(R.string.normal).equals(diffStr)) {
            return 256;
        } else if (ctx.getString(R.string.hard).equals(diffStr)) {
            return 512;
        } else if (ctx.getString(R.string.hell).equals(diffStr)) {
            return 768;
        } else {
            // A stored string that matches none of the four resource texts gives -1, so callers
            // must handle that value.
            return -1;
        }
    }
    public int[] getSequencesInt(Context ctx) {
        // The file name and the key are both DETECTLIST.
        SharedPreferences prefs = ctx.getSharedPreferences(Constants.DETECTLIST, Context.MODE_PRIVATE);
        String seq = prefs.getString(Constants.DETECTLIST, Constants.DEFAULTDETECTLIST);

        // Tokens are split on runs of whitespace. Leading whitespace produces an empty first
        // token.
        String[] seqs = seq.split("\\s+");
        // New int arrays start at zero, so any token matching none of the four resources,
        // including an empty one, reads as 0, the same as blink.
        int[] intseqs = new int[seqs.length];
        for (int i = 0; i < seqs.length; i++) {
            // 0 = blink, 1 = mouth, 2 = yaw, 3 = nod
            if (ctx.getString(R.string.blink).equals(seqs[i])) {
                intseqs[i] = 0;
            } else if (ctx.getString(R.string.mouth).equals(seqs[i])) {
                intseqs[i] = 1;
            } else if (ctx.getString(R.string.yaw).equals(seqs[i])) {
                intseqs[i] = 2;
            } else if (ctx.getString(R.string.nod).equals(seqs[i])) {
                intseqs[i] = 3;
            }
        }
        return intseqs;
    }
}
