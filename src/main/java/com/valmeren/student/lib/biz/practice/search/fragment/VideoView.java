/*
 * Callbacks through which the presenter hands list pages and share confirmations to the screen.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;

public interface VideoView {
    void getVideoList(VideoBean videoBean);

    void getShareSucceed();
}
