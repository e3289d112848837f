package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;

/**
 * Rows of RecentlyDetailFrg: the same question rows as RecentlyAdapter.
 */
public class RecentlyDetailAdapter extends RecentlyAdapter {
    public RecentlyDetailAdapter(Context context) {
        super(context);
    }
}
