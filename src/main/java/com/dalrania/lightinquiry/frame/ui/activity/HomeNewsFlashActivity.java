/*
 * Lists news flash items through BaseListActivity. The presenter fetches pages; bindDataToView
 * replaces the list and bindMoreDataToView appends to it. Both edit in place the single datas list
 * that the adapter was constructed with, then notify it. Both also close the refresh view whether
 * or not data came.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseListActivity;
import com.dalrania.lightinquiry.frame.net.bean.FlashDataBean;
import com.dalrania.lightinquiry.frame.net.bean.NewsFlashBean;
import com.dalrania.lightinquiry.frame.presenter.iml.HomeNewsFlashPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.NewsFalshAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsFlashActivity extends BaseListActivity<NewsFlashBean> {

    private HomeNewsFlashPresenterIml presenterIml;
    private NewsFalshAdapter mNewsFalshAdapter;
    private RelativeLayout mIvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_falsh;
    }


    @Override
    protected void initChildView() {
        super.initChildView();
        mIvBack = (RelativeLayout) getView(R.id.back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Set at construction, so it is non-null when the base calls getChildAdapter. The list object
     * is never replaced, only cleared and refilled.
     */
    private List<FlashDataBean> datas = new ArrayList<>();

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter is kept so the bind methods can notify it, which means they rely on this
        // method having run first.
        mNewsFalshAdapter = new NewsFalshAdapter(this, datas);
        return mNewsFalshAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml = new HomeNewsFlashPresenterIml(this);
        return presenterIml;
    }

    @Override
    public void bindDataToView(NewsFlashBean newsFlashBean) {
        // An empty or null response keeps the current items rather than clearing them.
        if (newsFlashBean != null && newsFlashBean.getData() != null &&
                newsFlashBean.getData().size() > 0) {
            datas.clear();
            datas.addAll(newsFlashBean.getData());
            mNewsFalshAdapter.notifyDataSetChanged();
        }
        // Called outside the check, so the refresh indicator stops even when nothing arrived.
        closeRefreshView();
    }

    @Override
    public void bindMoreDataToView(NewsFlashBean newsFlashBean) {
        if (newsFlashBean != null && newsFlashBean.getData() != null &&
                newsFlashBean.getData().size() > 0) {
            datas.addAll(newsFlashBean.getData());
            mNewsFalshAdapter.notifyDataSetChanged();
        }
        closeRefreshView();
    }


}
