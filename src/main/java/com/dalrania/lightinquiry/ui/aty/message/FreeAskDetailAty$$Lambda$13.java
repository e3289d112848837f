/*
 * Completion callback for a NetSetter request whose result is an InteractionDetailResponse. It
 * forwards the error and the result to FreeAskDetailAty._lambda$requestDataForUser$14 on the
 * captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.retrofit.response.question.InteractionDetailResponse;
import com.dalrania.lightinquiry.net.volley.NetSetter;


final class FreeAskDetailAty$$Lambda$13 implements NetSetter.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$13(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetSetter.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$13(freeAskDetailAty);
    }

    public static NetSetter.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$13(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // The cast happens before the activity sees the result, so a non-null object of another
        // type throws ClassCastException here. Null passes through, and the VolleyError is
        // forwarded unchanged, whether set or null.
        this.arg$1._lambda$requestDataForUser$14(volleyError, (InteractionDetailResponse) obj);
    }
}
