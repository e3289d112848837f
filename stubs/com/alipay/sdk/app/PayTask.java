// Stand-in for the Alipay SDK (billing, can't be had): no payment is ever made. pay() answers with
// the result string of a payment that did not go through: resultStatus 4000 (failed), in the
// "resultStatus={..};memo={..};result={..}" form the app's PayResult reads.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={支付服务不可用};result={}";
    }
}
