package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that SpoilAty$$ViewInjector sets on the back button: passes the click to SpoilAty.onclick.
 */
class BackClickListener extends DebouncingOnClickListener {
    private final SpoilAty target;

    BackClickListener(SpoilAty$$ViewInjector injector, SpoilAty target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onclick(v);
    }
}
