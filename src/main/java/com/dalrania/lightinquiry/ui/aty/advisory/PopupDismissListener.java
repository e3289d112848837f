/*
 * When the popup is dismissed, fades the activity's dim overlay popBg to transparent.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

/**
 * The rating popup closed: the dim background fades out.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final InquiryAty aty;

    public PopupDismissListener(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void onDismiss() {
        // Only the alpha changes, over 300 ms with deceleration; the view's visibility is left as
        // it is.
        aty.popBg.animate().alpha(0).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
    }
}
