/*
 * Completion callback for a ValidAskDetailRequest made through NetSetter. It passes the Volley
 * error and the cast response to FreeAskDetailAty._lambda$requestDataForMenu$1 on the activity
 * captured at construction.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.ValidAskDetailRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;


final class FreeAskDetailAty$$Lambda$2 implements NetSetter.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$2(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetSetter.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$2(freeAskDetailAty);
    }

    public static NetSetter.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$2(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // The result is cast to ValidAskDetailRequest.Res, so a non-null object of another type
        // throws ClassCastException here. A null result reaches the activity as null.
        this.arg$1._lambda$requestDataForMenu$1(volleyError, (ValidAskDetailRequest.Res) obj);
    }
}
