/*
 * Callback contract for a screen receiving a PersonagePhotoBean from a file upload, an
 * IssueTypeBean, and the plain ResponseBase of an advice submission.
 */
package com.landerix.study.ui.mine.view;

import com.valmeren.student.lib.beans.ResponseBase;
import com.landerix.study.base.BaseView;
import com.landerix.study.ui.mine.bean.IssueTypeBean;
import com.landerix.study.ui.mine.bean.PersonagePhotoBean;

public interface FeedbackView extends BaseView {
    void getFileUpload(PersonagePhotoBean personagePhotoBean);

    void getComplainType(IssueTypeBean issueTypeBean);

    void getComplainAdvice(ResponseBase response);
}
