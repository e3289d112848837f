package com.dalrania.lightinquiry.ui.aty.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows the asker's head bar (mHeadItem) once the question head row has scrolled out of sight,
 * and hides it while the head row is the first visible one.
 */
class DetailScrollListener extends RecyclerView.OnScrollListener {
    private final FreeMessageDetailAty aty;

    DetailScrollListener(FreeMessageDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (aty.headItem == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        aty.headItem.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
    }
}
