/*
 * Extends the presenter path of BaseFragment, using a non-zero layout id so initView, initListener
 * and initPresenter all run. initView styles the SpringView and attaches the subclass adapter.
 * initListener sends each pull to the presenter. The success and error views both close the pull
 * animation, so every refresh or load-more ends in a settled list.
 */
package com.dalrania.lightinquiry.ui.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.utils.RefreshHeaderUtils;
import com.liaoinstan.springview.widget.SpringView;

/**
 * A presenter fragment showing a pull-to-refresh list (spring_list holding recycle_list) filled
 * by getChildAdapter(). Pulling down reloads the first page, pulling up loads the next one.
 */
public abstract class BaseListFragment<T> extends BaseFragment<T> {

    /**
     * Both fields are filled by the view binder before initView runs.
     */
    protected SpringView spring_list;
    protected RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_fragment_layout;
    }

    protected abstract RecyclerView.Adapter getChildAdapter();

    @Override
    protected void initView() {
        super.initView();
        // The style is set before the adapter so the header and footer exist when the first rows
        // appear; getChildAdapter is called once for each initView.
        setSpringStyle();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getChildAdapter());
    }

    //下拉刷新的样式
    protected void setSpringStyle() {
        spring_list.setType(SpringView.Type.FOLLOW);
        spring_list.setHeader(RefreshHeaderUtils.getHeaderView(getContext()));
        spring_list.setFooter(RefreshHeaderUtils.getFooterView(getContext()));
    }

    @Override
    protected void initListener() {
        super.initListener();
        spring_list.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // With no presenter, no data will arrive, so showSuccessView is called at once and
                // its onFinishFreshAndLoad releases the pull.
                if (presenter == null) {
                    showSuccessView();
                } else {
                    presenter.initRefreshData();
                }
            }

            @Override
            public void onLoadmore() {
                if (presenter == null) {
                    showSuccessView();
                } else {
                    presenter.loadMoreNetData();
                }
            }
        });
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        // Without this call the header or footer would keep animating after the data or the error
        // came back.
        spring_list.onFinishFreshAndLoad();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        spring_list.onFinishFreshAndLoad();
    }
}
