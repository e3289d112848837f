package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that MainHeadHolder$$ViewInjector sets on a bound view: passes the click to MainHeadHolder.OnClick.
 */
class MoreClickListener extends DebouncingOnClickListener {
    private final MainHeadHolder target;

    MoreClickListener(MainHeadHolder$$ViewInjector injector, MainHeadHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
