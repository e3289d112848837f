/*
 * Implements After. Running it calls requestForReport on the captured activity, where the instance
 * ending in 27 calls requestForCollect instead.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.dalrania.lightinquiry.ui.utils.login.After;


final class FreeAskDetailAty$$Lambda$29 implements After {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$29(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static After get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$29(freeAskDetailAty);
    }

    /**
     * Each call returns a new instance holding the given activity.
     */
    public static After lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$29(freeAskDetailAty);
    }

    @Override
    public void run() {
        this.arg$1.requestForReport();
    }
}
