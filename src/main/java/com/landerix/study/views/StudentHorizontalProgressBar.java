/*
 * Draws a horizontal track with a coloured progress segment and a round cursor, and lets the user
 * set progress by touching or dragging along the view. The progress field is shared by both paths:
 * setProgress and onTouchEvent write it, and onDraw reads it and clamps it only for drawing. Touch
 * results reach outside code through HorizontalProgressListener as a value already limited to
 * 0–100.
 */
package com.landerix.study.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landerix.study.utils.DisplayUtil;

public class StudentHorizontalProgressBar extends View {
  private Paint mPaintCursor;//进度指示器画笔

  private Path mPath;//通用path

  private Paint mPaintBackground;//背景指示线

  private Paint mPaintProgress;//进度指示线

  private int progressColor = Color.parseColor("#24b200");

  private int mCursorColor = Color.WHITE;// 进度指示器颜色

  private int mPaintBackgroundColor = Color.parseColor("#919B8F");// 线条背景颜色

  private int size = DisplayUtil.dip2px(7);// 线条粗细

  private float touchedX;// 用于记录进度指示器所在X轴位置

  private int radius = DisplayUtil.dip2px(8);// 按钮半径

  private int progress;//进度0-100

  private HorizontalProgressListener progressListener;//拖动监听

  /**
   * Kept apart from View's own enabled state; onTouchEvent acts only when isEnabled() and this
   * flag are both true.
   */
  private boolean enable = true;

  public boolean isEnable() {
    return enable;
  }

  /**
   * 设置是否可用
   *
   * @param enable void
   */
  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /**
   * 滑动监听，在touch回调中封装给监听
   *
   * @param progressListener void
   */
  public void setProgressListener(HorizontalProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  public StudentHorizontalProgressBar(Context context) {
    this(context, null);
  }

  public StudentHorizontalProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * 设置进度指示线颜色
   */
  public void setProgressColor(int progressColor) {
    this.progressColor = progressColor;
    mPaintProgress.setColor(this.progressColor);
    invalidate();
  }

  /**
   * 设置进度指示器颜色
   *
   * @param mCursorColor void
   */
  public void setmCursorColor(int mCursorColor) {
    this.mCursorColor = mCursorColor;
    mPaintCursor.setColor(this.mCursorColor);
    invalidate();
  }

  /**
   * 设置背景指示线条颜色
   *
   * @param mPaintBackgroundColor void
   */
  public void setPaintBackground(int mPaintBackgroundColor) {
    this.mPaintBackgroundColor = mPaintBackgroundColor;
    mPaintBackground.setColor(this.mPaintBackgroundColor);
    invalidate();
  }

  public StudentHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    //实例化一个画笔
    mPaintCursor = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaintCursor.setColor(mCursorColor);

    //实例化一个背景画笔，通用一部分属性直接从Cursor画笔拿
    mPaintBackground = new Paint(mPaintCursor);
    // The background paint is copied from the cursor paint, so it keeps anti-aliasing; the stroke
    // settings below turn it into a round-capped line, while the cursor paint stays a filled paint
    // for the circle.
    mPaintBackground.setStrokeWidth(size);
    mPaintBackground.setStyle(Paint.Style.STROKE);
    mPaintBackground.setStrokeCap(Paint.Cap.ROUND);
    mPaintBackground.setColor(mPaintBackgroundColor);

    //实例化一个指示画笔
    mPaintProgress = new Paint(mPaintBackground);
    // Copied only after the background paint is fully set up, so the progress line shares its
    // width and round caps and differs just in colour.
    mPaintProgress.setColor(progressColor);

    //实例化一个path..
    mPath = new Path();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int centerY = getHeight() / 2;
    // The track runs from radius to width minus radius, so a cursor centred on either end stays
    // inside the view.
    canvas.drawLine(radius, centerY, getWidth() - radius, centerY, mPaintBackground);
    // setProgress stores any int, so the fraction is clamped here: 150 draws as full and -5 as
    // empty.
    float progressX = ((float) progress / 100f);
    if(progressX < 0){
      progressX = 0;
    }
    if(progressX > 1){
      progressX = 1;
    }
    progressX = progressX * getWidth();
    // With width 400 and radius 24, progress 50 gives x 200, while progress 3 gives 12 and is
    // raised to 24 to stay on the track.
    if (progressX<radius){
      progressX = radius;
    }
    if (progressX>(getWidth()-radius)){
      progressX = getWidth()-radius;
    }
    canvas.drawLine(radius, centerY, progressX, centerY, mPaintProgress);
    canvas.drawCircle(progressX, centerY, radius, mPaintCursor);
  }

  public int getProgress() {
    return progress;
  }

  /**
   * 设置当前进度值
   *
   * @param progress int
   */
  public void setProgress(int progress) {
    // No range check and no listener call here; only touch input notifies the listener.
    this.progress = progress;
    invalidate();
  }

  /**
   * 按下事件
   *
   * @see View#onTouchEvent(MotionEvent)
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false while disabled lets the touch go elsewhere; when enabled, every event is
    // consumed by returning true below.
    if (!isEnabled()) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        if (enable) {
          touchedX = event.getX();
          if (progressListener != null) {
            // Progress changes only when a listener is set; otherwise the redraw shows the old
            // value. Touch x over the full width: x 100 on width 400 gives 25, and dragging past
            // either end clamps to 0 or 100.
            progress = (int) (touchedX * 1.0 / getWidth() * 100);
            progress = progress>=0?progress:0;
            progress = progress<=100?progress:100;
            progressListener.onHorizontalProgressChanged(progress);
          }
          invalidate();
        }
        break;
    }
    return true;
  }

  public interface HorizontalProgressListener {
    void onHorizontalProgressChanged(int progress);
  }
}
