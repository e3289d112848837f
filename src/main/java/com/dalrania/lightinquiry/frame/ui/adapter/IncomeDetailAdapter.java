/*
 * Drives a two-page ViewPager whose tabs read "income details" and "withdrawal details". Both
 * pages are IncomeDetailsFrg instances, and the page count follows the title array.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrania.lightinquiry.frame.ui.fragment.IncomeDetailsFrg;

public class IncomeDetailAdapter extends FragmentPagerAdapter {

    private String[] tabs_title = new String[]{"收入明细", "提现明细"};

    public IncomeDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment class is returned for both positions, and no argument tells it which
        // tab it is on.
        return new IncomeDetailsFrg();
    }

    @Override
    public int getCount() {
        // Adding a title adds a page.
        return tabs_title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the title array directly, so the position must be below getCount.
        return tabs_title[position];
    }
}
