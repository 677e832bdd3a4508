/*
 * Runs a wrapped inner ViewPager.PageTransformer first and then the subclass's own pageTransform
 * for every page, so two effects can be stacked. Subclasses such as ScaleInTransformer implement
 * only pageTransform and may replace mPageTransformer.
 */
package com.landerix.study.ui.shop.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * Fraction of the page width that ScaleInTransformer uses as the centred pivot.
     */
    public static final float DEFAULT_CENTER = .5f;

    // wrap user defined PageTransformer
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View page, float position) {

        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        pageTransform(page, position);
    }

    protected abstract void pageTransform(View page, float position);
}
