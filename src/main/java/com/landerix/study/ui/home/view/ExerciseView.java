/*
 * Callbacks through which a presenter hands this screen a practice record, the CountDownBean
 * fetched by student id, or an error code with its data.
 */
package com.landerix.study.ui.home.view;

import com.valmeren.student.lib.beans.CountDownBean;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.home.bean.PracticeRecordBean;

public interface ExerciseView extends BaseView {
    void getPracticeRecord(PracticeRecordBean practiceRecordBean);

    void getLastByStudentId(CountDownBean countDownBean);

    void onError(String code,String data);
}
