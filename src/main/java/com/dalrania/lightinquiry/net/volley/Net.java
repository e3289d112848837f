package com.dalrania.lightinquiry.net.volley;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.utils.NetHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the requests that name a bare path: the base URL is Config.HOST, read when the request is
 * built. The REQUEST and RESPONSE classes come from the subclass's type arguments.
 */
public abstract class Net<REQUEST, RESPONSE> extends NetSetter<REQUEST, RESPONSE> {

    public Net(String path, String method) {
        super();
        mBaseUrl = Config.HOST;
        mPath = path;
        mMethod = "get".equalsIgnoreCase(method) ? Request.Method.GET : Request.Method.POST;
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class) type).getGenericSuperclass();
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        mRequestClass = (Class<REQUEST>) args[0];
        mResponseClass = (Class<RESPONSE>) args[1];
    }

    public Net<REQUEST, RESPONSE> setParameter(REQUEST param) {
        setParam(param);
        return this;
    }

    @Override
    public Net<REQUEST, RESPONSE> setLog(boolean log) {
        super.setLog(log);
        return this;
    }

    @Override
    public Net<REQUEST, RESPONSE> setToast(boolean toast) {
        super.setToast(toast);
        return this;
    }

    /**
     * Keeps the last reply of this URL and delivers it before the network reply.
     */
    public Net<REQUEST, RESPONSE> setCacheForPrevious(boolean cache) {
        mCache = mCache || cache;
        return this;
    }

    /**
     * Keeps the last reply of this URL, so that the caller has data when the network fails (it is
     * delivered before the network reply, as with setCacheForPrevious).
     */
    public Net<REQUEST, RESPONSE> setCacheForFailure(boolean cache) {
        mCache = mCache || cache;
        return this;
    }

    /** setCallBack for a request not bound to a screen (it then answers on the application). */
    public void setCallbacks(final NetHelper.NetCallback<? super RESPONSE> callback) {
        if (bindType < 0) {
            bind(App.getInstance());
        }
        setCallBack(callback);
    }

    public NetSetter<REQUEST, RESPONSE> bind(Activity activity) {
        mActivity = activity;
        mContext = activity;
        mRequestTag = activity;
        bindType = BIND_ATY;
        return this;
    }

    public NetSetter<REQUEST, RESPONSE> bind(Fragment fragment) {
        mFragment = fragment;
        mContext = fragment.getActivity();
        mRequestTag = fragment;
        bindType = BIND_FRG;
        return this;
    }

    public NetSetter<REQUEST, RESPONSE> bind(Context context) {
        mContext = context;
        mRequestTag = context;
        bindType = BIND_CTX;
        return this;
    }
}
