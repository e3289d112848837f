package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row click of CitySelectAty's city list, bound by its view injector.
 */
class DiscountChromeClient implements AdapterView.OnItemClickListener {
    private final CitySelectAty target;

    DiscountChromeClient(CitySelectAty$$ViewInjector<?> injector, CitySelectAty target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onCityItemClick(position);
    }
}
