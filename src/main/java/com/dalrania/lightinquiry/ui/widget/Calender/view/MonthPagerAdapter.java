/*
 * Feeds a fixed list of views to a ViewPager as a practically endless strip, mapping page i to
 * view i mod list size. The same view serves many positions, so instantiateItem detaches it from
 * the container before adding it again, and destroyItem leaves views attached. The optional
 * listener hears the list index of each view placed.
 */
package com.dalrania.lightinquiry.ui.widget.Calender.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class MonthPagerAdapter<T extends View> extends PagerAdapter {
    List<T> views = new ArrayList<>();

    public MonthPagerAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // So many pages lets the pager start near the middle and page far in either direction.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public interface onViewUpdateListener {
        void onViewUpdateListener(ViewGroup container, int position);
    }

    public onViewUpdateListener listener;

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        container.removeView(views.get(i % views.size()));
        container.addView(views.get(i % views.size()), 0);
        if (listener != null) {
            listener.onViewUpdateListener(container, i % views.size());
        }
        return views.get(i % views.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    public void setOnViewUpdateListener(onViewUpdateListener listener) {
        this.listener = listener;
    }
}
