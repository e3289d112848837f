/*
 * Adapts a ButterKnife.Action to FreeAskDetailAty, so each view the action is applied to, with its
 * index, is handed to _lambda$dispatchEventForMenu$3 on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;

import butterknife.ButterKnife;


final class FreeAskDetailAty$$Lambda$3 implements ButterKnife.Action {
    /**
     * The activity captured at creation, which every apply call goes to.
     */
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$3(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static ButterKnife.Action get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$3(freeAskDetailAty);
    }

    public static ButterKnife.Action lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$3(freeAskDetailAty);
    }

    @Override
    public void apply(View view, int i) {
        this.arg$1._lambda$dispatchEventForMenu$3(view, i);
    }
}
