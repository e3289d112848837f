/*
 * Cover view over a screen's content, switched among loading, error and success states of
 * BaseWidgetView.
 */
package com.dalrania.lightinquiry.frame.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loading/error cover of the frame screens, over their content.
 */
public class LoadingView extends BaseWidgetView {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets VISIBLE first, so a cover hidden earlier comes back before the state changes.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        showLoadingView();
    }

    //隐藏整个加载框
    public void hideLoading() {
        // Unlike the other two, this does not set visibility itself; it relies on showSuccessView.
        showSuccessView();
    }

    public void showError() {
        setVisibility(VISIBLE);
        showErrorView();
    }
}
