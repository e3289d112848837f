/*
 * Adapts the activity into a View.OnTouchListener: each touch event the view delivers is
 * forwarded, with its view and MotionEvent, to FreeAskDetailAty._lambda$onCreate$0 on the activity
 * captured at construction.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.MotionEvent;
import android.view.View;


final class FreeAskDetailAty$$Lambda$1 implements View.OnTouchListener {
    private final FreeAskDetailAty arg$1;

    private FreeAskDetailAty$$Lambda$1(FreeAskDetailAty freeAskDetailAty) {
        this.arg$1 = freeAskDetailAty;
    }

    private static View.OnTouchListener get$Lambda(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$1(freeAskDetailAty);
    }

    /**
     * Each call builds a new listener bound to the given activity; get$Lambda does the same but is
     * private.
     */
    public static View.OnTouchListener lambdaFactory$(FreeAskDetailAty freeAskDetailAty) {
        return new FreeAskDetailAty$$Lambda$1(freeAskDetailAty);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The activity method's boolean is returned unchanged, so whether the touch counts as
        // consumed is decided entirely there.
        return this.arg$1._lambda$onCreate$0(view, motionEvent);
    }
}
