package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

/**
 * A tap on RecentlyAty's toolbar scrolls the list back to the top.
 */
class ToolbarClickListener implements View.OnClickListener {
    private final RecentlyAty aty;

    ToolbarClickListener(RecentlyAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View v) {
        aty.recyclerView.getRecyclerView().scrollToPosition(0);
    }
}
