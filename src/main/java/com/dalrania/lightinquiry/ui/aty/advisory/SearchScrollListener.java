package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

/**
 * The toolbar button ("提交" / "评分"): runs its action after a login.
 */
public class SearchScrollListener implements View.OnClickListener {
    private final InquiryAty aty;

    public SearchScrollListener(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View v) {
        aty.requestLoginThenRun();
    }
}
