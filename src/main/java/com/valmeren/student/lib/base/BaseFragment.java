/*
 * Base fragment that subclasses fill in with a layout id plus view and data setup hooks.
 * onCreateView inflates the layout once, binds ButterKnife views, then calls initView and initData
 * in that order; onDestroyView unbinds. It also adds Activity-launch helpers that build an
 * explicit Intent, and a lazily created, non-cancelable loading dialog.
 */
package com.valmeren.student.lib.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** fragment基类
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Kept across view recreation, so the layout is inflated only the first time onCreateView
     * runs.
     */
    protected View rootView;
    private Unbinder mUnbinder;
    public boolean isFirst;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(),container,false);
        }
        // Binding happens on every onCreateView, even when rootView is reused. The Unbinder is
        // replaced each time and released in onDestroyView.
        mUnbinder = ButterKnife.bind(BaseFragment.this,rootView);
        // initView runs before initData, so data setup can rely on views already being set up;
        // both run again on each view recreation.
        initView();
        initData();
        return rootView;
    }

    /**
     * 无须传输数据跳转至页面
     *
     * @param cls 跳转页面的class
     */
    public void startActivity(Class<?> cls) {
        // Passing a null bundle makes the overload below skip putExtras.
        startActivity(cls, null);
    }

    /**
     * 需要回传数据跳转至页面
     *
     * @param cls         跳转页面的class
     * @param requestCode 回传数据requestCode
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * 需要回传数据跳转至页面
     *
     * @param cls         跳转页面的class
     * @param bundle      需要传输的数据
     * @param requestCode 回传数据requestCode
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // getActivity() supplies the Context, so this needs the fragment to be attached.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 需要传输数据跳转至页面
     *
     * @param cls    跳转页面的class
     * @param bundle 需要传输的数据
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * The dialog is built once, on first use, and reused afterwards. It cannot be dismissed by the
     * back key, so dismissLoadingDialog must be called.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("请稍等");
        }
        loadingDialog.show();
    }

    /**
     * Only dismisses a dialog that exists and is showing. Any exception thrown while dismissing is
     * caught here and not rethrown.
     */
    protected void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
