/*
 * Serves MessageFrg's fragments and titles to a pager by position, reading both lists live from
 * the fragment.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The three pages of the message tab, with their titles, in MessageFrg's order.
 */
public class MessagePagerAdapter extends FragmentPagerAdapter {
    private final MessageFrg frg;

    public MessagePagerAdapter(MessageFrg frg, FragmentManager fm) {
        super(fm);
        this.frg = frg;
    }

    @Override
    public Fragment getItem(int position) {
        return frg.fragments.get(position);
    }

    @Override
    public int getCount() {
        return frg.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Both lists are indexed by the same position, so titles must have an entry for every
        // fragment.
        return frg.titles.get(position);
    }
}
