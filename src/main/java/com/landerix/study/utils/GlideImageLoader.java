/*
 * Supplies banner images through Glide, centre-cropping each one and rounding its corners with the
 * 8 dp radius of GlideRoundTransformCenterCrop.
 */
package com.landerix.study.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions vo = RequestOptions.bitmapTransform(new GlideRoundTransformCenterCrop(8));
        Glide.with(context)
                .load(path).apply(vo)
                .into(imageView);
    }
}
