/*
 * Turns a PopupWindow dismissal into a call to FreeAskDetailAty._lambda$showMenu$12 on the
 * captured activity, so that method runs whenever the popup closes.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.widget.PopupWindow;


final class FreeAskDetailAty$$Lambda$10 implements PopupWindow.OnDismissListener {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$10(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static PopupWindow.OnDismissListener get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$10(freeAskDetailAty);
    }

    /**
     * Each call returns a fresh listener holding the given activity.
     */
    public static PopupWindow.OnDismissListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$10(freeAskDetailAty);
    }

    @Override
    public void onDismiss() {
        // This takes no arguments and returns nothing, so any cleanup after dismissal lives in the
        // activity method.
        this.arg$1._lambda$showMenu$12();
    }
}
