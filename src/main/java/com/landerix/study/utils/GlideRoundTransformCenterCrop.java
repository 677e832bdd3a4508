/*
 * Glide transformation that centre-crops an image to the requested size. It then draws the result
 * into a same-sized ARGB_8888 bitmap through a clamped bitmap shader, clipped to a rounded
 * rectangle. The pixel radius feeds the disk cache key, equals and hashCode, so Glide shares
 * cached results only between instances with the same radius.
 */
package com.landerix.study.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideRoundTransformCenterCrop extends CenterCrop {

    private int radius;

    public GlideRoundTransformCenterCrop(int radius){
        super();
        // The radius is stored in pixels, so the cache key depends on the screen density as well
        // as on the dp value.
        this.radius = DisplayUtil.dip2px(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool,transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Takes a bitmap of the same size from the pool when one is available, otherwise allocates
        // a new one.
        Bitmap result = pool.get(source.getWidth(),source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(),source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((GlideRoundTransformCenterCrop.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformCenterCrop && ((GlideRoundTransformCenterCrop) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransformCenterCrop.class.getName().hashCode() * 31 + radius;
    }
}
