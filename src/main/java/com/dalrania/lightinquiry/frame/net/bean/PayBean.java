/*
 * Maps an order result into a result object holding a merchant id, a nonce string, a prepay id and
 * a signature, kept under result rather than data.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of api/CarApi/getOrder: the WeChat prepay order.
 */
public class PayBean extends NetBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String mch_id;
        private String nonce_str;
        private String prepay_id;
        /**
         * Kept as received; nothing here computes or checks it.
         */
        private String sign;

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }
    }
}
