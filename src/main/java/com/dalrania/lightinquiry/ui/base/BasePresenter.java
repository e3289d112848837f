package com.dalrania.lightinquiry.ui.base;

/**
 * Presenter of the screens on BaseActivity/BaseFragment with a layout id: the frame presenter
 * plus a pull-to-refresh reload.
 */
public interface BasePresenter<T> extends com.dalrania.lightinquiry.frame.base.BasePresenter<T> {

    //下拉刷新,重新加载第一页
    void initRefreshData();
}
