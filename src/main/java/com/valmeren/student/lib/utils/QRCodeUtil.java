/*
 * Encodes text into a square ARGB bitmap with zxing's QRCodeWriter. Each set module becomes the
 * foreground color or the same-position pixel of a scaled image, and each clear module becomes the
 * background color. A logo with rounded corners can then be drawn over the center. The four short
 * overloads delegate to the full method with UTF-8, error correction H and margin 4; they differ
 * only in colors, fill image and logo.
 */
package com.valmeren.student.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * @Name: 生成二维码工具类
 */

public class QRCodeUtil {
    /**
     * 生成黑白二维码
     * @param string 地址
     * @param edge 边长
     * @return 生成的二维码
     */
    public static
    @Nullable
    Bitmap createQRCodeBitmap(@Nullable String string, int edge){
        // Black on white, with no fill image or logo; returns null when text is empty or edge is
        // not positive.
        return createQRCodeBitmap(string,edge,"UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, null, 0F);
    }

    /**
     * 生成带有颜色的二维码
     * @param string 地址
     * @param edge 边长
     * @param blackColor 黑色
     * @param whiteColor 白色
     * @return 生成的二维码
     */
    public static
    @Nullable
    Bitmap createQRCodeBitmap(@Nullable String string, int edge,
                                     @ColorInt int blackColor, @ColorInt int whiteColor){
        // Same defaults, but the caller's colors replace black and white.
        return createQRCodeBitmap(string,edge,"UTF-8", "H", "4", blackColor, whiteColor, null, null, 0F);
    }

    /**
     * 生成带有Logo的二维码
     * @param string 地址
     * @param edge 边长
     * @param logo logo
     * @param logoPercent logo所占比列[0.0~1.0]
     * @return 生成的二维码
     */
    public static
    @Nullable
    Bitmap createQRCodeBitmap(String string, int edge,
                                     @Nullable Bitmap logo, float logoPercent){

        // A logoPercent outside 0 to 1 falls back to 0.2 in addLogo.
        return createQRCodeBitmap(string,edge,"UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, logo, logoPercent);

    }

    /**
     * 生成以图片填充前景的二维码
     * @param string 地址
     * @param edge 边长
     * @param background 填充二维码前景（黑色部分）的图片
     * @return 生成的二维码
     */
    public static
    @Nullable
    Bitmap createQRCodeBitmap(String string, int edge,
                              Bitmap background){
        // Set modules take pixels from background scaled to edge by edge; clear modules stay
        // white.
        return createQRCodeBitmap(string, edge, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, background, null, 0F);
    }


    /**
     * 生成二维码
     * @param string 地址
     * @param edge 边长
     * @param characterSet 字符集
     * @param errorCorrection 容错级别
     * @param margin 边界大小  边界数乘以单个未知大小像素点
     * @param blackColor 前景色
     * @param whiteColor 背景色
     * @param background 填充前景的图片，不为空时代替前景色
     * @param logo logo
     * @param logoPercent logo所占比列[0.0~1.0]
     * @return 生成的二维码
     */
    public static @Nullable Bitmap createQRCodeBitmap(@Nullable String string, int edge,
                                   @Nullable String characterSet, @Nullable String errorCorrection, @Nullable String margin,
                                   @ColorInt int blackColor, @ColorInt int whiteColor,
                                   @Nullable Bitmap background,
                                   @Nullable Bitmap logo, float logoPercent) {
        // Both checks return null before zxing is called.
        if (TextUtils.isEmpty(string)) return null;
        if (edge <= 0) return null;
        try {
            // Only non-empty hints are added, so a null or empty argument leaves zxing's own
            // default for that hint.
            Hashtable<EncodeHintType, Object> hs = new Hashtable<>();
            // 字符串转换字符集
            if (!TextUtils.isEmpty(characterSet))
                hs.put(EncodeHintType.CHARACTER_SET, characterSet);
            // 容错级别
            if (!TextUtils.isEmpty(errorCorrection))
                hs.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            // 空白边距
            if (!TextUtils.isEmpty(margin))
                hs.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(string, BarcodeFormat.QR_CODE, edge, edge, hs);
            Bitmap grayscaleBackground = null;
            if (background != null) {
                // Scaling to the code's size without filtering lets a module at (x, y) copy the
                // image pixel at the same (x, y).
                grayscaleBackground = Bitmap.createScaledBitmap(background, edge, edge, false);
            }
            // Row-major layout: with edge 200, pixel (3, 2) is index 2 * 200 + 3 = 403.
            int[] pixels = new int[edge * edge];
            for (int y = 0; y < edge; y++) {
                for (int x = 0; x < edge; x++) {
                    if (matrix.get(x, y)) {
                        if (grayscaleBackground != null) {
                            // 图像数据
                            pixels[y * edge + x] = grayscaleBackground.getPixel(x, y);
                        } else {
                            pixels[y * edge + x] = blackColor;
                        }
                    } else {
                        pixels[y * edge + x] = whiteColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888);
            // Stride edge matches the row-major array filled above.
            bitmap.setPixels(pixels, 0, edge, 0, 0, edge, edge);
            if (logo != null) {
                bitmap = addLogo(bitmap, logo, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     * @param qrBitmap 二维码位图
     * @param logo logo位图
     * @param percent [0.0~1.0] logo在二维码中所占比例
     * @return 带有logo的二维码
     */
    private static @Nullable Bitmap addLogo(@Nullable Bitmap qrBitmap, @Nullable Bitmap logo, float percent) {
        if (qrBitmap == null) return null;
        // A null logo returns the code bitmap unchanged.
        if (logo == null) return qrBitmap;
        //传值不合法时使用默认值： Logo宽、高为二维码的 1/5
        if (percent < 0F || percent > 1F) percent = 0.2F;
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // The logo is composed onto a new bitmap, so qrBitmap itself is not drawn on.
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(qrBitmap, 0, 0, null);
        // Scaling about the center, then drawing the logo centered at its own size, makes it cover
        // percent of each side: a 500 px code with a 250 px logo at 0.2 scales by 0.4, and the
        // drawn span 125-375 maps to 200-300.
        canvas.scale(qrBitmapWidth*percent/ logoWidth, qrBitmapHeight*percent/ logoHeight,
                qrBitmapWidth/2,qrBitmapHeight/2);
        // Rounding keeps the logo's width and height, so the sizes read above still hold.
        logo = getRoundedCornerBitmap(logo,25f);
        canvas.drawBitmap(logo, qrBitmapWidth/2- logoWidth /2, qrBitmapHeight/2- logoHeight /2, null);

        return bitmap;
    }
    /**
     * Masks the bitmap with a rounded rectangle and outlines it in white; the result has the
     * input's size and transparent corners.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts fully transparent, so only the rounded shape becomes opaque.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // 先绘制圆角矩形
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the rounded shape was drawn, cutting off the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 再把原来的bitmap画到现在的bitmap
        canvas.drawBitmap(bitmap, rect, rect, paint);
        //画圆角边框
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(0xffffffff);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the outline, so about 8 px of the white lands inside the
        // bitmap and the rest is clipped.
        bitmapPaint.setStrokeWidth(16f);
        canvas.drawRoundRect(rectF, roundPx, roundPx, bitmapPaint);
        return outputBitmap;
    }
}
