package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import com.dalrania.lightinquiry.ui.widget.TabLayout;

/**
 * Submits the rating picked in the popup; the tabs are scores 1 to n.
 */
public class SubmitClickListener implements View.OnClickListener {
    private final InquiryAty aty;
    private final TabLayout tab;

    public SubmitClickListener(InquiryAty aty, TabLayout tab) {
        this.aty = aty;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        if (tab.getSelectedIndex() < 0) {
            return;
        }
        aty.submitEvaluation(tab.getSelectedIndex() + 1);
    }
}
