/*
 * Pager of the collection screen. Each page is a CollectedFragment for the collection type at the
 * same index of TYPES, titled from the caller's array.
 */
package com.dalrania.lightinquiry.ui.adapter.vpadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrania.lightinquiry.ui.fragment.CollectedFragment;

/**
 * 我的收藏的分页：资讯、视频、图片，对应收藏类型 1、2、7，标题取自 titles
 */
public class CollectedVpAdapter extends FragmentPagerAdapter {
    private static final int[] TYPES = {1, 2, 7};
    private final String[] mTitles;

    public CollectedVpAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return CollectedFragment.getInstance(TYPES[position]);
    }

    @Override
    public int getCount() {
        // The count is capped by both arrays so that TYPES[position] and mTitles[position] stay in
        // range. For example, two titles give two pages and five give three.
        return Math.min(mTitles.length, TYPES.length);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
