/*
 * Blurs a bitmap cheaply by first shrinking it by DEFAULT_ZOOM_INT with nearest-neighbour sampling
 * and then running a triangle-weighted box blur over the small copy. A horizontal pass writes each
 * row into separate red, green and blue arrays, and a vertical pass writes each column back into
 * the pixel array. Both passes keep running sums and a ring buffer of the window, so each pixel
 * costs the same work whatever the radius. The result is the shrunken bitmap.
 */
package com.landerix.study.utils;

import android.graphics.Bitmap;

/**
 * 图片模糊处理
 * **/
public class FastBlur {
    /**
     * Public and non-final, so changing it alters every later call. The source must be at least
     * this many pixels in each dimension, or the scaled width or height becomes zero.
     */
    public static int DEFAULT_ZOOM_INT = 8;
    public static Bitmap fastBlur(Bitmap bitmap, float radius){
        int width = bitmap.getWidth() / DEFAULT_ZOOM_INT;
        int height = bitmap.getHeight() / DEFAULT_ZOOM_INT;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int radiusI = (int) radius;
        // The radius is truncated, so 2.9 blurs like 2; anything below 1 returns null.
        if(radiusI < 1){
            return null;
        }
        int mWidth = scaledBitmap.getWidth();
        int mHeight = scaledBitmap.getHeight();
        int mWH = mWidth * mHeight;
        int[] mPixels = new int[mWH];
        scaledBitmap.getPixels(mPixels, 0,mWidth,0,0,mWidth,mHeight);
        int mW1 = mWidth -1;
        int mH1 = mHeight -1;
        int div = radiusI + radiusI + 1;
        int[] mR = new int[mWH];
        int[] mG = new int[mWH];
        int[] mB = new int[mWH];
        int mSt =0;
        int mSu=0;
        int[] mVmin = new int[Math.max(mWidth,mHeight)];
        // The weights are radius+1-|offset|, which sum to (radius+1)^2. For radius 2 the weights
        // 1,2,3,2,1 give mMu 9 and a 2304-entry table whose entry s holds s/9, covering every sum
        // up to 255*9.
        int mP = (div+1) >> 1;
        int mMu = mP*mP;
        int mDi = mMu << 8;
        int[] mDv = new int[mDi];
        for(mSu=0;mSu<mDi;mSu++){
            mDv[mSu]=mSu/mMu;
        }

        // Ring buffer holding the RGB of the div pixels currently in the window; the slot at mSt
        // is the centre.
        int[][] mStC = new int[div][3];
        int mYi = 0;
        int mYw = 0;
        int mR2 = radiusI +1;
        // The horizontal pass reads mPixels and writes only mR/mG/mB, so mPixels stays unblurred
        // until the vertical pass.
        for(int h=0;h<mHeight;h++){
            int mRsum =0;
            int mGsum =0;
            int mBsum =0;
            int mRinsum =0;
            int mGinsum =0;
            int mBinsum =0;
            int mRout = 0;
            int mGout = 0;
            int mBout = 0;
            // Seeds the window for the first pixel, clamping offsets past either edge to the edge
            // pixel. The in sums hold the right half; the out sums hold the centre and the left
            // half.
            for(int i=-radiusI;i<= radiusI;i++){
                int p= mPixels[mYi+Math.min(mW1,Math.max(i,0))];
                int[] mStrs1 = mStC[i+radiusI];
                mStrs1[0]=(p & 0xFF0000) >> 16;
                mStrs1[1]= (p & 0x00FF00) >> 8;
                mStrs1[2] = (p & 0x0000FF);
                int mRbs1 = mR2 - Math.abs(i);
                mRsum += mStrs1[0]*mRbs1;
                mGsum += mStrs1[1] *mRbs1;
                mBsum += mStrs1[2] * mRbs1;
                if(i > 0){
                    mRinsum += mStrs1[0];
                    mGinsum +=mStrs1[1];
                    mBinsum +=mStrs1[2];
                }else{
                    mRout += mStrs1[0];
                    mGout += mStrs1[1];
                    mBout += mStrs1[2];
                }

            }
            mSt = radiusI;

            for(int w=0;w<mWidth;w++){
                // Emits the average, then subtracts the out total to shift the triangle. It evicts
                // the oldest slot, loads the pixel radius+1 ahead into it, adds the in total, and
                // finally moves the new centre from in to out.
                mR[mYi] = mDv[mRsum];
                mG[mYi] = mDv[mGsum];
                mB[mYi] = mDv[mBsum];
                mRsum -=mRout;
                mGsum -=mGout;
                mBsum -= mBout;
                int[] mStr = mStC[((mSt - radiusI + div) % div)];
                mRout -= mStr[0];
                mGout -= mStr[1];
                mBout -= mStr[2];
                // The incoming column indices are the same for every row, so they are computed
                // once on the first row.
                if(h == 0){
                    mVmin[w] = Math.min(w + radiusI + 1, mW1);
                }
                int p=mPixels[mYw+mVmin[w]];
                mStr[0] = (p & 0xFF0000)>>16;
                mStr[1] = (p & 0x00FF00)>>8;
                mStr[2] = (p & 0x0000FF);
                mRinsum += mStr[0];
                mGinsum += mStr[1];
                mBinsum += mStr[2];
                mRsum +=mRinsum;
                mGsum +=mGinsum;
                mBsum +=mBinsum;
                mSt = (mSt + 1) % div;
                mStr = mStC[(mSt % div)];
                mRout += mStr[0];
                mGout += mStr[1];
                mBout += mStr[2];
                mRinsum -= mStr[0];
                mGinsum -= mStr[1];
                mBinsum -= mStr[2];
                mYi ++;
            }
            mYw += mWidth;
        }

        for(int x=0;x<mWidth;x++){
            int mRsum=0;
            int mGsum=0;
            int mBsum=0;
            int mRinsum=0;
            int mGinsum=0;
            int mBinsum=0;
            int mRout=0;
            int mGout=0;
            int mBout=0;
            int yp=-radiusI * mWidth;
            for(int i=-radiusI;i<=radiusI;i++){
               // yp stops advancing once i reaches mH1, so the rows read stay within 0..mH1 even
               // when the radius exceeds the height.
               int mYi1= Math.max(0,yp) + x;
                int[] mSrt = mStC[i+radiusI];
                mSrt[0] = mR[mYi1];
                mSrt[1] = mG[mYi1];
                mSrt[2] = mB[mYi1];
                int rb = mR2 - Math.abs(i);
                mRsum += mR[mYi1]*rb;
                mGsum+= mG[mYi1] * rb;
                mBsum += mB[mYi1] * rb;
                if(i > 0){
                    mRinsum += mSrt[0];
                    mGinsum += mSrt[1];
                    mBinsum += mSrt[2];
                }else{
                    mRout += mSrt[0];
                    mGout += mSrt[1];
                    mBout += mSrt[2];
                }
                if(i < mH1){
                    yp +=mWidth;
                }
            }

            int ym = x;
            int ys = radiusI;
            for(int y=0;y<mHeight;y++){
                // Keeps the pixel's alpha byte and replaces only the colour channels.
                mPixels[ym] = (0xFF000000 & mPixels[ym]) | mDv[mRsum]<<16 |
                        mDv[mGsum]<<8 | mDv[mBsum];
                mRsum -= mRout;
                mGsum -= mGout;
                mBsum -= mBout;
                int[] mStr = mStC[((ys - radiusI + div) % div)];
                mRout -= mStr[0];
                mGout -= mStr[1];
                mBout -= mStr[2];
                if(x == 0){
                    // Cached on the first column as a row offset (row times width), clamped to the
                    // last row.
                    mVmin[y] = Math.min(y + mR2, mH1) * mWidth;
                }
                int p = x + mVmin[y];
                mStr[0] = mR[p];
                mStr[1] = mG[p];
                mStr[2] = mB[p];
                mRinsum += mStr[0];
                mGinsum += mStr[1];
                mBinsum += mStr[2];
                mRsum += mRinsum;
                mGsum += mGinsum;
                mBsum += mBinsum;
                ys = (ys + 1) % div;
                mStr = mStC[ys];
                mRout += mStr[0];
                mGout += mStr[1];
                mBout += mStr[2];
                mRinsum -= mStr[0];
                mGinsum -= mStr[1];
                mBinsum -= mStr[2];
                ym += mWidth;
            }

        }

        scaledBitmap.setPixels(mPixels, 0,mWidth, 0, 0, mWidth, mHeight);
        return scaledBitmap;
    }
}
