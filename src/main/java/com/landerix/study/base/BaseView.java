/*
 * Progress callbacks that every MVP view implements to show and hide a busy state.
 */
package com.landerix.study.base;

/**
 * MVP view基类
 */
public interface BaseView {

    void showProgress();

    void hideProgress();
}
