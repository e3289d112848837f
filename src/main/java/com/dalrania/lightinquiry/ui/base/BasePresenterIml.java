package com.dalrania.lightinquiry.ui.base;

import com.dalrania.lightinquiry.frame.base.BaseView;

/**
 * The frame presenter implementation, with the refresh and the error state of a failed request.
 */
public abstract class BasePresenterIml<T> extends com.dalrania.lightinquiry.frame.base.BasePresenterIml<T> implements BasePresenter<T> {

    public BasePresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void initRefreshData() {
        initNetData();
    }

    //请求失败时的界面状态
    public void showErrorStateView() {
        showErrorView();
    }
}
