package com.dalrania.lightinquiry.ui.aty.home;

import android.widget.ListView;

import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.ui.widget.slidebar.Sidebar;

import java.util.List;

/**
 * Called when CarBrandAty's sidebar has sorted and shown the brands: the rows' names become
 * brandNames (so a row position indexes its name) and the list is kept for the search.
 */
class SidebarItemListener implements Sidebar.inSortFinishInterface {
    private final CarBrandAty aty;

    SidebarItemListener(CarBrandAty aty) {
        this.aty = aty;
    }

    @Override
    public void finishInterface(ListView listView, List<City> cities) {
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getName();
        }
        CarBrandAty.brandNames = names;
        aty.cities = cities;
    }
}
