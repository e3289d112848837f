/*
 * Wraps a call to _lambda$dispatchEventForMenu$4 as a Runnable, capturing the activity and a list
 * when it is built so the call can run later with that same list.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import java.util.List;

final class FreeAskDetailAty$$Lambda$4 implements Runnable {
    private final FreeAskDetailAty arg$1;
    private final List arg$2;

    private FreeAskDetailAty$$Lambda$4(FreeAskDetailAty freeAskDetailAty, List list) {
        this.arg$1 = freeAskDetailAty;
        // Only the list reference is stored, so changes made to the list before run are seen by
        // the call.
        this.arg$2 = list;
    }

    private static Runnable get$Lambda(FreeAskDetailAty freeAskDetailAty, List list) {
        return new FreeAskDetailAty$$Lambda$4(freeAskDetailAty, list);
    }

    public static Runnable lambdaFactory$(FreeAskDetailAty freeAskDetailAty, List list) {
        return new FreeAskDetailAty$$Lambda$4(freeAskDetailAty, list);
    }

    @Override
    public void run() {
        this.arg$1._lambda$dispatchEventForMenu$4(this.arg$2);
    }
}
