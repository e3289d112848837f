package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SpoilHolder$$ViewInjector sets on main_contain: passes the click to SpoilHolder.onclick.
 */
class MainContainClickListener extends DebouncingOnClickListener {
    private final SpoilHolder target;

    MainContainClickListener(SpoilHolder$$ViewInjector injector, SpoilHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onclick(v);
    }
}
