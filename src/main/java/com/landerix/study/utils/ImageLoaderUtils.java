/*
 * Static helpers that load a URL into an ImageView with Glide, each one building RequestOptions
 * with animations turned off. Depending on the helper, the options also add a placeholder and
 * error image, a circle crop, or rounded corners. Each request is bound to the view's context,
 * which Glide uses to tie the load to that screen's lifecycle.
 */
package com.landerix.study.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.landerix.study.R;

public class ImageLoaderUtils {

    /**
     * A plain load with no placeholder, no error image and no transformation.
     */
    public static void displayImage(String url, ImageView view) {
        RequestOptions vo = new RequestOptions().dontAnimate();
        Glide.with(view.getContext())
                .load(url).apply(vo)
                .into(view);
    }

    public static void displayTeacherImage(String url, ImageView view){
        RequestOptions vo = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar_male)
                .error(R.mipmap.default_avatar_male);
        Glide.with(view.getContext())
                .load(url).apply(vo)
                .into(view);
    }

    public static void displayStudentImage(String url, ImageView view){
        RequestOptions vo = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.boy)
                .error(R.mipmap.boy);
        Glide.with(view.getContext())
                .load(url).apply(vo)
                .into(view);
    }

    /**
     * Crops the image to a circle and shows the default male avatar while loading and on failure.
     */
    public static void displayCircleImage(String url, ImageView view) {
        RequestOptions vo = RequestOptions.circleCropTransform()
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar_male)
                .error(R.mipmap.default_avatar_male);
        Glide.with(view.getContext())
                .load(url).apply(vo)
                .into(view);
    }

    /**
     * round goes straight to RoundedCorners, which takes pixels, unlike the dp radius of
     * GlideRoundTransformCenterCrop.
     */
    public static void displayRoundImage(String url, int round, ImageView view) {
        RequestOptions roundOp = RequestOptions.bitmapTransform(new RoundedCorners(round)).dontAnimate();
        Glide.with(view.getContext())
                .load(url).apply(roundOp).into(view);
    }

    /**
     * A value of 0 selects the boy image as both placeholder and error drawable. Any other value,
     * including unexpected ones, selects the girl image.
     */
    public static void displaySexImage(String url, ImageView view,int mSex){
        if(mSex==0){
            RequestOptions vo = new RequestOptions()
                    .placeholder(R.mipmap.boy)
                    .error(R.mipmap.boy)
                    .dontAnimate();
            Glide.with(view.getContext())
                    .load(url).apply(vo)
                    .into(view);
        }else {
            RequestOptions vo = new RequestOptions()
                    .placeholder(R.mipmap.girl)
                    .error(R.mipmap.girl)
                    .dontAnimate();
            Glide.with(view.getContext())
                    .load(url).apply(vo)
                    .into(view);
        }
    }

}
