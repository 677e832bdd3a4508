/*
 * Receives the FlowBean that FlowPresenter loads for a work id.
 */
package com.landerix.study.ui.course.view;

import com.landerix.study.base.BaseView;
import com.landerix.study.ui.course.bean.FlowBean;

public interface FlowView extends BaseView {
    void getCourseFlow(FlowBean bean);
}
