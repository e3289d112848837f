/*
 * Click listener that forwards one string captured at creation, together with the clicked view, to
 * FreeAskDetailAty._lambda$onHeadUpdateAppendAsk$19 on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;


final class FreeAskDetailAty$$Lambda$16 implements View.OnClickListener {
    private final FreeAskDetailAty arg$1;
    private final String arg$2;

    private FreeAskDetailAty$$Lambda$16(FreeAskDetailAty freeAskDetailAty, String str) {
        this.arg$1 = freeAskDetailAty;
        // Stored as given, including null, and never changed, so every click on this listener
        // passes the same string.
        this.arg$2 = str;
    }

    private static View.OnClickListener get$Lambda(FreeAskDetailAty freeAskDetailAty, String str) {
        return new FreeAskDetailAty$$Lambda$16(freeAskDetailAty, str);
    }

    public static View.OnClickListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty, String str) {
        return new FreeAskDetailAty$$Lambda$16(freeAskDetailAty, str);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$onHeadUpdateAppendAsk$19(this.arg$2, view);
    }
}
