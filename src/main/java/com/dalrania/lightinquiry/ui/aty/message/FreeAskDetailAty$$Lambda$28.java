/*
 * Implements Before with the same behaviour as the instance ending in 26. Running it calls
 * closePop on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import com.dalrania.lightinquiry.ui.utils.login.Before;


final class FreeAskDetailAty$$Lambda$28 implements Before {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$28(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static Before get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$28(freeAskDetailAty);
    }

    /**
     * Each call returns a new instance holding the given activity.
     */
    public static Before lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$28(freeAskDetailAty);
    }

    @Override
    public void run() {
        this.arg$1.closePop();
    }
}
