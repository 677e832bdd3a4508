/*
 * Image span that draws its drawable positioned from the line's bottom minus the drawable's bounds
 * bottom, adjusted by the converted -2 dp offset. For baseline alignment, the drawable is lifted
 * by the font descent when the text holds a letter or digit.
 */
package com.landerix.study.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class StickerSpan extends ImageSpan {
    public StickerSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int textY = bottom - drawable.getBounds().bottom - DisplayUtil.dip2px(-2.0F);
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int length = text.length();
            // Scans the whole text rather than only start..end, so a single letter anywhere in it
            // applies the lift.
            for (int i = 0; i < length; i++) {
                char c = text.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    textY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }
        canvas.translate(x, textY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
