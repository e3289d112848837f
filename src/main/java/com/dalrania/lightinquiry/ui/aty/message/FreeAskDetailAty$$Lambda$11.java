/*
 * Wraps another Runnable so that running this one just runs the wrapped one. It keeps no activity
 * reference, only the Runnable given to the factory.
 */
package com.dalrania.lightinquiry.ui.aty.message;


final class FreeAskDetailAty$$Lambda$11 implements Runnable {
    private final Runnable arg$1;

    private FreeAskDetailAty$$Lambda$11(Runnable runnable) {
        this.arg$1 = runnable;
    }

    private static Runnable get$Lambda(Runnable runnable) {
        return new FreeAskDetailAty$$Lambda$11(runnable);
    }

    public static Runnable lambdaFactory$(Runnable runnable) {
        return new FreeAskDetailAty$$Lambda$11(runnable);
    }

    @Override
    public void run() {
        // A null Runnable passed to the factory fails here with a NullPointerException only when
        // run is called.
        this.arg$1.run();
    }
}
