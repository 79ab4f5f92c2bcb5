/*
 * Checks that Settings reads the sequence from its own DETECTLIST preferences file and the
 * difficulty from the default preferences, each falling back to a default when nothing is saved.
 */
package com.sensetime.sample.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultSequenceAndSavedOne() {
        assertArrayEquals(new int[]{0, 1, 3, 2}, Settings.INSTANCE.getSequencesInt(context));
        context.getSharedPreferences(Constants.DETECTLIST, Context.MODE_PRIVATE).edit()
                .putString(Constants.DETECTLIST, "YAW  BLINK").commit();
        assertArrayEquals(new int[]{2, 0}, Settings.INSTANCE.getSequencesInt(context));
    }

    @Test
    public void difficultyByItsWord() {
        assertEquals(256, Settings.INSTANCE.getDifficulty(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.COMPLEXITY, "困难").commit();
        assertEquals(768, Settings.INSTANCE.getDifficulty(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.COMPLEXITY, "其他").commit();
        // A word that Settings does not list gives -1.
        assertEquals(-1, Settings.INSTANCE.getDifficulty(context));
    }
}
