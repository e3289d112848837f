package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

/**
 * "确定" in the "spend points" dialog: pays the points for the expert consultation.
 */
public class PositiveClickListener implements View.OnClickListener {
    private final InquiryAty aty;
    private final MaterialDialog dialog;
    private final int score;

    public PositiveClickListener(InquiryAty aty, MaterialDialog dialog, int score) {
        this.aty = aty;
        this.dialog = dialog;
        this.score = score;
    }

    @Override
    public void onClick(View v) {
        aty.payConsultation(dialog, score);
    }
}
