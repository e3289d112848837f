package com.dalrania.lightinquiry.ui.aty.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the reply bar's slide: runs the screen's end action, unless the screen is closing.
 */
class ReplyAnimationListener extends AnimatorListenerAdapter {

    private final FreeAskMessageItemDetailAty aty;
    private final Runnable endAction;

    ReplyAnimationListener(FreeAskMessageItemDetailAty aty, Runnable endAction) {
        this.aty = aty;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (endAction != null && !aty.isFinishing()) {
            endAction.run();
        }
    }
}
