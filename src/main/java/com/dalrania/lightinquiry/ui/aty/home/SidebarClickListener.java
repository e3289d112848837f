package com.dalrania.lightinquiry.ui.aty.home;

import android.widget.ListView;

import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.ui.widget.slidebar.Sidebar;

import java.util.List;

/**
 * Called when CitySelectAty's sidebar has sorted and shown the cities from the server: the rows
 * become the screen's city list (and may be cached).
 */
class SidebarClickListener implements Sidebar.inSortFinishInterface {
    private final CitySelectAty aty;

    private SidebarClickListener(CitySelectAty aty) {
        this.aty = aty;
    }

    static SidebarClickListener create(CitySelectAty aty) {
        return new SidebarClickListener(aty);
    }

    @Override
    public void finishInterface(ListView listView, List<City> cities) {
        aty.refreshCityList(listView, cities);
    }
}
