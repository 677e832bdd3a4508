/*
 * Applies the same MVP lifecycle as the activity base, but tied to the fragment's view.
 * onCreateView inflates the layout, binds views, creates and attaches a presenter, then runs
 * initView and initData before returning the root. Bindings are released in onDestroyView, while
 * the presenter is detached only in onDestroy. Because onCreateView runs again each time the view
 * is rebuilt, a fresh presenter is created and attached on every rebuild.
 */
package com.landerix.study.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment基类: layout, bindings, presenter (may be null), then initView and initData.
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends Fragment {

    protected T mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutResource();

    protected abstract T createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
        return rootView;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is null while the fragment is not attached, so these launch helpers are
        // only for use between attach and detach.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // Uses getContext(), so the dialog is built for the host context on first use and
            // reused after that.
            loadingDialog = new ProgressDialog(getContext());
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
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
