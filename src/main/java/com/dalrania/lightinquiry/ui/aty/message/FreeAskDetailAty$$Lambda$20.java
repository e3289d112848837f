/*
 * Completion callback for an update-ask request made through NetHelper. It forwards the error and
 * the UpdateAskRequest.Res result to FreeAskDetailAty._lambda$null$18 on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.UpdateAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;


final class FreeAskDetailAty$$Lambda$20 implements NetHelper.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$20(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetHelper.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$20(freeAskDetailAty);
    }

    public static NetHelper.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$20(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // The cast runs before the call, so a non-null object of another type throws
        // ClassCastException here, and null passes through. The VolleyError is handed on as
        // received.
        this.arg$1._lambda$null$18(volleyError, (UpdateAskRequest.Res) obj);
    }
}
