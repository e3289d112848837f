/*
 * Parses a payment result string into its status and result values. memo is ignored, and an empty
 * input leaves both getters returning null.
 */
package com.dalrania.lightinquiry.utils.aliPay;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", split
 * into its three parts (9000 paid, 8000 waiting for confirmation, anything else not paid).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            // Matching result= rather than result keeps the resultStatus part from also landing
            // here.
            if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        // Strips key={ and the last }, so resultStatus={9000} gives 9000; a part without those
        // braces gives an empty string.
        return content.startsWith(prefix) && end >= prefix.length() ? content.substring(prefix.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
