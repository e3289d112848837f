/*
 * Gives screen fragments a shared lifecycle. onCreate reads the arguments and any restored
 * presenter state, then registers on the event bus. onCreateView picks one of two layout paths, by
 * whether getLayoutId() is non-zero, and onActivityCreated runs that path's setup hooks in a fixed
 * order. A nucleus delegate keeps the presenter across state saves and is driven from onResume,
 * onPause and onSaveInstanceState. The visibility hooks combine the resume state with the pager's
 * user-visible hint. The BaseView loading methods act on the loading frame only when it was
 * inflated.
 */
package com.dalrania.lightinquiry.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.base.LoadingView;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.view.PresenterLifecycleDelegate;

/**
 * Base of the fragments. A fragment either returns setLayout() and fills itself in
 * initWidget()/initData(View), or returns getLayoutId() and gets the loading frame with a
 * presenter (getPresenter, initView, bindDataToView). onRealResume/onRealPause follow what the
 * user really sees (resumed and the visible page of a pager).
 */
public class BaseFragment<T> extends Fragment implements BaseView<T> {

    /**
     * Set in onCreate, where mContext is the same object as mActivity; mRootView is set in
     * onCreateView and is either the loading frame or the subclass's own layout.
     */
    protected Context mContext;
    protected Activity mActivity;
    protected Class<?> mClass;
    protected View mRootView;

    /**
     * These four are only filled on the getLayoutId() path; on the setLayout() path they stay
     * null, which is why the loading methods check loadingView first.
     */
    protected View view;
    protected RelativeLayout contanier;
    protected LoadingView loadingView;
    protected BasePresenter presenter;
    /** The toolbar's height; anim(View) slides views in from above it. */
    protected int mToolBarSize;

    /**
     * Logging through L() is on unless a subclass calls setLog(false).
     */
    private boolean isLog = true;

    private final PresenterLifecycleDelegate nucleusDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.fromViewClass(getClass()));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = mActivity;
        mClass = getClass();
        // Reads the key that onSaveInstanceState writes, so both places must use the same
        // "presenter_state" string.
        if (savedInstanceState != null) {
            nucleusDelegate.onRestoreInstanceState(savedInstanceState.getBundle("presenter_state"));
        }
        if (getArguments() != null) {
            onArguments(getArguments());
        }
        // Paired with the unregister at the start of onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // The frame layout supplies contanier and the loading view; the subclass layout is
            // inflated without attaching and then added to contanier, filling it in both
            // directions.
            view = inflater.inflate(R.layout.frame_base_activity_layout, container, false);
            contanier = (RelativeLayout) view.findViewById(R.id.contanier);
            loadingView = (LoadingView) view.findViewById(R.id.loading);
            contanier.addView(inflater.inflate(getLayoutId(), contanier, false), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView = view;
        } else {
            mRootView = inflater.inflate(setLayout(), container, false);
        }
        // Injection runs on mRootView, which on the frame path is the outer frame; ids in the
        // subclass layout are still found because they sit inside contanier.
        ButterKnife.inject(this, mRootView);
        // initWidget runs only on the setLayout() path, after injection, so the bound fields are
        // already set.
        if (getLayoutId() == 0) {
            initWidget();
        }
        // Read before anim(), so an override of anim can use the toolbar height.
        mToolBarSize = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        anim(mRootView);
        return mRootView;
    }

    // the entry animation of the new view; none by default
    protected void anim(View v) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getLayoutId() != 0) {
            // The presenter is started last, so its first data load finds the views and listeners
            // already in place.
            initView();
            initListener();
            initPresenter();
        } else {
            initData(mRootView);
        }
        // Nothing is read here: a non-null name only makes onSharePreferenceinitOK run at once.
        if (getSharePreferenceName() != null) {
            onSharePreferenceinitOK();
        }
    }

    //需要读取本地存储(Hawk)的界面返回存储名,读取就绪后调用onSharePreferenceinitOK
    protected String getSharePreferenceName() {
        return null;
    }

    protected void onSharePreferenceinitOK() {
    }

    @Override
    public void onResume() {
        super.onResume();
        nucleusDelegate.onResume(this);
        // If this fragment is an off-screen pager page, onRealResume waits until
        // setUserVisibleHint(true) arrives.
        if (getUserVisibleHint()) {
            onRealResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A finishing activity is passed on as the final pause, so the delegate can drop the
        // presenter.
        nucleusDelegate.onPause(getActivity().isFinishing());
        if (getUserVisibleHint()) {
            onRealPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Computed before super updates the hint; afterwards both sides would always be equal.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is not resumed, onResume and onPause handle the hooks instead.
        // Example: a pager swipes to this resumed page, so the hint goes from false to true, and
        // onUserVisible then onRealResume run; swiping away runs onRealPause.
        if (changed && isResumed()) {
            if (isVisibleToUser) {
                onUserVisible();
                onRealResume();
            } else {
                onRealPause();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", nucleusDelegate.onSaveInstanceState());
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        // destoryView comes before super.onDestroy, and the field is cleared so no later callback
        // reaches the old presenter.
        if (presenter != null) {
            presenter.destoryView();
            presenter = null;
        }
        super.onDestroy();
    }

    //region 自己填充的Fragment
    protected int setLayout() {
        return 0;
    }

    //参数,onCreate时有参数则调用
    protected void onArguments(Bundle arguments) {
    }

    protected void initWidget() {
    }

    protected void initData(View view) {
    }

    //可见且在前台
    protected void onRealResume() {
    }

    protected void onRealPause() {
    }

    //翻页后变为可见
    protected void onUserVisible() {
    }
    //endregion

    //region 账号与登录
    public Account getAccount() {
        // Returns whatever Hawk holds under Config.Account, or null when nothing is stored.
        return Hawk.get(Config.Account);
    }

    protected final void doSomethingAfterLogin(@NonNull Context ctx, @Nullable Before before, @NonNull After after, @NonNull Class<?> flagClass) {
        BaseActivity.doSomethingAfterLogin(ctx, before, after, flagClass);
    }

    //登录状态变化,需要的Fragment重写并加@Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
    }

    protected void onLoginStatusUpdateUse(LoginStatusEvent e, Class<?> target) {
        BaseActivity.afterExcute(e, target);
    }
    //endregion

    protected void setLog(boolean isLog) {
        this.isLog = isLog;
    }

    protected void L(String msg) {
        if (isLog) {
            // The log tag is the concrete subclass's simple name, taken from mClass.
            Log.d(mClass.getSimpleName(), msg);
        }
    }

    //停止本界面的网络请求
    protected void stopNet() {
    }

    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Looks up the framework's internal dimension class by reflection; the field's value
            // is a resource id, which is parsed and resolved to pixels. Any failure along the way
            // leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Field field = c.getField("status_bar_height");
            statusBarHeight = getResources().getDimensionPixelSize(Integer.parseInt(field.get(c.newInstance()).toString()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    protected void readyGo(Class<?> clazz) {
        jumpActivity(null, clazz);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        jumpActivity(bundle, clazz);
    }

    public void jumpActivity(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        // Extras are only added when a bundle is given, so readyGo(clazz) starts the activity with
        // a plain intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int id) {
        // The cast is unchecked, so a wrong target type fails only where the caller assigns the
        // result; it searches from mRootView, so it works only after onCreateView.
        return (V) mRootView.findViewById(id);
    }

    //region 布局+Presenter的Fragment
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * The fragment's presenter. Fragments with a layout id return theirs; for the others this is
     * the presenter named by {@code @RequiresPresenter}.
     */
    @SuppressWarnings("unchecked")
    public <P> P getPresenter() {
        return (P) nucleusDelegate.getPresenter();
    }

    protected void initPresenter() {
        presenter = getPresenter();
        // Without a presenter nothing would end the loading state, so the success view is shown
        // straight away.
        if (presenter != null) {
            presenter.initNetData();
        } else {
            showSuccessView();
        }
    }

    @Override
    public void bindDataToView(T t) {
    }

    @Override
    public void bindMoreDataToView(T t) {
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.showError();
        }
    }

    @Override
    public void showSuccessView() {
        if (loadingView != null) {
            // Besides hiding the loading view, this makes contanier, which holds the subclass
            // layout, visible.
            loadingView.hideLoading();
            contanier.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNullView() {
        // Only hides the loading view; unlike showSuccessView, it leaves contanier's visibility as
        // it is.
        hideLoadingView();
    }
    //endregion
}
