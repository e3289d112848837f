/*
 * Base activity for screens that host fragments. On creation it keeps itself as the context and
 * keeps its runtime class, for subclasses to use. It also offers shared helpers: reading the
 * stored account from Hawk, starting activities with or without a result, passing login-gated
 * actions to BaseActivity, and measuring the status bar.
 */
package com.dalrania.lightinquiry.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

public class BaseFragmentActivity extends FragmentActivity {

    protected Context mContext;
    protected Class<?> mClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and mClass are only set here, so subclasses must call super.onCreate before
        // using them.
        mContext = this;
        mClass = getClass();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private static final Object TAG = BaseFragmentActivity.class.getSimpleName();

    //account
    public final Account getAccount() {
        // Returns whatever Hawk holds under the Config.Account key, which may be null if no
        // account has been saved.
        return Hawk.get(Config.Account);
    }

    /**
     * Static so callers without an activity instance can start a screen from any context they
     * hold.
     */
    public static void startAty(Context ctx, Class<?> target) {
        ctx.startActivity(new Intent(ctx, target));
    }

    //跳转至一个新的activity
    protected final void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    //跳转至一个新的activity,并等待带参数的返回结果
    protected final void readyGoForResult(Class<?> clazz, int requestCode) {
        // The same requestCode is handed back to onActivityResult so the reply can be matched to
        // this call.
        startActivityForResult(new Intent(this, clazz), requestCode);
    }


    //检查是否需要登录
    public static void doSomethingAfterLogin(@NonNull Context ctx, @Nullable Before before, @NonNull After after, @NonNull Class<?> flagClass) {
        // Forwards to BaseActivity so the login check works the same way in every base class.
        BaseActivity.doSomethingAfterLogin(ctx, before, after, flagClass);
    }

    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Reflection reads the integer resource id stored in the status_bar_height field of
            // the platform's internal dimen class, then resolves it to pixels. If any step throws,
            // the trace is printed and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return statusBarHeight;
    }
}
