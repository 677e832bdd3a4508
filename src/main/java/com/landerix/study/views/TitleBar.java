/*
 * Builds a title bar from an inflated layout holding a title, one left and two right text buttons,
 * a divider and a status bar placeholder, set up from XML attributes or from chainable setters
 * that return this. The constructor finds the children, applies the attributes, then makes the
 * context the object whose public methods receive declared click actions. Button visibility
 * follows content: a button with neither text nor left icon is hidden but keeps its space.
 * onMeasure fixes the height from dimension resources, adding the status bar height while that
 * view is not GONE.
 */
package com.landerix.study.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landerix.study.R;
import com.landerix.study.utils.DisplayUtil;

import java.lang.reflect.Method;

public class TitleBar extends FrameLayout {

  private TextView mTitleTv;

  private TextView mLeftBtn;

  private TextView mRightBtn1;

  private TextView mRightBtn2;

  private View mDividerLine;

  private View mStatusBar;

  public TitleBar(Context context) {
    this(context, null);
  }

  public TitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Order matters: the children must be found before initViewAttrs, since each setter it calls
   * writes to them, and setPresenter runs last so declared actions target the context unless
   * replaced later.
   */
  public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
    mTitleTv = (TextView) findViewById(R.id.titlebar_title_tv);
    mLeftBtn = (TextView) findViewById(R.id.titlebar_left_btn);
    mRightBtn1 = (TextView) findViewById(R.id.titlebar_right_btn_1);
    mRightBtn2 = (TextView) findViewById(R.id.titlebar_right_btn_2);
    mDividerLine = findViewById(R.id.titlebar_divider_line);
    mStatusBar = findViewById(R.id.titlebar_statusbar_view);

    initViewAttrs(context, attrs, defStyleAttr);

    setPresenter(context);
  }

  private void initViewAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
    int color;
    int textSize;
    // Fallbacks when an attribute is absent are 16 dp title text, 14 dp button text and colour
    // 0xFF333333 for every text; both sizes are pixel values, matching the COMPLEX_UNIT_PX
    // setters.
    textSize = DisplayUtil.dip2px(16);
    int textSizeSm = DisplayUtil.dip2px(14);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);

    // 标题区域
    String titleText = ta.getString(R.styleable.TitleBar_tb_t_text);
    // Text is applied only when non-empty, so an absent title leaves whatever text the inflated
    // layout holds.
    if (!TextUtils.isEmpty(titleText)) {
      setTitleText(titleText);
    }
    color =
        ta.getColor(R.styleable.TitleBar_tb_t_color, 0xFF333333);
    setTitleColor(color);
    textSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_t_size, textSize);
    setTitleSize(textSize);
    boolean isBold = ta.getBoolean(R.styleable.TitleBar_tb_t_bold, false);
    setTitleBold(isBold);

    // 左边按钮区域
    String leftBtnText = ta.getString(R.styleable.TitleBar_tb_l_text);
    // Skipping the setter on empty text also skips its visibility update, so the button keeps its
    // layout visibility unless an icon below makes it visible.
    if (!TextUtils.isEmpty(leftBtnText)) {
      setLeftBtnText(leftBtnText);
    }
    color =
        ta.getColor(R.styleable.TitleBar_tb_l_textColor, 0xFF333333);
    setLeftBtnTextColor(color);
    textSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_l_textSize, textSizeSm);
    setLeftBtnTextSize(textSize);
    Drawable iconLeft = ta.getDrawable(R.styleable.TitleBar_tb_l_icon);
    if (iconLeft != null) {
      setLeftBtnIcon(iconLeft);
    }
    String leftAction = ta.getString(R.styleable.TitleBar_tb_l_action);
    if (!TextUtils.isEmpty(leftAction)) {
      // The value is a method name; it is looked up on the presenter by reflection at the first
      // click, not here.
      setLeftBtnClick(new DeclaredOnClickListener(leftAction));
    }

    // 右边按钮1区域
    String rightText1 = ta.getString(R.styleable.TitleBar_tb_r1_text);
    if (!TextUtils.isEmpty(rightText1)) {
      setRightBtn1Text(rightText1);
    }
    color = ta.getColor(R.styleable.TitleBar_tb_r1_textColor, 0xFF333333);
    setRightBtn1TextColor(color);
    textSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_r1_textSize, textSizeSm);
    setRightBtn1TextSize(textSize);
    Drawable iconRight1 = ta.getDrawable(R.styleable.TitleBar_tb_r1_icon);
    if (iconRight1 != null) {
      setRightBtn1Icon(iconRight1);
    }
    String rightAction1 = ta.getString(R.styleable.TitleBar_tb_r1_action);
    if (rightAction1 != null) {
      setRightBtn1Click(new DeclaredOnClickListener(rightAction1));
    }

    // 右边按钮2区域
    String rightText2 = ta.getString(R.styleable.TitleBar_tb_r2_text);
    if (!TextUtils.isEmpty(rightText2)) {
      setRightBtn2Text(rightText2);
    }
    color = ta.getColor(R.styleable.TitleBar_tb_r2_textColor, 0xFF333333);
    setRightBtn2TextColor(color);
    textSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_r2_textSize, textSizeSm);
    setRightBtn2TextSize(textSize);
    Drawable iconRight2 = ta.getDrawable(R.styleable.TitleBar_tb_r2_icon);
    if (iconRight2 != null) {
      setRightBtn2Icon(iconRight2);
    }
    String rightAction2 = ta.getString(R.styleable.TitleBar_tb_r2_action);
    if (rightAction2 != null) {
      setRightBtn2Click(new DeclaredOnClickListener(rightAction2));
    }

    boolean isShowDividerLine = ta.getBoolean(R.styleable.TitleBar_tb_s_divider, false);
    showDividerLine(isShowDividerLine);
    boolean isShowStatusBar = ta.getBoolean(R.styleable.TitleBar_tb_s_statusBar, false);
    showStatusBarView(isShowStatusBar);

    // Recycled only after every attribute has been read; the array must not be touched afterwards.
    ta.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A non-exact width becomes exact at the offered size, so under wrap_content the bar still
    // fills what the parent allows, e.g. AT_MOST 1080 becomes EXACTLY 1080.
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    if (widthMode != MeasureSpec.EXACTLY) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
    }

    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    if (heightMode != MeasureSpec.EXACTLY) {
      // Unless the parent gives an exact height, the height comes from resources; an INVISIBLE
      // status bar view still adds its height, and only GONE removes it.
      int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
      int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_statusbar_height);
      int heightSize;
      if (mStatusBar.getVisibility() == GONE) {
        heightSize = titleBarHeight;

      } else {
        heightSize = titleBarHeight + statusBarHeight;
      }
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  // 设置标题名称
  public TitleBar setTitleText(String text) {
    mTitleTv.setText(text);
    return this;
  }

  public TitleBar setTitleColor(int color) {
    mTitleTv.setTextColor(color);
    return this;
  }

  public TitleBar setTitleSize(int dimension) {
    // The size is taken as raw pixels, so callers must pass pixel values such as those from
    // getDimensionPixelSize.
    mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    return this;
  }

  public TitleBar setTitleBold(boolean isBold) {
    TextPaint tp = mTitleTv.getPaint();
    // Fake bold thickens the glyphs drawn by this paint without changing the typeface.
    tp.setFakeBoldText(isBold);
    return this;
  }

  // 左按钮
  public TitleBar setLeftBtnText(String text) {
    mLeftBtn.setText(text);
    // Index 0 of getCompoundDrawables is the left drawable, the only slot the icon setters fill;
    // INVISIBLE rather than GONE keeps the button's space in the layout.
    if (TextUtils.isEmpty(text) && mLeftBtn.getCompoundDrawables()[0] == null) {
      mLeftBtn.setVisibility(INVISIBLE);
    } else {
      mLeftBtn.setVisibility(VISIBLE);
    }
    return this;
  }

  public TitleBar setLeftBtnTextColor(int color) {
    mLeftBtn.setTextColor(color);
    return this;
  }

  public TitleBar setLeftBtnTextSize(int dimension) {
    mLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    return this;
  }

  public TitleBar setLeftBtnIcon(Drawable drawable) {
    // Intrinsic bounds size the icon to its own width and height; passing null removes it and
    // hides the button when it also has no text.
    mLeftBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    if (drawable == null && TextUtils.isEmpty(mLeftBtn.getText())) {
      mLeftBtn.setVisibility(INVISIBLE);
    } else {
      mLeftBtn.setVisibility(VISIBLE);
    }
    return this;
  }

  public TitleBar setLeftBtnClick(View.OnClickListener listener) {
    mLeftBtn.setOnClickListener(listener);
    return this;
  }

  // 右按钮1
  public TitleBar setRightBtn1Text(String text) {
    mRightBtn1.setText(text);
    if (TextUtils.isEmpty(text) && mRightBtn1.getCompoundDrawables()[0] == null) {
      mRightBtn1.setVisibility(INVISIBLE);
    } else {
      mRightBtn1.setVisibility(VISIBLE);
    }
    return this;
  }

  public TitleBar setRightBtn1TextColor(int color) {
    mRightBtn1.setTextColor(color);
    return this;
  }

  public TitleBar setRightBtn1TextSize(int dimension) {
    mRightBtn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    return this;
  }

  public TitleBar setRightBtn1Icon(Drawable drawable) {
    mRightBtn1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    if (drawable == null && TextUtils.isEmpty(mRightBtn1.getText())) {
      mRightBtn1.setVisibility(INVISIBLE);
    } else {
      mRightBtn1.setVisibility(VISIBLE);
    }
    return this;
  }

  public TitleBar setRightBtn1Click(View.OnClickListener listener) {
    mRightBtn1.setOnClickListener(listener);
    return this;
  }

  // 右按钮2
  public TitleBar setRightBtn2Text(String text) {
    mRightBtn2.setText(text);
    if (TextUtils.isEmpty(text) && mRightBtn2.getCompoundDrawables()[0] == null) {
      mRightBtn2.setVisibility(INVISIBLE);
    } else {
      mRightBtn2.setVisibility(VISIBLE);
    }
    return this;
  }

  public TitleBar setRightBtn2TextColor(int color) {
    mRightBtn2.setTextColor(color);
    return this;
  }

  public TitleBar setRightBtn2TextSize(int dimension) {
    mRightBtn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    return this;
  }

  public TitleBar setRightBtn2Icon(Drawable drawable) {
    mRightBtn2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    if (drawable == null && TextUtils.isEmpty(mRightBtn2.getText())) {
      mRightBtn2.setVisibility(INVISIBLE);
    } else {
      mRightBtn2.setVisibility(VISIBLE);
    }
    return this;
  }

  public TitleBar setRightBtn2Click(View.OnClickListener listener) {
    mRightBtn2.setOnClickListener(listener);
    return this;
  }

  public TitleBar showDividerLine(boolean isShow) {
    // GONE rather than INVISIBLE, so a hidden divider takes no space.
    mDividerLine.setVisibility(isShow ? VISIBLE : GONE);
    return this;
  }

  public TitleBar setDividerLineColor(int color) {
    mDividerLine.setBackgroundColor(color);
    return this;
  }

  public TitleBar showStatusBarView(boolean isShow) {
    // Hiding with GONE also drops the status bar height from the fixed height onMeasure computes.
    mStatusBar.setVisibility(isShow ? VISIBLE : GONE);
    return this;
  }

  public TitleBar setStatusBarColor(int color) {
    mStatusBar.setBackgroundColor(color);
    return this;
  }

  // 按钮点击actionBar
  private Object mPresenter;

  /**
   * The presenter is read at click time, so it can be replaced after construction, but a method
   * already resolved stays the one found on the first presenter's class.
   */
  public void setPresenter(Object presenter) {
    mPresenter = presenter;
  }

  /**
   * Click listener that calls the named method on the presenter through reflection, resolving it
   * once and caching it for later clicks.
   */
  private class DeclaredOnClickListener implements OnClickListener {
    private final String mMethodName;

    private Method mResolvedMethod;

    private DeclaredOnClickListener(String methodName) {
      mMethodName = methodName;
    }

    @Override
    public void onClick(View v) {
      if (mResolvedMethod == null) {
        try {
          // getMethod finds only public methods, inherited ones included, that take a single View;
          // when the lookup fails the field stays null, so the lookup is tried again on the next
          // click.
          mResolvedMethod = mPresenter.getClass().getMethod(mMethodName, View.class);
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        }
      }
      try {
        // Any exception here, including a missing method or one thrown by the target, is caught
        // and printed rather than thrown out of the click.
        mResolvedMethod.invoke(mPresenter, v);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
