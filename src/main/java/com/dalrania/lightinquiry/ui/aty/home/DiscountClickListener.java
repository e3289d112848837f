/*
 * A Runnable that gives one city list to CitySelectAty.cacheCities when run. The thread it runs on
 * is the caller's choice, and the list is kept by reference exactly as passed to create.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import com.dalrania.lightinquiry.bean.City;

import java.util.List;

/**
 * Background write of CitySelectAty's city list into the cache.
 */
class DiscountClickListener implements Runnable {
    private final CitySelectAty aty;
    private final List<City> list;

    private DiscountClickListener(CitySelectAty aty, List<City> list) {
        this.aty = aty;
        this.list = list;
    }

    static DiscountClickListener create(CitySelectAty aty, List<City> list) {
        return new DiscountClickListener(aty, list);
    }

    @Override
    public void run() {
        aty.cacheCities(list);
    }
}
