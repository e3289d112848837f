package com.dalrania.lightinquiry.ui.widget.slidebar;

import android.os.Message;

import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.bean.normalBean.SortBean;
import com.dalrania.lightinquiry.ui.widget.indexView.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Runs on Sidebar's sort thread: turns the sidebar's item array (names or SortBeans) into Cities
 * with pinyin, initials and an index letter ("#" when the first letter is not A-Z), sorts them by
 * that letter and hands them to SidebarHandler, which calls Sidebar.refresh on the main thread.
 */
class SortRunnable implements Runnable {
    private final Sidebar sidebar;
    private final Object[] resourcesArray;
    private final String hotTitle;
    private final int viewType;
    private final CityAdapter.CallBack callBack;

    SortRunnable(Sidebar sidebar, Object[] resourcesArray, String hotTitle, int viewType, CityAdapter.CallBack callBack) {
        this.sidebar = sidebar;
        this.resourcesArray = resourcesArray;
        this.hotTitle = hotTitle;
        this.viewType = viewType;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        CharacterParser parser = CharacterParser.getInstance();
        List<City> cities = new ArrayList<>();
        Object[] items = sidebar.itemArray == null ? new Object[0] : sidebar.itemArray;
        for (Object item : items) {
            String name;
            String iconUrl = null;
            if (item instanceof SortBean) {
                name = ((SortBean) item).name;
                iconUrl = ((SortBean) item).iconUrl;
            } else {
                name = item == null ? "" : item.toString();
            }
            String pinyin = parser.getSelling(name);
            String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH) : "#";
            City city = new City(name, letter.matches("[A-Z]") ? letter : "#",
                    parser.getSellingForLetter(name), pinyin);
            city.setIconUrl(iconUrl);
            cities.add(city);
        }
        Collections.sort(cities);
        Message msg = sidebar.handler.obtainMessage(SidebarHandler.SORT_DONE,
                new Object[]{resourcesArray, hotTitle, viewType, callBack, cities});
        sidebar.handler.sendMessage(msg);
    }
}
