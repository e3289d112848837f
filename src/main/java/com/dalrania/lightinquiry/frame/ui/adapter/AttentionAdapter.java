/*
 * Supplies the pages of a tabbed attention screen with one tab title, taking each page from
 * AttentionFragmentFractory; type 2 removes one tab and shifts positions by one.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalrania.lightinquiry.frame.ui.fragment.AttentionFragmentFractory;

public class AttentionAdapter extends FragmentPagerAdapter {
    private String[] tabs_title = {"原创内容"};
    private int type = -1;

    public AttentionAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        if (type == 2) {
            position = position + 1;
        }
        // The returned fragment is the factory's entry at key 1, whatever position is.
        return AttentionFragmentFractory.initFragmentFractory().get(1);
    }

    @Override
    public int getCount() {
        // With a single title, type 2 gives a count of 0 (1 - 1) and any other type gives 1.
        return (type==2)? tabs_title.length-1 :tabs_title.length ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int tempPos = 0;
        if (type == 2) {
            tempPos = position+1;
        }else {
            tempPos = position;
        }
        return tabs_title[tempPos];
    }
}
