/*
 * Drives an MVP screen's lifecycle. onCreate registers the activity, sets the layout, binds views,
 * creates and attaches the presenter, then runs initView and initData. onDestroy detaches the
 * presenter, unbinds the views and removes the activity from ActivityManager. The presenter
 * receives this activity cast to V, so each subclass must itself implement V. The helpers wrap
 * Intent launches with an optional Bundle and share one reusable loading dialog.
 */
package com.landerix.study.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valmeren.student.lib.utils.ActivityManager;
import com.valmeren.student.lib.utils.StatusBarUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP activity基类: layout, bindings, presenter (may be null), then initView and initData.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected T mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog loadingDialog;

    protected abstract void setContentView();

    protected abstract T createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView();
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        mUnbinder = ButterKnife.bind(this);
        // The presenter is attached before initView and initData, so calls made from them already
        // have a view; a null presenter is allowed and skips both attach and detach.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
    }

    /**
     * 状态栏深色文字
     */
    protected void setStatus() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.darkModeForM(getWindow(), true);
        StatusBarUtil.darkModeForFlyme4(getWindow(), true);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // Created on first use and reused after that; because it cannot be cancelled with the
            // back key, every show needs a matching dismissLoadingDialog.
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("请稍等");
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        ActivityManager.getInstance().finishActivity(this);
    }
}
