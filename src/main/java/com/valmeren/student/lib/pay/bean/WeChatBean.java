/*
 * WeChat pay parameters that PayActivity parses with Gson from the order response body;
 * WeChatWay.startPay copies each field into a PayReq. Every field is a plain string with a getter
 * and setter.
 */
package com.valmeren.student.lib.pay.bean;

/**
 * 微信支付参数
 */
public class WeChatBean extends BasePayBean {

    private String appid;
    private String noncestr;
    /**
     * Named with a trailing underscore because package is a Java keyword; a default Gson instance,
     * as used in PayActivity, matches JSON keys to field names, so only a key spelled package_
     * fills this field.
     */
    private String package_;
    private String partnerid;
    private String sign;
    private String timestamp;
    private String prepayid;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackage_() {
        return package_;
    }

    public void setPackage_(String package_) {
        this.package_ = package_;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }
}
