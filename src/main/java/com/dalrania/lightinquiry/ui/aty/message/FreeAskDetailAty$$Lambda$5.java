/*
 * Turns a NetHelper network callback into a call on FreeAskDetailAty: on completion, the error and
 * the response, cast to reportAskDetailRequest.Res, go to _lambda$requestForReport$5.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.reportAskDetailRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;


final class FreeAskDetailAty$$Lambda$5 implements NetHelper.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$5(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetHelper.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$5(freeAskDetailAty);
    }

    public static NetHelper.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$5(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object response) {
        // A null response passes the cast unchanged, but a non-null response of another type
        // throws ClassCastException here before the activity sees it.
        this.arg$1._lambda$requestForReport$5(volleyError, (reportAskDetailRequest.Res) response);
    }
}
