/*
 * Serves the pager's fragments straight from the manager's fragments collection, so page count and
 * order follow that collection's size and index order; nothing is cached here beyond what
 * FragmentPagerAdapter itself keeps.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the old bottom-tab home, in the order of ContentManagerScrollVersion's positions.
 */
class ContentPagerAdapter extends FragmentPagerAdapter {
    private final ContentManagerScrollVersion manager;

    ContentPagerAdapter(ContentManagerScrollVersion manager, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.manager = manager;
    }

    @Override
    public Fragment getItem(int position) {
        return manager.fragments.valueAt(position);
    }

    @Override
    public int getCount() {
        return manager.fragments.size();
    }
}
