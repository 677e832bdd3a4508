/*
 * Standalone callback contract, not extending BaseView, that receives an IssueTypeBean.
 */
package com.landerix.study.ui.mine.view;

import com.landerix.study.ui.mine.bean.IssueTypeBean;

public interface IssueTypeView {
    void getComplainType(IssueTypeBean issueTypeBean);
}
