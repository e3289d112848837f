/*
 * Completion callback for an append-ask request made through NetHelper. It forwards the error and
 * the AppendAskRequest.Res result to FreeAskDetailAty._lambda$null$16. The callback for
 * _lambda$userAskExpert$21 takes the same result type but targets a different method.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.AppendAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;


final class FreeAskDetailAty$$Lambda$21 implements NetHelper.NetCallback {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$21(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static NetHelper.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$21(freeAskDetailAty);
    }

    public static NetHelper.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$21(freeAskDetailAty);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object obj) {
        // A null result passes through as null; a non-null result of another type throws
        // ClassCastException at this cast.
        this.arg$1._lambda$null$16(volleyError, (AppendAskRequest.Res) obj);
    }
}
