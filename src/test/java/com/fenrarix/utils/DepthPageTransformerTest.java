/*
 * Checks the alpha and vertical scale of one page at three positions; scaleX stays 1.
 */
package com.fenrarix.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepthPageTransformerTest {

    @Test
    public void alphaAndHeightScaleByPosition() {
        DepthPageTransformer transformer = new DepthPageTransformer();
        View page = new View(RuntimeEnvironment.getApplication());

        // At -0.25 alpha is 1 - 0.25 and scaleY is 1 - 0.25 / 4.
        transformer.transformPage(page, -0.25f);
        assertEquals(0.75f, page.getAlpha(), 1e-6);
        assertEquals(0.9375f, page.getScaleY(), 1e-6);
        assertEquals(1f, page.getScaleX(), 1e-6);

        // At 0.8 alpha reads 0.5 rather than 1 - 0.8, while scaleY is 1 - 0.8 / 4.
        transformer.transformPage(page, 0.8f);
        assertEquals(0.5f, page.getAlpha(), 1e-6);
        assertEquals(0.8f, page.getScaleY(), 1e-6);

        // Far off-screen the values are 0.5 and 0.75.
        transformer.transformPage(page, 3f);
        assertEquals(0.5f, page.getAlpha(), 1e-6);
        assertEquals(0.75f, page.getScaleY(), 1e-6);
    }
}
