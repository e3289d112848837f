/*
 * Builds on the setLayout() path of BaseFragment, because initWidget only runs when getLayoutId()
 * is 0, after the list field has been injected. initWidget sets the layout manager, the adapter
 * and the listeners that getRefreshConfig allows. The show methods end the progress states and
 * report empty or error results as toasts.
 */
package com.dalrania.lightinquiry.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.utils.ToastUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * A fragment whose layout holds a SuperRecyclerView (id recycleView) filled by getAdapter().
 * getRefreshConfig() turns on pull-to-refresh (1), loading more at the end (2) or both (3).
 */
public abstract class BaseRecycleViewFragment<A extends RecyclerView.Adapter> extends BaseFragment {

    /**
     * The two flags are bits, so a config of 3 contains both.
     */
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;

    protected SuperRecyclerView mRecycler;
    protected A mAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        RecyclerView.LayoutManager manager = getLayoutManager();
        // A null from getLayoutManager falls back to a vertical LinearLayoutManager.
        mRecycler.setLayoutManager(manager != null ? manager : new LinearLayoutManager(mContext));
        // Kept in mAdapter so subclasses can change the rows later.
        mAdapter = getAdapter();
        mRecycler.setAdapter(mAdapter);
        int config = getRefreshConfig();
        // Example: a config of 2 gives 2 & 1 == 0, so no refresh listener, and 2 & 2 != 0, so
        // load-more is set up.
        if ((config & REFRESH) != 0) {
            mRecycler.setRefreshListener(this::onRefreshing);
        }
        if ((config & LOAD_MORE) != 0) {
            mRecycler.setupMoreListener(this::onLoadMore, 1);
        }
    }

    //刷新或加载更多结束
    protected void loadCircleFinish() {
        mRecycler.hideMoreProgress();
        mRecycler.setExceptionStatus();
    }

    //有数据:显示列表
    protected void showContent() {
        mRecycler.setExceptionStatus();
    }

    //没有数据:停下加载,提示msg
    protected void showEmpty(String msg) {
        // Ends the refresh and load-more indicators before showing the message.
        loadCircleFinish();
        ToastUtils.showMsg(msg);
    }

    //出错:停下加载,提示msg;retry点击重试(可为null)
    protected void showError(String msg, View.OnClickListener retry) {
        showEmpty(msg);
    }

    //null时用竖直的LinearLayoutManager
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract A getAdapter();

    protected abstract int getRefreshConfig();

    protected abstract void onRefreshing();

    protected abstract void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
