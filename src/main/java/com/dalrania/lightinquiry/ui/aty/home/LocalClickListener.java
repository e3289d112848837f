package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

/**
 * Click on CitySelectAty's located-city row, bound by its view injector.
 */
class LocalClickListener implements View.OnClickListener {
    private final CitySelectAty target;

    LocalClickListener(CitySelectAty$$ViewInjector<?> injector, CitySelectAty target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onclick(v);
    }
}
