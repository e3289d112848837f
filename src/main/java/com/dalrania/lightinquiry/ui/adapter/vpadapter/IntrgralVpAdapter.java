/*
 * Two-page pager for the points screen: page 0 is a new GetIntegralFragment and any other page an
 * IntegralRuleFragment. The titles array sets both the tab labels and the page count.
 */
package com.dalrania.lightinquiry.ui.adapter.vpadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrania.lightinquiry.frame.ui.fragment.IntegralRuleFragment;
import com.dalrania.lightinquiry.ui.fragment.GetIntegralFragment;

/**
 * 积分页的分页：第 0 页赚积分，第 1 页积分规则，标题取自 titles
 */
public class IntrgralVpAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public IntrgralVpAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // New instances are built here, but FragmentPagerAdapter only asks for one when its
        // FragmentManager holds none for that position.
        return position == 0 ? new GetIntegralFragment() : new IntegralRuleFragment();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
