/*
 * Click listener that calls FreeAskDetailAty._lambda$onHeadAppendAsk$17 with three strings
 * captured at creation, followed by the clicked view.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;


final class FreeAskDetailAty$$Lambda$15 implements View.OnClickListener {
    private final FreeAskDetailAty arg$1;
    /**
     * The strings keep factory order: str, str2 and str3 become the first, second and third
     * arguments of the activity call, so swapping them at the call site silently swaps them there.
     */
    private final String arg$2;
    private final String arg$3;
    private final String arg$4;

    private FreeAskDetailAty$$Lambda$15(FreeAskDetailAty freeAskDetailAty, String str, String str2, String str3) {
        this.arg$1 = freeAskDetailAty;
        this.arg$2 = str;
        this.arg$3 = str2;
        this.arg$4 = str3;
    }

    private static View.OnClickListener get$Lambda(FreeAskDetailAty freeAskDetailAty, String str, String str2, String str3) {
        return new FreeAskDetailAty$$Lambda$15(freeAskDetailAty, str, str2, str3);
    }

    public static View.OnClickListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty, String str, String str2, String str3) {
        return new FreeAskDetailAty$$Lambda$15(freeAskDetailAty, str, str2, str3);
    }

    @Override
    public void onClick(View view) {
        // The values come from final fields, so a click always uses the strings given when the
        // listener was built, never later activity state.
        this.arg$1._lambda$onHeadAppendAsk$17(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
