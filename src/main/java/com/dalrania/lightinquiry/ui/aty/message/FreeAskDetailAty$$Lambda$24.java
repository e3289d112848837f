/*
 * ButterKnife.Action that calls animatePhoto on the captured activity for each view it is applied
 * to, passing the view and its position in the applied list.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;

import butterknife.ButterKnife;


final class FreeAskDetailAty$$Lambda$24 implements ButterKnife.Action {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$24(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static ButterKnife.Action get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$24(freeAskDetailAty);
    }

    public static ButterKnife.Action lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$24(freeAskDetailAty);
    }

    @Override
    public void apply(View view, int i) {
        // The index i is forwarded unchanged, so any per-position behaviour such as staggering
        // depends on how animatePhoto uses it.
        this.arg$1.animatePhoto(view, i);
    }
}
