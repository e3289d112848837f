package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the maintenance guide: one page per fragment, in the order of the list.
 */
public class GuideAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;

    public GuideAdapter(FragmentManager fm, Context context, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
