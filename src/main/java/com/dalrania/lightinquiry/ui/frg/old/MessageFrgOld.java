/*
 * Shows the static Advisory.Advisorys list through a MainAdapter, with clicks going to a
 * MessageItemClickListener. Pull-to-refresh loads no new data: it waits 1.5 seconds and then
 * onRefreshDone redraws the adapter and calls loadCircleFinish.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Advisory;
import com.dalrania.lightinquiry.ui.adapter.advisory.MainAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;

@Deprecated
public class MessageFrgOld extends BaseRecycleViewFragment<MainAdapter> {

    private static boolean blankAdded;

    @Override
    protected int setLayout() {
        return R.layout.frg_advisory;
    }

    @Override
    protected void initData(View viewById) {
        mAdapter.setOnitemClick(new MessageItemClickListener(this));
        // Advisorys is static and outlives this fragment instance (it starts with its sample
        // entries), so the blank entry is added only once.
        if (!blankAdded) {
            blankAdded = true;
            Advisory.Advisorys.add(new Advisory());
        }
        mAdapter.setSource(Advisory.Advisorys);
    }

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected MainAdapter getAdapter() {
        return new MainAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 3;
    }

    @Override
    protected void onRefreshing() {

        // new Handler() binds to the calling thread's Looper, so the callback is posted to that
        // thread 1500 ms later.
        new Handler().postDelayed(new RefreshDelayCallback(this),1500);


    }

    @Override
    protected void onLoadMore(int currentPage, int pages, int maxPage) {
    }

    /**
     * Package-private and final; it only redraws the current contents of Advisorys and then calls
     * loadCircleFinish.
     */
    final void onRefreshDone() {
        mAdapter.notifyDataSetChanged();
        loadCircleFinish();
    }


}
