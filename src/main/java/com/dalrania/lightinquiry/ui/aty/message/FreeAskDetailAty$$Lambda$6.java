/*
 * Click listener that forwards each click, with the list captured when it was built, to
 * _lambda$dispatchEventForUpScore$6 on the activity, so each list can get its own listener through
 * lambdaFactory$.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;

import java.util.List;

final class FreeAskDetailAty$$Lambda$6 implements View.OnClickListener {
    private final FreeAskDetailAty arg$1;
    private final List arg$2;

    private FreeAskDetailAty$$Lambda$6(FreeAskDetailAty freeAskDetailAty, List list) {
        this.arg$1 = freeAskDetailAty;
        this.arg$2 = list;
    }

    private static View.OnClickListener get$Lambda(FreeAskDetailAty freeAskDetailAty, List list) {
        return new FreeAskDetailAty$$Lambda$6(freeAskDetailAty, list);
    }

    public static View.OnClickListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty, List list) {
        return new FreeAskDetailAty$$Lambda$6(freeAskDetailAty, list);
    }

    @Override
    public void onClick(View view) {
        // The list goes first and the clicked view second, matching the activity method's
        // parameter order.
        this.arg$1._lambda$dispatchEventForUpScore$6(this.arg$2, view);
    }
}
