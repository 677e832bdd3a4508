/*
 * Stateless transformer shared through its single INSTANCE; it is the default inner transformer
 * that BasePageTransformer runs before each subclass effect.
 */
package com.landerix.study.ui.shop.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View view, float position) {
        view.setScaleX(0.999f);// near-identity scale applied to every page
    }
}
