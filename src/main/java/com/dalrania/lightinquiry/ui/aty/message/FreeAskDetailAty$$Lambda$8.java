/*
 * Network callback that keeps the request object it was built with and, on completion, passes that
 * request with the error and the response, cast to AddCollectAskDetailRequest.Res, to
 * _lambda$requestForCollect$10.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.AddCollectAskDetailRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;


final class FreeAskDetailAty$$Lambda$8 implements NetHelper.NetCallback {
    private final FreeAskDetailAty arg$1;
    /**
     * Held so the completion handler can tell which request this reply belongs to, since
     * onCompleted receives only the error and the response.
     */
    private final AddCollectAskDetailRequest.Req arg$2;

    private FreeAskDetailAty$$Lambda$8(FreeAskDetailAty freeAskDetailAty, AddCollectAskDetailRequest.Req req) {
        this.arg$1 = freeAskDetailAty;
        this.arg$2 = req;
    }

    private static NetHelper.NetCallback get$Lambda(FreeAskDetailAty freeAskDetailAty, AddCollectAskDetailRequest.Req req) {
        return new FreeAskDetailAty$$Lambda$8(freeAskDetailAty, req);
    }

    public static NetHelper.NetCallback lambdaFactory$(FreeAskDetailAty freeAskDetailAty, AddCollectAskDetailRequest.Req req) {
        return new FreeAskDetailAty$$Lambda$8(freeAskDetailAty, req);
    }

    @Override
    public void onCompleted(VolleyError volleyError, Object response) {
        this.arg$1._lambda$requestForCollect$10(this.arg$2, volleyError, (AddCollectAskDetailRequest.Res) response);
    }
}
