package com.dalrania.lightinquiry.ui.frg;

import android.view.View;

/**
 * Click on one of HomeFrg's bound views; HomeFrg.onclick routes by view id.
 */
class FreeAskClickListener implements View.OnClickListener {
    private final HomeFrg target;

    FreeAskClickListener(HomeFrg$$ViewInjector injector, HomeFrg target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclick(v);
    }
}
