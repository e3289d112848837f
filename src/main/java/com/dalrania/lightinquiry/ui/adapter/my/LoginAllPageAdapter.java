/*
 * Serves fragments and their titles from two SparseArrays to a ViewPager, keyed by page position.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.dalrania.lightinquiry.ui.base.BaseFragment;

public class LoginAllPageAdapter extends FragmentPagerAdapter {


    private String[] tabs = new String[]{"大众", "全部"};

    private SparseArray<BaseFragment> mFrgs;
    private SparseArray<String> mFrgTitles;

    public void setmFrgs(SparseArray<BaseFragment> mFrgs) {
        this.mFrgs = mFrgs;
    }

    public void setmFrgTitles(SparseArray<String> mFrgTitles) {
        this.mFrgTitles = mFrgTitles;
    }

    /**
     * With this constructor, both arrays stay null until setmFrgs and setmFrgTitles are called,
     * which must happen before the pager asks for a count, page or title.
     */
    public LoginAllPageAdapter(FragmentManager fm) {
        super(fm);

    }

    public LoginAllPageAdapter(FragmentManager supportFragmentManager, SparseArray<BaseFragment> fragments, SparseArray<String> fragmentsTitle) {
        super(supportFragmentManager);
        mFrgs = fragments;
        mFrgTitles = fragmentsTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFrgs.get(position);
    }

    @Override
    public int getCount() {
        // The count is the number of entries, so keys are expected to run from 0 to size - 1; a
        // missing key makes getItem return null.
        return mFrgs.size();

    }


    /**
     * 此方法可用来指定PagerAdapter所加载的页面对应的Title。
     * 系统默认返回null，表示没有标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mFrgTitles.get(position);
    }


}
