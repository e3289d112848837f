package com.dalrania.lightinquiry.frame.net;

import rx.Subscriber;

/**
 * The rx Subscriber handed to the ApiIml calls: it passes each event to its SubscriberListener.
 */
public class NetSubscriber<T> extends Subscriber<T> {

    private ISubscriberListener<T> listener;

    public NetSubscriber(ISubscriberListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onCompleted() {
        listener.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(e);
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }
}
