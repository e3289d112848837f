/*
 * Completion callback for an append-ask request made through NetHelper rather than NetSetter. It
 * forwards the error and the AppendAskRequest.Res result to
 * FreeAskDetailAty._lambda$userAskExpert$21 on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.AppendAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;


final class FreeAskDetailAty$$Lambda$18 implements NetHelper.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$18(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetHelper.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$18(freeAskDetailAty);
    }

    public static NetHelper.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$18(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // The cast to AppendAskRequest.Res runs before the activity method, so a non-null result
        // of another type fails here. Null passes through.
        this.arg$1._lambda$userAskExpert$21(volleyError, (AppendAskRequest.Res) obj);
    }
}
