package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;

/**
 * Click on one of HomeHeadHolder's bound views; HomeHeadHolder.onclick routes by view id.
 */
class MoreClickListener implements View.OnClickListener {
    private final HomeHeadHolder target;

    MoreClickListener(HomeHeadHolder$$ViewInjector injector, HomeHeadHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclick(v);
    }
}
