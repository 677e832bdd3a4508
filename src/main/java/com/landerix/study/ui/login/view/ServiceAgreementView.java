/*
 * Single callback that receives the agreement bean; unlike its siblings, this interface does not
 * extend BaseView.
 */
package com.landerix.study.ui.login.view;

import com.landerix.study.ui.login.bean.ServiceAgreementBean;

public interface ServiceAgreementView {

    void serviceAgreement(ServiceAgreementBean response);
}
