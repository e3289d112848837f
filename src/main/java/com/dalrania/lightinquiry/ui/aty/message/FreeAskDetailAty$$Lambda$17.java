/*
 * Click listener that calls FreeAskDetailAty._lambda$onBodyAppendAsk$20 with an int and four
 * strings captured at creation, plus the clicked view.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;


final class FreeAskDetailAty$$Lambda$17 implements View.OnClickListener {
    private final FreeAskDetailAty arg$1;
    /**
     * The int is passed first, then str through str4 in factory order, so arg$2 to arg$6 map
     * one-to-one onto the activity method's first five parameters.
     */
    private final int arg$2;
    private final String arg$3;
    private final String arg$4;
    private final String arg$5;
    private final String arg$6;

    private FreeAskDetailAty$$Lambda$17(FreeAskDetailAty freeAskDetailAty, int i, String str, String str2, String str3, String str4) {
        this.arg$1 = freeAskDetailAty;
        this.arg$2 = i;
        this.arg$3 = str;
        this.arg$4 = str2;
        this.arg$5 = str3;
        this.arg$6 = str4;
    }

    private static View.OnClickListener get$Lambda(FreeAskDetailAty freeAskDetailAty, int i, String str, String str2, String str3, String str4) {
        return new FreeAskDetailAty$$Lambda$17(freeAskDetailAty, i, str, str2, str3, str4);
    }

    public static View.OnClickListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty, int i, String str, String str2, String str3, String str4) {
        return new FreeAskDetailAty$$Lambda$17(freeAskDetailAty, i, str, str2, str3, str4);
    }

    @Override
    public void onClick(View view) {
        // All five values are final, so each click repeats the same call with the values fixed
        // when the listener was made; only the view argument varies.
        this.arg$1._lambda$onBodyAppendAsk$20(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, view);
    }
}
