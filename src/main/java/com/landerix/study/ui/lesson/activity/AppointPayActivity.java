/*
 * Lets the user choose Alipay or WeChat for the appointments passed in from
 * AppointConfirmActivity. It sends their ids through AppointOrderPresenter and handles the result
 * code in appoint(int, Object). On code 0 the returned pay data is repackaged for the matching pay
 * wrapper, whose callback opens AppointPaySuccessActivity on state 0. Code 92007 sends the
 * conflict groups to AppointConflictActivity instead. The ids and total collected once in fillData
 * are the state that appoint() submits.
 */
package com.landerix.study.ui.lesson.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.pay.alipay.AliPayWay;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.AlipayBean;
import com.valmeren.student.lib.pay.bean.WeChatBean;
import com.valmeren.student.lib.pay.wechat.WeChatWay;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.study.R;
import com.landerix.study.app.ConstantValues;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.lesson.bean.AppointBean;
import com.landerix.study.ui.lesson.bean.AppointPayBean;
import com.landerix.study.ui.lesson.presenter.AppointOrderPresenter;
import com.landerix.study.ui.lesson.view.AppointOrderView;
import com.landerix.study.ui.lesson.views.AppointCommonDialog;
import com.landerix.study.utils.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppointPayActivity extends BaseMvpActivity<AppointOrderView, AppointOrderPresenter> implements AppointOrderView {


    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mRadio_ali)
    ImageView mRadioAli;
    @BindView(R.id.mLayout_alipay)
    RelativeLayout mLayoutAlipay;
    @BindView(R.id.mRadio_wx)
    ImageView mRadioWx;
    @BindView(R.id.mLayout_wx)
    RelativeLayout mLayoutWx;
    @BindView(R.id.mConfirm_total_price_tv)
    TextView mConfirmTotalPriceTv;


    /**
     * Read from the APPOINT_LIST extra; fillData copies each element's id into ids.
     */
    List<AppointBean> appointBeanList;
    /**
     * Ids of all entries in list order; this is the order payload sent to the presenter.
     */
    List<Integer> ids = new ArrayList<>();
    /**
     * Sum of the entry prices, with a null teacher price counted as 0. appoint() refuses to submit
     * while this is 0 or less.
     */
    double totalPrice = 0;
    /**
     * 1 means Alipay and 2 means WeChat, matching both the taps in onClick and the payType read
     * back from AppointPayBean. It starts at 1.
     */
    int payType = 1;

    @Override
    protected void initData() {
        appointBeanList = (List<AppointBean>) getIntent().getSerializableExtra("APPOINT_LIST");
        fillData();
    }

    private void fillData() {
        mSeriesNoSale.setText("选择支付方式");

        if (appointBeanList != null) {
            for (AppointBean item : appointBeanList) {
                // Example: prices 100, null and 80 give a total of 180.0 and three ids; the entry
                // with no price still has its id submitted.
                totalPrice = totalPrice + (item.getTeacher().getLessonPrice() == null ? 0 : item.getTeacher().getLessonPrice());
                ids.add(item.getId());
            }
        }
        // totalPrice is a double, so the text always has a decimal part, such as 180.0.
        mConfirmTotalPriceTv.setText(String.valueOf(totalPrice) + "元");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        setStatus();

    }


    @OnClick({R.id.mGobackImg, R.id.mLayout_alipay, R.id.mLayout_wx,R.id.mConfirm_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mLayout_alipay:
                // Swapping the two icons keeps exactly one option marked, while payType records
                // the choice that will be sent.
                mRadioAli.setImageResource(R.mipmap.icon_xz);
                mRadioWx.setImageResource(R.mipmap.icon_mr);

                payType = 1;
                break;
            case R.id.mLayout_wx:
                mRadioAli.setImageResource(R.mipmap.icon_mr);
                mRadioWx.setImageResource(R.mipmap.icon_xz);

                payType = 2;
                break;
            case R.id.mConfirm_order_tv:
                appoint();
                break;

        }
    }

    private void appoint() {
        // Nothing is sent if the list was missing or empty, or if every price was null or zero.
        // The loading dialog appears only when a request actually goes out.
        if (totalPrice > 0 && ids.size() > 0) {
            showProgress();
            mPresenter.appoint(ids, payType);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_appoint_pay_select);
    }

    @Override
    protected AppointOrderPresenter createPresenter() {
        return new AppointOrderPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("支付方式选择页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void appoint(int code, Object resultData) {
        // The type of resultData depends on code: an AppointPayBean for 0, a list of AppointBean
        // for 92001, and a list of lists for 92007. The other handled codes only show a toast.
        if (code == 0) {
            AppointPayBean appointPayBean = (AppointPayBean) resultData;
            // The channel comes from the payType in the response, not from the local payType
            // field; any value other than 1 or 2 does nothing.
            if (appointPayBean.getPayType() == 1) {
                AlipayBean aliBasePay = new AlipayBean();
                AlipayBean.ResultBean aliResultBean = new AlipayBean.ResultBean();
                // Alipay needs only the signed order string, wrapped in the bean shape AliPayWay
                // takes.
                aliResultBean.body = appointPayBean.getPay().getAlipay();
                aliBasePay.setResultBean(aliResultBean);
                callAlipay(aliBasePay);
            } else if (appointPayBean.getPayType() == 2) {
                AppointPayBean.PayBean.WxpayBean wechatBasePay = appointPayBean.getPay().getWxpay();

                WeChatBean weChatBean = new WeChatBean();
                weChatBean.setAppid(wechatBasePay.getAppid());
                weChatBean.setNoncestr(wechatBasePay.getNonce_str());
                // The package value is the fixed string the WeChat app-pay SDK expects, so it is
                // not read from the response.
                weChatBean.setPackage_("Sign=WXPay");
                weChatBean.setPartnerid(wechatBasePay.getPartner_id());
                weChatBean.setSign(wechatBasePay.getSign());
                weChatBean.setTimestamp(wechatBasePay.getTimestamp());
                weChatBean.setPrepayid(wechatBasePay.getPrepay_id());

                callWxPay(weChatBean);
            }
        } else if (code == 92008) {
            ToastUtil.customMsgToastShort(this, "超过单笔上限(5个)");
        } else if (code == 90015) {
            ToastUtil.customMsgToastShort(this, "提交的课程ID数组为空");
        } else if (code == 92001) {
            ToastUtil.customMsgToastShort(this, "课程已被购买或锁定");

            List<AppointBean> resultData2 = (List<AppointBean>) resultData;
            if (resultData2 != null) {
                // A fresh dialog is built for each such response, and it lists the entries carried
                // in resultData.
                appointCommonDialog = new AppointCommonDialog(this, R.layout.dialog_appoint_common);
                appointCommonDialog.show();
                appointCommonDialog.setTitle("课程预约失败");
                appointCommonDialog.setSubTitle("以下课程已被购买或锁定，请重新预约。");
                appointCommonDialog.setAppointBeanList(resultData2);

                Log.i("---resultData ", resultData2.size() + "");
            }
        } else if (code == 92007) {
            ToastUtil.customMsgToastShort(this, "与其他已购课程时间冲突");
            List<List<AppointBean>> resultData3 = (List<List<AppointBean>>) resultData;
            if (resultData3 != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CONFLICT_LIST", (Serializable) resultData3);
                startActivity(AppointConflictActivity.class,bundle);

                // Finishing after starting the conflict page means going back from it skips this
                // payment screen.
                finish();

            }
        }
    }

    //支付宝
    private void callAlipay(AlipayBean aliBasePay) {
        AliPayWay aliPayWay = new AliPayWay();
        aliPayWay.startPay(AppointPayActivity.this, aliBasePay, new PayCallBack() {
            @Override
            public void onResponse(int state) {
                // Only state 0 moves on to the success page; any other state leaves the user here,
                // where another method can be chosen.
                if (state == 0) {
                    startActivity(AppointPaySuccessActivity.class);
                    finish();
                }
            }
        });
    }


    private void callWxPay(WeChatBean weChatBean) {
        WeChatWay weChatWay = WeChatWay.getInstance(ConstantValues.APP_ID);
        weChatWay.startPay(AppointPayActivity.this, weChatBean, new PayCallBack() {
            @Override
            public void onResponse(int state) {
                if (state == 0) {
                    startActivity(AppointPaySuccessActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Reassigned with a new dialog each time code 92001 arrives.
     */
    private AppointCommonDialog appointCommonDialog;

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在提交...", true);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }
}
