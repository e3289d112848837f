/*
 * Runnable that, when run, hands a captured Intent to FreeAskDetailAty._lambda$onActivityResult$22
 * on the captured activity.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.content.Intent;


final class FreeAskDetailAty$$Lambda$19 implements Runnable {
    private final FreeAskDetailAty arg$1;
    private final Intent arg$2;

    private FreeAskDetailAty$$Lambda$19(FreeAskDetailAty freeAskDetailAty, Intent intent) {
        this.arg$1 = freeAskDetailAty;
        // The field holds the same Intent object given to the factory, so changes made to that
        // Intent before run are visible when the activity method reads it.
        this.arg$2 = intent;
    }

    private static Runnable get$Lambda(FreeAskDetailAty freeAskDetailAty, Intent intent) {
        return new FreeAskDetailAty$$Lambda$19(freeAskDetailAty, intent);
    }

    public static Runnable lambdaFactory$(FreeAskDetailAty freeAskDetailAty, Intent intent) {
        return new FreeAskDetailAty$$Lambda$19(freeAskDetailAty, intent);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onActivityResult$22(this.arg$2);
    }
}
