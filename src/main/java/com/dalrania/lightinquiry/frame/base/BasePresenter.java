/*
 * Contract a presenter exposes to its view: loading-state switches, an initial load and a
 * load-more step, binding of results for each, and a teardown call.
 */
package com.dalrania.lightinquiry.frame.base;

/**
 * Presenter基础接口：V---->P
 * 类定义：主要是中转V到M的数据请求操作，提供网络数据加载，或本地数据加载等功能接口
 */

public interface BasePresenter<T> {
    // 展示网络加载相关
    public void showLoadingView();

    public void showErrorView();

    public void showSuccessView();
    public void showNullView();

    // 加载真实静态数据
    public void loadNetData();

    // 绑定数据
    public void bindDataToView(T t);

    public void bindMoreDataToView(T t);

    //初始化网络数据
    public void initNetData();

    //加载更多数据
    public void loadMoreNetData();

    //回收Presenter
    public void destoryView();
}
