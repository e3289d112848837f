/*
 * List screen on top of BaseFrameActivity. Its fixed layout holds a SpringView around a
 * RecyclerView, and subclasses supply the adapter. A pull down calls initData and a pull up calls
 * the presenter's loadMoreNetData. The success and error callbacks re-enable the SpringView and
 * end its animation, which closes each cycle.
 */
package com.dalrania.lightinquiry.frame.base.base_aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseListActivity<T> extends BaseFrameActivity<T> {

    protected RecyclerView recyclerView;
    protected SpringView spring_list;

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_activity_layout;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        spring_list = ((SpringView) findViewById(R.id.spring_list));
        spring_list.setType(SpringView.Type.FOLLOW);
        spring_list.setHeader(new DefaultHeader(this));
        spring_list.setFooter(new DefaultFooter(this));
        recyclerView = ((RecyclerView) findViewById(R.id.recycle_list));
        setRecyclerLayoutManager();
        recyclerView.setAdapter(getChildAdapter());
    }

    /**
     * 设置RecyclerView的布局管理器，默认使用LinearLayoutManager
     * 若需要使用其他布局管理器，请重写本方法
     */
    protected void setRecyclerLayoutManager() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected abstract RecyclerView.Adapter getChildAdapter();

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        spring_list.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The SpringView stays disabled until showSuccessView or showErrorView re-enables
                // it, so a second pull cannot start a parallel reload.
                spring_list.setEnable(false);
                closeProgressView();
                initData();
            }

            @Override
            public void onLoadmore() {
                spring_list.setEnable(false);
                closeProgressView();
                // With no presenter there is nothing more to load, so the cycle ends straight away
                // through showSuccessView.
                if(presenter == null)
                    showSuccessView();
                else
                    presenter.loadMoreNetData();
            }
        });
    }


    private void closeProgressView() {
        loadingView.hideLoading();
        contanier.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        closeRefreshView();
    }


    /**
     * 关闭刷新UI
     */
    public void closeRefreshView() {
        spring_list.setEnable(true);
        spring_list.onFinishFreshAndLoad();

    }
}
