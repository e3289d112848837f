/*
 * Callbacks a screen implements so a presenter can switch between loading, error, empty and
 * success states and hand over loaded data.
 */
package com.dalrania.lightinquiry.frame.base;

/**
 * 主要对fragment界面，网络请求成功后的与显示隐藏等统一操作
 */

public interface BaseView<T> {
    void showLoadingView();

    void hideLoadingView();

    void showErrorView();

    void showSuccessView();

    void showNullView();

    void bindDataToView(T t);

    void bindMoreDataToView(T t);

    // 请求出错(音乐/视频版本的界面用这个名字)
    default void showErro() {
        showErrorView();
    }

}
