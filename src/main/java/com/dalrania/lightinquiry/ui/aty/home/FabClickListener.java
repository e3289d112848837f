package com.dalrania.lightinquiry.ui.aty.home;

import android.widget.ListView;

import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.ui.widget.slidebar.Sidebar;

import java.util.List;

/**
 * Called when CitySelectAty's sidebar shows the cached cities: the rows become the screen's city
 * list.
 */
class FabClickListener implements Sidebar.inSortFinishInterface {
    private final CitySelectAty aty;

    private FabClickListener(CitySelectAty aty) {
        this.aty = aty;
    }

    static FabClickListener create(CitySelectAty aty) {
        return new FabClickListener(aty);
    }

    @Override
    public void finishInterface(ListView listView, List<City> cities) {
        aty.assignCityList(listView, cities);
    }
}
