package com.landerix.study.ui.video.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 计时器
 */

public class CountDownTimerUtils extends CountDownTimer {
    private AppCompatTextView mTextView;

    /**
     * @param textView          (控件)
     * @param millisInFuture    （总的结束时间：eg->1分钟）
     * @param countDownInterval (一次的间隔时间：eg->1秒)
     */
    public CountDownTimerUtils(AppCompatTextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    /**
     * Disables the view for the whole countdown and shows the remaining whole seconds, e.g. 59999
     * ms shows "59".
     */
    @Override
    public void onTick(long millisUntilFinished) { //计时过程
        mTextView.setClickable(false); //防止重复点击
        mTextView.setText(millisUntilFinished / 1000 + "");  //设置倒计时时间
        //设置带格式的字符串
        mTextView.setTextColor(Color.parseColor("#C5C5C5"));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        /**
         * public void setSpan(Object what, int start, int end, int flags)
         * 主要是start跟end，如“aaa”不能call.setSpan(et,1,2,...),这一行代码只能让“a”体现颜色，
         * 从“a”的位置开始（包括a）到第end刀之前的字符串体现新属性。public void setSpan(Object what, int start, int end, int flags)
         */
        spannableString.setSpan(colorSpan, 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() { //计时完成
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#C5C5C5"));
    }
}
