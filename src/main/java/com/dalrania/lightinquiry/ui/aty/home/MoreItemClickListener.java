/*
 * Looks up the tapped row in RecentlyAty's adapter and opens FreeAskDetailAty with that row's id,
 * passed through Integer.valueOf, and its nickname.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.utils.recyclerView.OnRVItemClickListener;

/**
 * A tap on a RecentlyAty row opens that question's detail.
 */
class MoreItemClickListener implements OnRVItemClickListener {
    private final RecentlyAty aty;

    MoreItemClickListener(RecentlyAty aty) {
        this.aty = aty;
    }

    @Override
    public void onRVItemClick(View view, int position) {
        Home home = aty.adapter.getItem(position);
        FreeAskDetailAty.startAty(aty, Integer.valueOf(home.id), home.nick);
    }
}
