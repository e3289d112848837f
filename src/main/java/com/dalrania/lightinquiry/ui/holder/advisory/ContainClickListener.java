package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that MainHolder$$ViewInjector sets on a bound view: passes the click to MainHolder.onclick.
 */
class ContainClickListener extends DebouncingOnClickListener {
    private final MainHolder target;

    ContainClickListener(MainHolder$$ViewInjector injector, MainHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onclick(v);
    }
}
