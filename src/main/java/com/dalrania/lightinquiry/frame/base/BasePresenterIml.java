/*
 * Presenter base that forwards every display and bind call to the BaseView given at construction.
 * It routes initNetData and loadMoreNetData to the two abstract request hooks that subclasses fill
 * in. Once destoryView clears baseView, any forwarding call throws NullPointerException, so
 * teardown must come last.
 */
package com.dalrania.lightinquiry.frame.base;

/**
 * Presenter基础实现类------>P-V操作的实现类
 * 实现方式：P---->V  ，通过View的接口，进行加载UI展示
 * 必备条件：初始化View接口的实现类
 */

public abstract class BasePresenterIml<T> implements BasePresenter<T> {

    protected BaseView baseView;

    public BasePresenterIml(BaseView baseView){
        this.baseView = baseView;
    }


    // 加载真实静态数据
    @Override
    public void loadNetData() {

    }

    @Override
    public void initNetData() {
        requestNetData();
    }

    @Override
    public void bindDataToView(T t) {
        // BaseView is used as a raw type, so T is not checked against what the view expects.
        baseView.bindDataToView(t);
    }

    @Override
    public void bindMoreDataToView(T t) {
        baseView.bindMoreDataToView(t);
    }

    @Override
    public void loadMoreNetData() {
        loadChildMoreNetData();
    }



    @Override
    public void showLoadingView() {
        baseView.showLoadingView();
    }

    @Override
    public void showErrorView() {
        baseView.showErrorView();
    }

    @Override
    public void showSuccessView() {
        baseView.showSuccessView();
    }

    @Override
    public void showNullView() {
        baseView.showNullView();
    }

    //回收Presenter
    @Override
    public void destoryView() {
        baseView = null;
    }


    //初次加载的网络请求
    protected abstract void requestNetData();

    //加载更多网络请求
    protected abstract void loadChildMoreNetData();

}
