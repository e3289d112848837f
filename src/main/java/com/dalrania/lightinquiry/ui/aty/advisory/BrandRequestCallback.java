package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

/**
 * The screen got shorter (soft keyboard up) or taller again: the text button shows it as selected
 * while the keyboard is open, so a second tap hides it.
 */
public class BrandRequestCallback implements View.OnLayoutChangeListener {
    private final InquiryAty aty;

    public BrandRequestCallback(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom == 0 || bottom == oldBottom) {
            return;
        }
        aty.textBtn.setSelected(bottom < oldBottom);
    }
}
