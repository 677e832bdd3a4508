package com.landerix.study.base;

import java.lang.ref.WeakReference;

/**
 * MVP presenter基类; the view is held weakly and is null once detached.
 */
public class BasePresenter<V> {

    /**
     * Held weakly so the presenter does not keep a finished activity or fragment in memory.
     */
    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * Check this before using getView, because the view may be detached or already collected.
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * Null before attachView, after detachView, or once the view has been collected.
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
