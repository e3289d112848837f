package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;

/**
 * Click on one of HomeHeadHolder's bound views; HomeHeadHolder.onclick routes by view id.
 */
class CommonClickListener implements View.OnClickListener {
    private final HomeHeadHolder target;

    CommonClickListener(HomeHeadHolder$$ViewInjector injector, HomeHeadHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclick(v);
    }
}
