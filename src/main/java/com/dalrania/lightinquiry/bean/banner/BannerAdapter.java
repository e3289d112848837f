/*
 * Feeds a ViewPager with prebuilt views kept in a lazily created list. Callers add views first;
 * the pager then calls instantiateItem and destroyItem to attach and detach those same stored view
 * objects, each looked up by position modulo the list size.
 */
package com.dalrania.lightinquiry.bean.banner;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<View> viewPagerItems;

    public void addView(View view) {
        if (viewPagerItems == null) {
            viewPagerItems = new ArrayList<View>();
        }
        viewPagerItems.add(view);
        notifyDataSetChanged();
    }

    /**
     * With clear set and a non-empty list, the old views are dropped and the new view becomes the
     * only entry. Passing isNotify false lets a caller add several views and notify the pager
     * once.
     */
    public void addView(View view, boolean clear, boolean isNotify){
        if (clear && viewPagerItems != null && viewPagerItems.size() > 0) {
            viewPagerItems = null;
        }
        if (viewPagerItems == null) {
            viewPagerItems = new ArrayList<View>();
        }
        viewPagerItems.add(view);
        if (isNotify){
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A list that was never created counts as zero pages.
        return viewPagerItems == null ? 0 : viewPagerItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (viewPagerItems != null) {
            ViewPager pager = (ViewPager) container;
            // The modulo keeps the index in range; for example, position 5 with 3 views maps to
            // index 2.
            View view = viewPagerItems.get(position % viewPagerItems.size());
            pager.removeView(view);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The result is null when no views have been added yet.
        View view = viewPagerItems == null ? null
                : viewPagerItems.get(position % viewPagerItems.size());
        if (viewPagerItems != null) {
            try {
                ViewPager pager = (ViewPager) container;
                // Index 0 inserts the page as the container's first child. Any exception from
                // adding is swallowed, and the view is still returned so that isViewFromObject can
                // match it.
                pager.addView(viewPagerItems.get(position % viewPagerItems.size()), 0);
            } catch (Exception ignore) {
            }
        }
        return view;
    }
}
