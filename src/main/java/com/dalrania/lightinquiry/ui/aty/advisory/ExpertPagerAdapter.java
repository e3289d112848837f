/*
 * One-page pager that returns the activity's expertFragment field, read at call time rather than
 * stored here.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The single page of the expert chat screen: its chat fragment.
 */
public class ExpertPagerAdapter extends FragmentPagerAdapter {
    private final InquiryAty_em aty;

    public ExpertPagerAdapter(InquiryAty_em aty, FragmentManager fm) {
        super(fm);
        this.aty = aty;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position returns that same instance, so the field must be set before the pager
        // first asks for page 0.
        return aty.expertFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
