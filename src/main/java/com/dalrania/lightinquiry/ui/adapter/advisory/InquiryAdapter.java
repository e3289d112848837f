/*
 * Backs a view pager with a list of fragments built by the caller. Page n is the n-th element and
 * the page count is the list size, so the list's order is the page order.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrania.lightinquiry.ui.base.BaseFragment;

import java.util.List;

/**
 * The pages of the inquiry screen (ask, expert), in the given order.
 */
public class InquiryAdapter extends FragmentPagerAdapter {
    /**
     * This is the caller's list itself, so later changes to it show through getItem and getCount.
     */
    private final List<BaseFragment> fragments;

    public InquiryAdapter(FragmentManager fm, Context context, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
