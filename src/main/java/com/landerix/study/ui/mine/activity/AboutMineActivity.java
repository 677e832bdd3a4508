/*
 * Runs the About screen: it shows the installed version, offers an update when the server reports
 * a newer one, shows a QR code dialog and lets the user call a support number. initView starts two
 * things at once: the presenter's version request, whose answer arrives in getVersionManager, and
 * a CALL_PHONE permission request, whose outcome sets isGrantedAll. The click handler depends on
 * both. The version row acts only after getVersionManager has stored a non-empty list. The phone
 * row dials only once isGrantedAll is true, and otherwise asks for the permission again.
 */
package com.landerix.study.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.utils.CommonUtil;
import com.landerix.study.R;
import com.landerix.study.base.BaseMvpActivity;
import com.landerix.study.ui.mine.bean.VersionBean;
import com.landerix.study.ui.mine.presenter.AboutMinePresenter;
import com.landerix.study.ui.mine.view.AboutMineView;
import com.landerix.study.utils.CommonUtils;
import com.landerix.study.utils.LoadingDialog;
import com.landerix.study.views.ContourTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 功能描述：关于我们
 */

public class AboutMineActivity extends BaseMvpActivity<AboutMineView,AboutMinePresenter> implements AboutMineView {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;//返回
    @BindView(R.id.mHeader_right_img)
    ImageButton mHeaderRightImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;//关于我们
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mAbout_qr_tv)
    TextView mAboutQrTv;//二维码
    @BindView(R.id.mAbout_version_tv)
    ContourTextView mAboutVersionTv;//版本信息
    @BindView(R.id.mPAbout_version_rela)
    RelativeLayout mPAboutVersionRela;//版本布局
    @BindView(R.id.mAbout_version_name)
    TextView mAboutVersionName;//显示版本
    @BindView(R.id.mAbout_phone_tv)
    TextView mAboutPhoneTv;//客服电话

    /**
     * Version entries from the server; stays null until a non-empty list arrives, and only the
     * first entry is ever read.
     */
    private List<VersionBean.PaginationBean.ResultListBean> resultList;
    /**
     * Set true when the permission request stream completes and false when it reports an error;
     * the granted flag of each Permission is not inspected.
     */
    private boolean isGrantedAll  = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        mSeriesNoSale.setText("关于我们");
        //获取版本号
        mAboutVersionName.setText("当前版本："+ CommonUtils.getVerName(this));
        mPresenter.versionManager();//网络请求，获取版本信息
        requestPermissionList(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_about_mine);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AboutMinePresenter createPresenter() {
        return new AboutMinePresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick({R.id.mGobackImg,R.id.mPAbout_version_rela,R.id.mAbout_qr_tv,R.id.mAbout_phone_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mAbout_qr_tv://二维码
                showDialog();
                break;
            case R.id.mPAbout_version_rela://版本更新
                // Tapping before the version response has arrived does nothing.
                if (resultList==null)return;
                //当前版本
                int versionCode = CommonUtils.getVersionCode(this);
                // Compares the server's first entry with the installed code: server 12 against
                // installed 10 starts the download, while 10 against 10 does nothing.
                if(resultList.get(0).getVersionCode() >versionCode){
                    LoadingDialog.downloadForWebView(this,resultList.get(0).getDownloadUrl());
                }
                break;
            case R.id.mAbout_phone_tv:
                if (isGrantedAll){
                    dialogShow("400-000-0000");
                }else {
                    // Without the permission this tap re-runs the request instead of dialing, so a
                    // second tap is needed after it completes.
                    requestPermissionList(this);
                }
                break;
        }
    }

    //显示二维码的Dialog
    private void showDialog() {
        final Dialog builder = new Dialog(this,R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        builder.setContentView(view);
        // Outside touches do not dismiss the dialog; the close image does.
        builder.setCanceledOnTouchOutside(false);
        ImageView mClose = view.findViewById(R.id.mClose_img);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    //M:接口返回的数据
    @Override
    public void getVersionManager(VersionBean versionBean) {
        //获取所有的版本信息集合
        List<VersionBean.PaginationBean.ResultListBean> resultList = versionBean.getPagination().getResultList();
        // Returning here leaves any previously stored list in place and the version text
        // unchanged.
        if (resultList == null || resultList.isEmpty())return;
        this.resultList=resultList;
        // Same comparison as the click handler, so the label and the tap behaviour agree: a newer
        // server code shows the new version number with an arrow.
        if(resultList.get(0).getVersionCode() > CommonUtils.getVersionCode(this)){
            //显示新版本号
            mAboutVersionTv.setText("发现新版本："+resultList.get(0).getVersionNum());
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_more);
            // setCompoundDrawables draws a drawable only within its bounds, so the arrow is sized
            // to its intrinsic dimensions.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAboutVersionTv.setCompoundDrawables(null, null, drawable, null);
        }else{
            mAboutVersionTv.setText("当前为最新版本");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_more);
            // Zero bounds give the drawable no size, so no arrow is shown when the installed
            // version is current.
            drawable.setBounds(0, 0, 0, 0);
            mAboutVersionTv.setCompoundDrawables(null, null, drawable, null);
        }
    }


    private void dialogShow(final String phone) {
        // Confirmation dialog: confirm dials the given number through CommonUtil.dialPhone and
        // closes, cancel just closes.
        final Dialog builder = new Dialog(this,R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        builder.setContentView(view);
        builder.setCanceledOnTouchOutside(false);
        TextView mDialog_sure = view.findViewById(R.id.mDialog_sure);
        TextView mDialog_quxiao = view.findViewById(R.id.mDialog_quxiao);
        TextView mTextView = view.findViewById(R.id.mDialog_des);
        mTextView.setText("拨打"+phone);
        mDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.dialPhone(phone,AboutMineActivity.this);
                builder.dismiss();
            }
        });
        mDialog_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    private void requestPermissionList(Activity activity) {
        // requestEach emits one Permission per requested name; here the only name is CALL_PHONE.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new BaseSubscriber<Permission>() {
                    @Override
                    protected void onSuccess(Permission permission) {

                    }

                    @Override
                    protected void onError(String resultCode, String errorMsg) {
                        isGrantedAll = false;
                    }

                    @Override
                    public void onComplete() {
                        isGrantedAll = true;
                    }
                });
    }

}
