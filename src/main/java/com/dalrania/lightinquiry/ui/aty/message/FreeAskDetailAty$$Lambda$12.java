/*
 * Completion callback for a vote-details request made through NetSetter. It passes both the Volley
 * error and the response to FreeAskDetailAty._lambda$requestDataForVote$13 on the captured
 * activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.vote.VoteDetailsRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;


final class FreeAskDetailAty$$Lambda$12 implements NetSetter.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$12(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetSetter.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$12(freeAskDetailAty);
    }

    public static NetSetter.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$12(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // The untyped result is cast to VoteDetailsRequest.Res before forwarding, so a non-null
        // result of another type throws ClassCastException here. A null result passes through as
        // null, and the error is passed as given.
        this.arg$1._lambda$requestDataForVote$13(volleyError, (VoteDetailsRequest.Res) obj);
    }
}
