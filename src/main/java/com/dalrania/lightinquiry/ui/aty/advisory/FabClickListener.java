package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import com.dalrania.lightinquiry.ui.base.BaseActivity;

/**
 * Floating button of the (old) maintenance guide: ask an expert, after a login check.
 */
public class FabClickListener implements View.OnClickListener {
    private final MaintenanceGuideAty aty;

    public FabClickListener(MaintenanceGuideAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.doSomethingAfterLogin(aty, null, () -> FreeAskAty.startAty(aty, FreeAskAty.class), MaintenanceGuideAty.class);
    }
}
