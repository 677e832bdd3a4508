/*
 * Course purchase screen. It loads the course type for the courseId extra, shows its title and up
 * to two prices, and lets the user pick a price row and a pay type, with Alipay preselected.
 * Confirming requests payment info for payType and courseId. That info goes to AliPayWay, or to
 * WeChatWay after a WeChatBean is parsed from the result body. Both report back through this
 * activity's onResponse, where 0 closes the screen and any other code keeps it open.
 */
package com.valmeren.student.lib.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.CourseTypeBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.pay.alipay.AliPayWay;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.AlipayBean;
import com.valmeren.student.lib.pay.bean.WeChatBean;
import com.valmeren.student.lib.pay.wechat.WeChatWay;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 开通课程：课程类型的价格，支付宝或微信支付（ActivityUtils.openPayActivity, extra courseId）
 */
public class PayActivity extends AppCompatActivity implements View.OnClickListener, PayCallBack {

    /**
     * Read from the "courseId" intent extra, 0 when absent, and sent to both findCourseType and
     * getPayInfo.
     */
    private int courseId;
    /** 1 支付宝，2 微信 */
    private int payType = 1;
    /**
     * Null until findCourseType succeeds; selectPrice checks it, so price taps before loading only
     * move the selection markers.
     */
    private CourseTypeBean courseType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_pay);
        courseId = getIntent().getIntExtra("courseId", 0);
        // All five clickable views share one onClick, which dispatches by view id.
        for (int id : new int[]{R.id.mPay_one_linear, R.id.mPay_two_linear, R.id.mPay_alipay_linear, R.id.mPay_weixin_linear, R.id.mPay_sure_tv}) {
            findViewById(id).setOnClickListener(this);
        }
        // Matches the initial payType of 1 so the check marks agree with the field.
        selectPayType(1);
        RetrofitClient.getInstance().getServiceApi().findCourseType(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<CourseTypeBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<CourseTypeBean> response) {
                        courseType = response.getData();
                        ((TextView) findViewById(R.id.mPay_title_tv)).setText(courseType.entity.courseType);
                        int[] rows = {R.id.mPay_one_linear, R.id.mPay_two_linear};
                        int[] texts = {R.id.mPay_one_tv, R.id.mPay_two_tv};
                        // Example: a one-entry payList shows the first row with its money plus 元
                        // and hides the second; a null payList hides both rows.
                        for (int i = 0; i < rows.length; i++) {
                            boolean has = courseType.payList != null && i < courseType.payList.size();
                            findViewById(rows[i]).setVisibility(has ? View.VISIBLE : View.GONE);
                            if (has) {
                                ((TextView) findViewById(texts[i])).setText(courseType.payList.get(i).money + "元");
                            }
                        }
                        // Preselects the first price once the list is shown.
                        selectPrice(0);
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void selectPrice(int index) {
        // The markers are set even when no price exists at that index.
        findViewById(R.id.mPay_circle_tv).setSelected(index == 0);
        findViewById(R.id.mPay_circle_two_tv).setSelected(index == 1);
        // Example: index 1 with a single-entry list leaves the price text unchanged.
        if (courseType != null && courseType.payList != null && index < courseType.payList.size()) {
            ((TextView) findViewById(R.id.mPay_price_tv)).setText(courseType.payList.get(index).money + "元");
        }
    }

    private void selectPayType(int type) {
        // Stored for pay(), which sends it in the request and reads it again in onSuccess to
        // choose the payment way.
        payType = type;
        ((ImageView) findViewById(R.id.mPay_alipay_check)).setSelected(type == 1);
        ((ImageView) findViewById(R.id.mPay_weixin_check)).setSelected(type == 2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mPay_one_linear) {
            selectPrice(0);
        } else if (id == R.id.mPay_two_linear) {
            selectPrice(1);
        } else if (id == R.id.mPay_alipay_linear) {
            selectPayType(1);
        } else if (id == R.id.mPay_weixin_linear) {
            selectPayType(2);
        } else if (id == R.id.mPay_sure_tv) {
            pay();
        }
    }

    private void pay() {
        RetrofitClient.getInstance().getServiceApi().getPayInfo(payType, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<AlipayBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<AlipayBean> response) {
                        // Value 1 passes the whole response data to AliPayWay; any other value
                        // takes the WeChat branch.
                        if (payType == 1) {
                            new AliPayWay().startPay(PayActivity.this, response.getData(), PayActivity.this);
                        } else {
                            // 微信下单参数在 result.body 中
                            WeChatBean bean = new Gson().fromJson(response.getData().getResultBean().body, WeChatBean.class);
                            // getInstance uses appid only when the singleton is first created;
                            // this activity serves as both the launching activity and the
                            // callback.
                            WeChatWay.getInstance(bean.getAppid()).startPay(PayActivity.this, bean, PayActivity.this);
                        }
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResponse(int resultCode) {
        // 0 means success from either way; AliPayWay reports -1 otherwise and WeChatWay passes its
        // error code on, and any non-zero code keeps the screen open for another try.
        if (resultCode == 0) {
            ToastUtil.customMsgToastShort(this, "支付成功");
            finish();
        } else {
            ToastUtil.customMsgToastShort(this, "支付未完成");
        }
    }
}
