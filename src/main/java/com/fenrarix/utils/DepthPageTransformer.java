/*
 * Page transformer for ViewPager that fades pages and shrinks only their height as they slide away
 * from the center, keeping width at 1 and translation at 0. Pages beyond one page width on either
 * side are held at half alpha and 0.75 height.
 */
package com.fenrarix.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {

        // The position is the page's offset from the center in page widths: 0 is centered, -1 is
        // one page to the left, 1 is one page to the right.
        if (position < -1.0f)//[-Infinity,-1)
        {
            //处于左侧边缘状态
            view.setAlpha(0.5f);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 0.0f)//[-1.0f,0]
        {
            //将页向左滑动时，页的状态
            view.setAlpha(1 + position >= 0.5 ? 1 + position : 0.5f);
            view.setTranslationX(0f);
            // Height scale falls linearly from 1 at the center to 0.75 at ±1; for example, -0.4
            // gives 0.75 + 0.25 × 0.6 = 0.9.
            float mScalePosition = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(1.0f); //宽度不缩放，只缩放高度
            view.setScaleY(mScalePosition);
        } else if (position <= 1.0f)//(0,1.0f]
        {
            //将页向右滑动，页面的状态
            view.setAlpha(1 - position > 0.5 ? 1 - position : 0.5f);
            view.setTranslationX(0f);
            float mScalePosition = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(1.0f);//宽度不缩放，只缩放高度
            view.setScaleY(mScalePosition);
        } else {
            //处于右边边缘状态
            view.setAlpha(0.5f);
            view.setScaleY(MIN_SCALE);
        }
    }
}
