/*
 * Network callback that hands its error and its response, cast to IncressAskDetailRequest.Res, to
 * _lambda$requestUpScore$11 on the activity captured when lambdaFactory$ built it.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.IncressAskDetailRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;


final class FreeAskDetailAty$$Lambda$9 implements NetHelper.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$9(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetHelper.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$9(freeAskDetailAty);
    }

    public static NetHelper.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$9(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object response) {
        // A null response survives the cast, but a response of another type throws
        // ClassCastException in this method.
        this.arg$1._lambda$requestUpScore$11(volleyError, (IncressAskDetailRequest.Res) response);
    }
}
