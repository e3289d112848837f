/*
 * Serves a fixed list of fragments to a ViewPager by position; a null list gives zero pages. The
 * list is kept by reference, so later edits to it show only after the pager is notified.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, in the order of the list.
 */
public class CusPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CusPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
