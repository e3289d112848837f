/*
 * Callback set matching an RxJava subscriber's lifecycle: start, each item, error and completion.
 */
package com.dalrania.lightinquiry.frame.net;

public interface ISubscriberListener<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onStart();

    void onCompleted();
}
