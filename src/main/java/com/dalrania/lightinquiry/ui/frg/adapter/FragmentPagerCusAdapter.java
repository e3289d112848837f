/*
 * Pager adapter holding two parallel lists, fragments and their tab titles, that add fills in step
 * and remove trims at the same index. Both lists start null and are created on the first add.
 * clear destroys each fragment and returns both lists to null, after which getCount reports 0.
 * getItemId and getItemPosition let the pager tell fragments apart by identity.
 */
package com.dalrania.lightinquiry.ui.frg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerCusAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = null;
    private List<String> mTitleList = null;

    public FragmentPagerCusAdapter(FragmentManager fm) {
        super(fm);
    }

    public void clear() {
        if (mFragmentList != null) {
            for (Fragment item : mFragmentList) {
                item.onDestroy();
            }
            mFragmentList.clear();
            mFragmentList = null;
        }

        if (mTitleList != null) {
            mTitleList.clear();
            mTitleList = null;
        }
    }

    public void remove(int index) {
        if (mFragmentList != null && index < mFragmentList.size()) {
            mFragmentList.remove(index);
            mTitleList.remove(index);
            notifyDataSetChanged();
        }
    }

    public void add(String title, Fragment frg) {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mTitleList = new ArrayList<>();
        }

        mFragmentList.add(frg);
        mTitleList.add(title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList == null ? null : mFragmentList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Identity hash of the fragment object, so a fragment keeps its id when its index shifts
        // after a remove.
        return System.identityHashCode(mFragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragmentList == null ? -1 : mFragmentList.indexOf(object);
        // POSITION_NONE makes the pager drop a fragment that is no longer listed; otherwise its
        // current index is reported.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList == null ? "" : mTitleList.get(position);
    }
}
