/*
 * Click listener that passes an int captured at creation, together with the clicked view, to
 * FreeAskDetailAty._lambda$null$2 on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;


final class FreeAskDetailAty$$Lambda$25 implements View.OnClickListener {
    private final FreeAskDetailAty arg$1;
    private final int arg$2;

    private FreeAskDetailAty$$Lambda$25(FreeAskDetailAty freeAskDetailAty, int i) {
        this.arg$1 = freeAskDetailAty;
        // This is fixed per instance, so listeners made for different values route their clicks
        // with their own value even though they share one activity.
        this.arg$2 = i;
    }

    private static View.OnClickListener get$Lambda(FreeAskDetailAty freeAskDetailAty, int i) {
        return new FreeAskDetailAty$$Lambda$25(freeAskDetailAty, i);
    }

    public static View.OnClickListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty, int i) {
        return new FreeAskDetailAty$$Lambda$25(freeAskDetailAty, i);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$2(this.arg$2, view);
    }
}
