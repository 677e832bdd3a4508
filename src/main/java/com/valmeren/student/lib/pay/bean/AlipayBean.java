/*
 * Payment response bean whose nested result carries one body string, read and written through the
 * result accessors.
 */
package com.valmeren.student.lib.pay.bean;

public class AlipayBean extends BasePayBean {

    private ResultBean result;

    public ResultBean getResultBean() {
        return result;
    }

    public void setResultBean(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        public String body;
    }
}
