/*
 * Enables the rating popup's submit button while the tab strip has a selection, and disables it
 * when the index drops below zero.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import com.dalrania.lightinquiry.ui.widget.TabLayout;

/**
 * A rating was picked in the popup: the submit button becomes usable.
 */
public class TabSelectionListener implements TabLayout.OnSelectedIndexChangedListener {
    private final InquiryAty aty;
    private final TabLayout tab;
    private final View submitBtn;

    public TabSelectionListener(InquiryAty aty, TabLayout tab, View submitBtn) {
        this.aty = aty;
        this.tab = tab;
        this.submitBtn = submitBtn;
    }

    @Override
    public void onSelectedIndexChanged(View sender, int selectedIndex) {
        // A negative index means no rating has been chosen, matching the guard in
        // SubmitClickListener.
        submitBtn.setEnabled(selectedIndex >= 0);
    }
}
