/*
 * Generic base for non-view helper classes. It records its runtime class and forwards login-gated
 * actions and login status events to BaseActivity's static helpers. onLoginStatusUpdateShow is an
 * empty hook that subclasses may override.
 */
package com.dalrania.lightinquiry.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;

public class BaseManager<MANAGER> {
    protected Context mContext;
    protected Class<?> mClass;
    protected Class<MANAGER> SubManagerClass;

    public BaseManager() {
        // getClass resolves at runtime, so mClass holds the concrete subclass, not BaseManager.
        mClass = getClass();
    }


    protected final void doSomethingAfterLogin(@NonNull Context ctx, @Nullable Before before, @NonNull After after, @NonNull Class<?> flagClass) {
        BaseActivity.doSomethingAfterLogin(ctx, before, after, flagClass);
    }

    //注册了就需要使用
    protected final void onLoginStatusUpdateUse(LoginStatusEvent e, Class<?> target) {
        BaseActivity.afterExcute(e, target);
    }

    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
    }

}
