/*
 * Carries one mutable string field through a getter and setter; ServiceAgreementPresenter hands an
 * instance of it to its view.
 */
package com.landerix.study.ui.login.bean;

public class ServiceAgreementBean {

    private String serviceAgreement;

    public String getServiceAgreement() {
        return serviceAgreement;
    }

    public void setServiceAgreement(String serviceAgreement) {
        this.serviceAgreement = serviceAgreement;
    }
}
