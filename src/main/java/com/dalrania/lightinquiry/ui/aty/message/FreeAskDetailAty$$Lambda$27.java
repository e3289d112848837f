/*
 * Implements the login utilities' After interface. Running it calls requestForCollect on the
 * captured activity and does nothing else.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.dalrania.lightinquiry.ui.utils.login.After;


final class FreeAskDetailAty$$Lambda$27 implements After {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$27(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static After get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$27(freeAskDetailAty);
    }

    /**
     * Each call returns a new instance holding the given activity.
     */
    public static After lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$27(freeAskDetailAty);
    }

    @Override
    public void run() {
        this.arg$1.requestForCollect();
    }
}
