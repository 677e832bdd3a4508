// Stand-in for Umeng share media (not served): a thumbnail by resource id.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * The resource id is dropped here, so no image loads; Umeng's UMImage loads it.
     */
    public UMImage(Context context, int resId) {
    }
}
