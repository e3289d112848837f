/*
 * Only one of brandAty and cityAty is set, by whichever constructor ran, and afterTextChanged
 * picks its branch by testing brandAty for null. The two earlier callbacks are empty, so all the
 * work runs once per edit, after the text has changed.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box of CarBrandAty and CitySelectAty: with text, the filtered result list replaces the
 * index list and the sidebar; when emptied, the index list comes back.
 */
class SearchTextWatcher implements TextWatcher {
    private CarBrandAty brandAty;
    private CitySelectAty cityAty;

    SearchTextWatcher(CarBrandAty aty) {
        this.brandAty = aty;
    }

    SearchTextWatcher(CitySelectAty aty) {
        this.cityAty = aty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes input of only spaces count as empty, so "  " restores the index list
        // instead of filtering.
        String text = s.toString().trim();
        boolean searching = !TextUtils.isEmpty(text);
        if (brandAty != null) {
            brandAty.mSearchList.setVisibility(searching ? View.VISIBLE : View.GONE);
            brandAty.mNormalLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
            brandAty.mSlidebar.setVisibility(searching ? View.GONE : View.VISIBLE);
            // filterCities runs only on non-empty text; emptying the box just switches the visible
            // views back.
            if (searching) brandAty.filterCities(text);
        } else {
            cityAty.searchList.setVisibility(searching ? View.VISIBLE : View.GONE);
            cityAty.normalLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
            // The city screen also hides its located-city row while searching; the brand branch
            // has no such row.
            cityAty.localLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
            cityAty.sidebar.setVisibility(searching ? View.GONE : View.VISIBLE);
            if (searching) cityAty.filterCities(text);
        }
    }
}
