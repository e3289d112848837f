/*
 * Serves the pages of a search-result ViewPager from a map of fragments keyed by position, along
 * with their titles. It also supplies PagerSlidingTabStrip with custom text tabs, whose color the
 * strip changes as tabs are selected.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.widget.PagerSlidingTabStrip;

public class SearchResultPageAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {
    private SparseArray<BaseFragment> mFrgs;
    private SparseArray<String> mFrgTitles;
    private String[] tabs = new String[]{"大众", "全部"};


    /**
     * This constructor leaves the fragment and title maps null; setmFrgs and setmFrgTitles must be
     * called before the pager asks for its count or pages.
     */
    public SearchResultPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public SearchResultPageAdapter(FragmentManager supportFragmentManager, SparseArray<BaseFragment> fragments, SparseArray<String> fragmentsTitle) {
        super(supportFragmentManager);
        mFrgs = fragments;
        mFrgTitles = fragmentsTitle;
    }

    public void setmFrgs(SparseArray<BaseFragment> mFrgs) {
        this.mFrgs = mFrgs;
    }

    public void setmFrgTitles(SparseArray<String> tabs) {
        this.mFrgTitles = tabs;

    }

    @Override
    public Fragment getItem(int position) {
        // Keys must run from 0 to size-1, since getCount returns the size. SparseArray.get returns
        // null for a key that is absent.
        return mFrgs.get(position);
    }

    @Override
    public int getCount() {
        return mFrgs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFrgTitles.get(position);
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        TextView item = (TextView) View.inflate(parent.getContext(), R.layout.item_query_list_tab, null);
        // The down arrow is drawn on the right of the first tab only; the other tabs get no
        // drawable.
        item.setCompoundDrawablesWithIntrinsicBounds(0, 0, position == 0 ? R.mipmap.ic_home_arrows_down : 0, 0);
        item.setText(getPageTitle(position));
        return item;
    }

    @Override
    public void tabSelected(View tab) {
        // The cast holds because the strip passes back views made by getCustomTabView.
        TextView item = (TextView) tab;
        item.setTextColor(Color.parseColor("#00A0E9"));
    }

    @Override
    public void tabUnselected(View tab) {
        TextView item = (TextView) tab;
        item.setTextColor(Color.parseColor("#666666"));
    }

}
