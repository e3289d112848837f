/*
 * ViewHolder base that binds ButterKnife-annotated fields from the item view and keeps the item's
 * context and its own runtime class. It forwards login-gated actions and login status events to
 * static helpers in BaseActivity. onClick and onLoginStatusUpdateShow are empty hooks that
 * subclasses override when needed.
 */
package com.dalrania.lightinquiry.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;

public abstract class BaseHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected Class<?> mClass;

    public BaseHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mClass = getClass();
        // Binding happens in the base constructor, so annotated subclass fields are already filled
        // when the subclass constructor body runs.
        ButterKnife.inject(this, itemView);
    }

    /**
     * @param itemView
     * @param needParam 不用修改传参数参数
     */
    public BaseHolder(View itemView, boolean needParam) {
        this(itemView);
        // Calling this overload gives the item the full parent width and its content height,
        // replacing the layout params it got when it was inflated.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    //检查是否需要登录
    protected final void doSomethingAfterLogin(@NonNull Context ctx, @Nullable Before before, @NonNull After after, @NonNull Class<?> flagClass) {
        BaseActivity.doSomethingAfterLogin(ctx, before, after, flagClass);
    }

    //注册了就需要使用
    protected final void onLoginStatusUpdateUse(LoginStatusEvent e, Class<?> target) {
        BaseActivity.afterExcute(e, target);
    }

    public void onClick(View v) {
        //有需要则重写
    }

    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        //有需要则重写
    }
}
