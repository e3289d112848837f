package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row click of CitySelectAty's search results, bound by its view injector.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final CitySelectAty target;

    SearchItemClickListener(CitySelectAty$$ViewInjector<?> injector, CitySelectAty target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onSearchItemClick(position);
    }
}
