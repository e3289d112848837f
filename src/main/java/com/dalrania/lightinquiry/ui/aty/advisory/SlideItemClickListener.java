package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.DialogInterface;

/**
 * The "spend points" dialog was cancelled: back to the ask page.
 */
public class SlideItemClickListener implements DialogInterface.OnCancelListener {
    private final InquiryAty aty;

    public SlideItemClickListener(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        aty.tabLayout.setSelectedIndex(0);
    }
}
