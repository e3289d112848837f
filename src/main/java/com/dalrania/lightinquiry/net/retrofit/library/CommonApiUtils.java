/*
 * Wraps Retrofit calls in two styles: ApiCallback for Retrofit's Callback interface and
 * SubscriberWrapper for rx Observables. Each class keeps a static copy-on-write list of live
 * instances, added in the constructor and removed when a result, an error or a cancel arrives,
 * which lets cancel(tag) and cancelAll reach requests still in flight. A canceled instance keeps
 * its flag, so the later callback skips the subclass hooks. Replies whose CommonResponse code is
 * 300 become a ConflictEvent on the bus instead of being delivered; ApiCallback also turns 301
 * into a FreezeStartEvent.
 */
package com.dalrania.lightinquiry.net.retrofit.library;

import android.text.TextUtils;
import android.util.Log;

import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.ui.event.ConflictEvent;
import com.dalrania.lightinquiry.ui.event.FreezeStartEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *
 * Description：网络请求工具基类
 */
public class CommonApiUtils {
    /**
     * Every interface built here shares App's instance and the Config.isLog flag; the caller
     * supplies the host.
     */
    protected static <T> T createApi(Class<T> tClass, String host) {
        return RetrofitUtils.createApi(App.getInstance(), tClass,
                host, Config.isLog);
    }

    /**
     * 取消tag请求
     */
    public static void cancel(Object tag) {
        // Both registries are searched, so one tag cancels Callback-style and rx-style requests
        // alike.
        ApiCallback.cancel(tag);
        SubscriberWrapper.cancel(tag);
    }

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        ApiCallback.cancelAll();
        SubscriberWrapper.cancelAll();
    }

    /**
     * Drops null items and any code other than 200. A dropped item ends in onCompleted alone,
     * which SubscriberWrapper only unregisters, so the caller gets nothing. This also means 300 never
     * reaches SubscriberWrapper's conflict check through this path. T must be a CommonResponse, or
     * the cast fails and the error goes to onError.
     */
    public static <T> Observable<T> getObservable(Observable<T> observable) {
        // subscribeOn(io) runs the HTTP call off the main thread and observeOn(mainThread) moves
        // the result back, so the filter and the subscriber both run on the UI thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        if (t != null && ((CommonResponse) t).code == 200) //成功
                        {
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Same threading without the filter, so every reply, including code 300 and other non-200
     * codes, reaches SubscriberWrapper.onNext.
     */
    public static <T> Observable<T> getObservableNoFilter(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static abstract class ApiCallback<T> implements Callback<T> {
        /**
         * Static and shared by all ApiCallback instances; CopyOnWriteArrayList lets cancelAll
         * iterate a snapshot while cancel removes entries from it.
         */
        private static List<ApiCallback> mList = new CopyOnWriteArrayList<>();
        private boolean isCanceled = false;
        /**
         * Stays null with the no-argument constructor, so such callbacks are reached only by
         * cancelAll.
         */
        private Object mTag = null;

        public ApiCallback() {
            mList.add(this);
        }

        public ApiCallback(Object tag) {
            mTag = tag;
            mList.add(this);
        }

        /**
         * 取消所有请求
         */
        public static void cancelAll() {
            for (ApiCallback callback : mList) {
                callback.cancel();
            }
        }

        /**
         * 取消tag请求
         */
        public static void cancel(Object tag) {
            // A null tag cancels nothing; equals is called on the given tag, so a callback whose
            // own tag is null never matches.
            if (tag != null)
                for (ApiCallback callback : mList) {
                    if ((tag.equals(callback.mTag)))
                        callback.cancel();
                }
        }

        /**
         * 取消该请求
         */
        public final void cancel() {
            // Only flags and unregisters; success and failure later see the flag and skip the
            // subclass hooks.
            isCanceled = true;
            mList.remove(this);
        }

        @Override
        public final void success(T t, Response response) {
            try {
                if (!isCanceled) {
                    //非法用户
                    if (t != null && (t instanceof CommonResponse) && ((CommonResponse) t).code == 300) {
                        BusProvider.getInstance().post(new ConflictEvent());
                    } else if (t != null && (t instanceof CommonResponse) && ((CommonResponse) t).code == 301) {
                        BusProvider.getInstance().post(new FreezeStartEvent());
                    } else
                        try {
                            // The inner try keeps an exception thrown in onSuccess from skipping
                            // the mList.remove below.
                            onSuccess(t, response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
                // Runs for canceled and live callbacks alike, so every answered callback leaves
                // the registry.
                mList.remove(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void failure(RetrofitError error) {
            try {
                if (!isCanceled) {
                    // The shared log runs before the subclass hook.
                    commonOnFailure(error);
                    onFailure(error);
                }
                mList.remove(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * 成功回调
         */
        public abstract void onSuccess(T t, Response response);

        /**
         * 失败情况
         */
        public abstract void onFailure(RetrofitError error);

        private void commonOnFailure(RetrofitError error) {
            if (Config.isLog) {
                // Logs under tag chehu only when Config.isLog is set.
                Log.e("chehu", (error).getKind().name() + "\n" + (error).getUrl() + "\n" + (error).getMessage());
            }
        }
    }

    public static abstract class SubscriberWrapper<T> extends Subscriber<T> {
        /**
         * A registry separate from ApiCallback's, shared by all SubscriberWrapper instances.
         */
        private static CopyOnWriteArrayList<SubscriberWrapper> mList = new CopyOnWriteArrayList<>();
        private boolean isCanceled = false;
        private Object mTag = null;

        public SubscriberWrapper() {
            mList.add(this);
        }

        public SubscriberWrapper(Object tag) {
            mTag = tag;
            mList.add(this);
        }

        /**
         * 取消所有请求
         */
        public static void cancelAll() {
            for (SubscriberWrapper callback : mList) {
                callback.cancel();
            }
        }

        /**
         * 取消tag请求
         */
        public static void cancel(Object tag) {
            if (tag != null)
                for (SubscriberWrapper callback : mList) {
                    if ((tag.equals(callback.mTag)))
                        callback.cancel();
                }
        }

        /**
         * 取消该请求
         */
        public final void cancel() {
            isCanceled = true;
            mList.remove(this);
        }

        /**
         * Final and only unregisters. A stream that completes without onNext, as after getObservable's
         * filter, never notifies the caller.
         */
        @Override
        public final void onCompleted() {
            mList.remove(this);
        }

        @Override
        public final void onError(Throwable e) {
            try {
                if (!isCanceled) {
                    commonOnFailure(e);
                    onErrors(e);
                }
                // Unregisters even after cancel, as onNext does.
                mList.remove(this);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public final void onNext(T t) {
            try {
                if (!isCanceled) {
                    //非法用户
                    if (t != null && (t instanceof CommonResponse) && ((CommonResponse) t).code == 300) {
                        BusProvider.getInstance().post(new ConflictEvent());
                    } else
                        try {
                            onNexts(t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
                // Removed after the first item, since a Retrofit call emits a single reply.
                mList.remove(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * 成功回调
         */
        public abstract void onNexts(T t);


        /**
         * 其他异常
         */
        public void onOtherError(Throwable e) {

        }

        /**
         * 请求异常
         */
        public abstract void onRetrofitError(RetrofitError error);

        /**
         * Routes a RetrofitError to the abstract onRetrofitError and anything else, such as a
         * ClassCastException from getObservable's filter, to onOtherError, which does nothing
         * unless overridden.
         */
        protected void onErrors(Throwable throwable) {
            if (throwable instanceof RetrofitError)
                onRetrofitError((RetrofitError) throwable);
            else
                onOtherError(throwable);
        }

        private void commonOnFailure(Throwable error) {
            if (Config.isLog) {
                // A RetrofitError logs its kind, URL and message; other errors log only a
                // non-empty message.
                if (error instanceof RetrofitError)
                    Log.e("chehu", ((RetrofitError) error).getKind().name() + "\n"
                            + ((RetrofitError) error).getUrl() + "\n" + error.getMessage());
                else if (!TextUtils.isEmpty(error.getMessage()))
                    Log.e("chehu", error.getMessage());
            }
        }


    }
}
