package com.dalrania.lightinquiry.ui.aty.advisory;

import android.support.v7.widget.Toolbar;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.utils.login.After;

/**
 * The toolbar action once logged in: on the ask page ("提交") the submit is not served yet; on the
 * expert page ("评分") the rating popup opens under the toolbar.
 */
public class ErrorListener implements After {
    private final InquiryAty aty;

    public ErrorListener(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void run() {
        if (aty.inquiryPager.getCurrentItem() == 0) {
            aty.showWaitingToast();
        } else {
            aty.showSubmitPopup((Toolbar) aty.findViewById(R.id.toolbar));
        }
    }
}
