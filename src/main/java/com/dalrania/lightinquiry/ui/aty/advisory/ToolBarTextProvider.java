package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

/**
 * "取消" in the "spend points" dialog: it closes and the ask page shows again.
 */
public class ToolBarTextProvider implements View.OnClickListener {
    private final InquiryAty aty;
    private final MaterialDialog dialog;

    public ToolBarTextProvider(InquiryAty aty, MaterialDialog dialog) {
        this.aty = aty;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        aty.tabLayout.setSelectedIndex(0);
    }
}
