/*
 * Shrinks ViewPager pages as they move away from the centre, on top of whatever inner transformer
 * the base class runs first. The scale falls linearly from 1 at position 0 to mMinScale at -1 and
 * 1 and stays there beyond. The horizontal pivot slides so that a page shrinks toward the edge
 * nearest the centre.
 */
package com.landerix.study.ui.shop.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;

    private float mMinScale = DEFAULT_MIN_SCALE;

    public ScaleInTransformer() {
    }

    /**
     * A null inner transformer is allowed; the base class then skips it.
     */
    public ScaleInTransformer(float minScale, ViewPager.PageTransformer inner) {
        mMinScale = minScale;
        mPageTransformer = inner;
    }

    public ScaleInTransformer(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }

    public ScaleInTransformer(ViewPager.PageTransformer inner) {
        this(DEFAULT_MIN_SCALE, inner);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Integer division, so an odd height such as 301 gives a pivot of 150.
        page.setPivotY(pageHeight / 2);
        page.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // With mMinScale 0.85 and position -0.5, the scale is 0.925 and pivotX is 0.75 of
                // the width. At -1 the pivot reaches the full width, which matches the off-screen
                // left branch.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (-position * .5f + DEFAULT_CENTER));
            } else {
                // Position 0 gives scale 1 with a centred pivot; position 1 gives mMinScale with
                // pivot 0, which matches the off-screen right branch.
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * ((1 - position) * .5f));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
