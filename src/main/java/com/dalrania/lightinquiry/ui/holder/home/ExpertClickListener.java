package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;

/**
 * Click on one of HomeHeadHolder's bound views; HomeHeadHolder.onclick routes by view id.
 */
class ExpertClickListener implements View.OnClickListener {
    private final HomeHeadHolder target;

    ExpertClickListener(HomeHeadHolder$$ViewInjector injector, HomeHeadHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclick(v);
    }
}
