/*
 * Completion callback for an ask-detail request made through NetSetter. It also holds an int fixed
 * when the callback was created and passes it first, ahead of the error and the
 * AskDetailRequest.Res result, to _lambda$requestDataForExpert$15.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.AskDetailRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;


final class FreeAskDetailAty$$Lambda$14 implements NetSetter.NetCallback {
    private final FreeAskDetailAty arg$1;
    /**
     * This is final and set once, so each callback keeps the value it was built with even when
     * several requests are pending at once.
     */
    private final int arg$2;

    private FreeAskDetailAty$$Lambda$14(FreeAskDetailAty freeAskDetailAty, int i) {
        this.arg$1 = freeAskDetailAty;
        this.arg$2 = i;
    }

    private static NetSetter.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty, int i) {
        return new FreeAskDetailAty$$Lambda$14(freeAskDetailAty, i);
    }

    public static NetSetter.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty, int i) {
        return new FreeAskDetailAty$$Lambda$14(freeAskDetailAty, i);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // The result is cast to AskDetailRequest.Res; a null result stays null.
        this.arg$1._lambda$requestDataForExpert$15(this.arg$2, volleyError, (AskDetailRequest.Res) obj);
    }
}
