/*
 * Holds an order's payment result: payType says which field of pay to read, and pay carries either
 * an order string or a WeChat request.
 */
package com.landerix.study.ui.lesson.bean;

/**
 * resultData of plapi/appoint/order: payType 1 Alipay (pay.alipay order string), 2 WeChat (pay.wxpay).
 */
public class AppointPayBean {

    private int payType;
    private PayBean pay;

    public int getPayType() { return payType; }

    public PayBean getPay() { return pay; }

    public static class PayBean {
        private String alipay;
        private WxpayBean wxpay;

        public String getAlipay() { return alipay; }

        public WxpayBean getWxpay() { return wxpay; }

        /**
         * Holds the strings of a WeChat app payment request: app id, nonce, partner id, prepay id,
         * timestamp and signature. The field names keep their underscores, and the getter names
         * follow them.
         */
        public static class WxpayBean {
            private String appid;
            private String nonce_str;
            private String partner_id;
            private String sign;
            private String timestamp;
            private String prepay_id;

            public String getAppid() { return appid; }

            public String getNonce_str() { return nonce_str; }

            public String getPartner_id() { return partner_id; }

            public String getSign() { return sign; }

            public String getTimestamp() { return timestamp; }

            public String getPrepay_id() { return prepay_id; }
        }
    }
}
