/*
 * Two-tab pager for one brand. The id given at construction goes to the information fragment on
 * page 0 and to the video fragment on every other page. The titles array sets both the tab labels
 * and the page count.
 */
package com.dalrania.lightinquiry.ui.adapter.vpadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrania.lightinquiry.ui.fragment.BrandInformationFragment;
import com.dalrania.lightinquiry.ui.fragment.BrandVideoFragment;

/**
 * 品牌详情的分页：第 0 页品牌资讯，第 1 页品牌视频，标题取自 titles
 */
public class BrandDetailsAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final int mId;

    public BrandDetailsAdapter(FragmentManager fm, String[] titles, int id) {
        super(fm);
        mTitles = titles;
        mId = id;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the video page, so a third title would repeat it.
        return position == 0 ? BrandInformationFragment.getInstance(mId) : BrandVideoFragment.getInstance(mId);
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
