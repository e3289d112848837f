package com.dalrania.lightinquiry.frame.net;

import android.util.Log;

import com.dalrania.lightinquiry.frame.base.BaseView;

/**
 * What a screen does with a reply of the frame API: onNext gets the bean; a failed request shows
 * the error state of the view given (none for null).
 */
public abstract class SubscriberListener<T> implements ISubscriberListener<T> {

    // Private, so that in a presenter's anonymous listener "baseView" still names the presenter's view.
    private BaseView baseView;

    public SubscriberListener(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Log.e("SubscriberListener", "request failed: " + e);
        if (baseView != null) {
            baseView.showErrorView();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
