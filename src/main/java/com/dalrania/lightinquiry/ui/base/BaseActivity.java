/*
 * Base of the app's screens, wiring what they share. It registers on the event bus and a broadcast
 * receiver for skin changes and app exit, both undone in onDestroy, and drives the Nucleus
 * presenter delegate from the lifecycle callbacks. A screen that returns a layout id gets the
 * loading frame and a presenter from initPresenter. A screen that calls setContentView gets its
 * layout wrapped with a toolbar when it has a title. A static map keyed by class simple name holds
 * actions that must wait for login; doSomethingAfterLogin fills it, and afterExcute drains it when
 * the matching login event arrives.
 */
package com.dalrania.lightinquiry.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.base.LoadingView;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.view.PresenterLifecycleDelegate;

/**
 * Base of the screens. A screen either calls setContentView itself and gets the toolbar
 * (getToolbarTitle, getToolBarRightObject, getToolbar), or returns getLayoutId() and gets the
 * loading frame with a presenter (getPresenter, bindDataToView). A screen annotated with
 * {@code @RequiresPresenter} gets its Nucleus presenter from getPresenter().
 */
public class BaseActivity<T> extends AppCompatActivity implements BaseView<T> {

    //子View拦截滑动返回
    public static boolean mIntercept;

    //登录后要执行的操作,key为发起界面的类名
    private static final Map<String, After> afterLogin = new HashMap<>();

    /**
     * Set to this at the start of onCreate; null before that.
     */
    protected Context mContext;
    /**
     * The runtime subclass; its simple name is the log tag and the key for login-deferred actions.
     */
    protected Class<?> mClass;
    /**
     * Injected from R.id.toolbar as an optional view, so it stays null when the layout has no
     * toolbar; every toolbar step checks for that.
     */
    protected Toolbar mToolbar;
    //状态栏透明,内容顶到状态栏(在super.onCreate之前设置)
    protected boolean isTopTranslation;
    //当前主题(setNewTheme设置),mAskTheme为是否提问主题
    protected int mCurTheme;
    protected boolean mAskTheme;

    /**
     * Assigned by initPresenter and released in onDestroy.
     */
    protected BasePresenter presenter;
    /**
     * loadingView and contanier exist only on the layout-id path; otherwise both stay null, which
     * is why the show methods test loadingView.
     */
    protected LoadingView loadingView;
    protected RelativeLayout contanier;

    /**
     * Only set when getToolBarRightObject returns an object; showRightIcon and hideRightIcon do
     * nothing otherwise.
     */
    private ImageView mRightIcon;
    private boolean canGestureBack = true;
    private boolean isLog = true;
    /**
     * Time of the last toolbar tap in milliseconds, used for double-tap detection.
     */
    private long lastToolbarClick;

    private final PresenterLifecycleDelegate nucleusDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.fromViewClass(getClass()));

    private final BroadcastReceiver skinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The exit action finishes this screen. Every other action is a skin change, and an
            // empty file extra passes null, the default skin.
            if (Config.EXIT_APP_ACTION.equals(intent.getAction())) {
                finish();
                return;
            }
            String file = intent.getStringExtra(CarSkin.class.getSimpleName());
            updateSkin(TextUtils.isEmpty(file) ? null : new CarSkin(file));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mClass = getClass();
        if (isTopTranslation) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Presenter state saved under presenter_state in onSaveInstanceState is handed back before
        // any presenter is fetched.
        if (savedInstanceState != null) {
            nucleusDelegate.onRestoreInstanceState(savedInstanceState.getBundle("presenter_state"));
        }
        // This registration is what lets subclass @Subscribe methods receive events; it is undone
        // in onDestroy.
        BusProvider.getInstance().register(this);
        IntentFilter filter = new IntentFilter(Config.UPDATE_SKIN);
        filter.addAction(Config.EXIT_APP_ACTION);
        // From API 33 a runtime receiver needs an export flag, so it is registered as not
        // exported; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(skinReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(skinReceiver, filter);
        }
        if (getLayoutId() != 0) {
            // super.setContentView skips this class's override, so this path never gets the
            // toolbar wrapper.
            super.setContentView(R.layout.frame_base_activity_layout);
            contanier = (RelativeLayout) findViewById(R.id.contanier);
            loadingView = (LoadingView) findViewById(R.id.loading);
            contanier.addView(View.inflate(this, getLayoutId(), null), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Injection runs after the layout is added so the views exist; initView and
            // initPresenter then see bound fields.
            ButterKnife.inject(this);
            initView();
            initPresenter();
        }
    }

    /**
     * Puts the toolbar above a layout that has none (when the screen has a title), then binds the
     * views and sets up the toolbar.
     */
    @Override
    public void setContentView(int layoutResID) {
        View content = getLayoutInflater().inflate(layoutResID, null);
        // Example: a layout without R.id.toolbar and with a non-null title ends up inside
        // base_toolbar_layout. With a null title the layout is used as is and mToolbar stays null.
        if (content.findViewById(R.id.toolbar) == null && getToolbarTitle() != null) {
            LinearLayout wrapper = (LinearLayout) getLayoutInflater().inflate(R.layout.base_toolbar_layout, null);
            wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content = wrapper;
        }
        content.setFitsSystemWindows(isFitSystemWindows());
        super.setContentView(content);
        // Injection must come before initToolbar, which reads the injected mToolbar.
        ButterKnife.inject(this);
        initToolbar();
        // Extras are passed on only after the layout and toolbar exist, so subclasses may fill
        // views from them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // onPostCreate puts the activity title back on the toolbar: keep a title set here
        if (mToolbar != null) {
            setTitle(mToolbar.getTitle());
        }
    }

    //启动参数,布局和标题栏建好后调用
    protected void getBundleExtras(Bundle extras) {
    }

    private void initToolbar() {
        if (mToolbar == null) {
            return;
        }
        String title = getToolbarTitle();
        setSupportActionBar(mToolbar);
        // A null title is shown as empty text.
        setTitle(title == null ? "" : title);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mToolbar.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            // Each tap updates lastToolbarClick, so taps at 1000, 1250 and 1500 ms fire the
            // double-tap hook twice.
            if (now - lastToolbarClick < 300) {
                onToolBarDoubleClick();
            }
            lastToolbarClick = now;
        });
        OnToolBarRightObject right = getToolBarRightObject();
        if (right != null) {
            View rightView = View.inflate(this, R.layout.toolbar_right_layout, null);
            TextView tv = (TextView) rightView.findViewById(R.id.tv);
            mRightIcon = (ImageView) rightView.findViewById(R.id.iv);
            tv.setText(right.text);
            tv.setVisibility(right.showText ? View.VISIBLE : View.GONE);
            // A value of zero or less keeps the icon from the right-hand layout.
            if (right.iconRes > 0) {
                mRightIcon.setImageResource(right.iconRes);
            }
            mRightIcon.setVisibility(right.showIcon ? View.VISIBLE : View.GONE);
            rightView.setOnClickListener(right.onClickListener);
            mToolbar.addView(rightView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }
        // Runs last, so a subclass sees the finished toolbar, right-hand view included.
        getToolbar(mToolbar);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The hook runs only for screens that name a store.
        if (getSharePreferenceName() != null) {
            onSharePreferenceinitOK();
        }
    }

    /** Shows the guide image the first time this screen opens; a tap hides it. */
    protected void firstShowPage(ImageView guide) {
        String key = "firstShow_" + getClass().getSimpleName();
        // Defaults to true for a screen never opened. The flag is written false at once, so the
        // guide shows on the first call only, whether it is tapped or not.
        boolean first = Hawk.get(key, true);
        guide.setVisibility(first ? View.VISIBLE : View.GONE);
        guide.setOnClickListener(v -> v.setVisibility(View.GONE));
        Hawk.put(key, false);
    }

    //需要读取本地存储(Hawk)的界面返回存储名,读取就绪后调用onSharePreferenceinitOK
    protected String getSharePreferenceName() {
        return null;
    }

    protected void onSharePreferenceinitOK() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        nucleusDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing tells the delegate whether the screen is going away for good or only
        // pausing.
        nucleusDelegate.onPause(isFinishing());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putBundle("presenter_state", nucleusDelegate.onSaveInstanceState());
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        // Matches the registration in onCreate.
        unregisterReceiver(skinReceiver);
        if (presenter != null) {
            // destoryView is called and the field cleared before the activity's own teardown.
            presenter.destoryView();
            presenter = null;
        }
        super.onDestroy();
    }

    //region 标题栏
    //标题,返回null时不加标题栏
    protected String getToolbarTitle() {
        return null;
    }

    //标题栏右侧的文字/图标
    protected OnToolBarRightObject getToolBarRightObject() {
        return null;
    }

    //双击标题栏
    protected void onToolBarDoubleClick() {
    }

    //标题栏建好后调用,可以往里加View
    protected void getToolbar(Toolbar toolbar) {
    }

    protected void showRightIcon() {
        if (mRightIcon != null) {
            mRightIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRightIcon() {
        if (mRightIcon != null) {
            mRightIcon.setVisibility(View.GONE);
        }
    }

    protected boolean isFitSystemWindows() {
        return true;
    }

    protected void setNewTheme(int themeId) {
        mCurTheme = themeId;
        mAskTheme = themeId == R.style.AppTheme_ASK;
        setTheme(themeId);
    }

    //换肤,收到换肤广播时调用,null为默认皮肤
    protected void updateSkin(CarSkin carSkin) {
    }

    public static void setButtonTheme(TextView button) {
        button.setBackgroundResource(R.drawable.button_theme_bg);
        button.setTextColor(button.getResources().getColor(R.color.white));
    }
    //endregion

    public void setCanGestureBack(boolean canGestureBack) {
        this.canGestureBack = canGestureBack;
    }

    protected void setLog(boolean isLog) {
        this.isLog = isLog;
    }

    protected void L(String msg) {
        L(msg, isLog);
    }

    protected void L(String msg, boolean show) {
        if (show) {
            // The tag is the subclass's simple name; with show false nothing is logged.
            Log.d(mClass.getSimpleName(), msg);
        }
    }

    //停止本界面的网络请求
    protected void stopNet() {
    }

    //region 账号
    public Account getAccount() {
        // Null when no account has been stored under Config.Account.
        return Hawk.get(Config.Account);
    }

    //信鸽推送的token
    protected String getToken() {
        return Hawk.get(Config.xinGeToken);
    }

    //友盟推送的token
    protected String getUmengToken() {
        return Hawk.get("umengToken");
    }

    private static boolean isLogin() {
        // Reads the stored account on every call, so a login saved elsewhere is seen at once.
        Account account = Hawk.get(Config.Account);
        return account != null && account.loginState;
    }

    /**
     * Runs before (if any), then after when logged in; otherwise opens the login screen, and after
     * runs once the login of this flagClass succeeds (see afterExcute).
     */
    public static void doSomethingAfterLogin(@NonNull Context ctx, @Nullable Before before, @NonNull After after, @NonNull Class<?> flagClass) {
        // before runs on every call, logged in or not.
        if (before != null) {
            before.run();
        }
        if (isLogin()) {
            after.run();
        } else {
            // One pending action per class name: a second call before login replaces the first.
            afterLogin.put(flagClass.getSimpleName(), after);
            // Named, not imported: the login screen itself stands on this class.
            Intent intent = new Intent().setClassName(ctx, "com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty");
            // The login screen gets the key as the from extra; afterExcute matches it against the
            // event's from.
            intent.putExtra("from", flagClass.getSimpleName());
            if (!(ctx instanceof android.app.Activity)) {
                // Starting an activity from a non-Activity context needs a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
        }
    }

    //从推送等非界面处调用
    public static void doSomethingAfterLoginServer(@NonNull Context ctx, @Nullable Before before, @NonNull After after, @NonNull Class<?> flagClass) {
        // Same behaviour; the flag above already covers non-Activity contexts.
        doSomethingAfterLogin(ctx, before, after, flagClass);
    }

    //登录成功后执行target发起的操作
    public static void afterExcute(LoginStatusEvent e, Class<?> target) {
        // For example, a login event with from "CarCertification" runs and removes only the action
        // stored under that name; a logout or any other name leaves the map as it is.
        if (e.isLogin && TextUtils.equals(e.from, target.getSimpleName())) {
            // Removed before it runs, so each stored action runs at most once.
            After after = afterLogin.remove(target.getSimpleName());
            if (after != null) {
                after.run();
            }
        }
    }

    //登录状态变化,需要的界面重写并加@Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
    }

    protected void onLoginStatusUpdateUse(LoginStatusEvent e, Class<?> target) {
        afterExcute(e, target);
    }
    //endregion

    //region 跳转
    public static void startAty(Context ctx, Class<?> target) {
        ctx.startActivity(new Intent(ctx, target));
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void jumpActivity(Bundle bundle, Class<?> clazz) {
        readyGo(clazz, bundle);
    }
    //endregion

    public Context getContext() {
        return this;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int id) {
        return (V) findViewById(id);
    }

    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Reads the internal dimen id by reflection; if any step fails, the height stays 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Field field = c.getField("status_bar_height");
            statusBarHeight = getResources().getDimensionPixelSize(Integer.parseInt(field.get(c.newInstance()).toString()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    //region 布局+Presenter的界面
    //返回布局时,界面放进加载框里,并创建Presenter
    public int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    /**
     * The screen's presenter. Screens with a layout id return theirs; for the others this is the
     * presenter named by {@code @RequiresPresenter}.
     */
    @SuppressWarnings("unchecked")
    public <P> P getPresenter() {
        // Returns whatever the delegate holds, cast unchecked to the caller's expected type, so a
        // wrong type fails where the value is used.
        return (P) nucleusDelegate.getPresenter();
    }

    //(重新)创建Presenter并加载数据
    protected void initPresenter() {
        // Reads getPresenter again on each call, so calling this again replaces the field and
        // calls initNetData once more.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.initNetData();
        } else {
            // Without a presenter nothing is loaded, so the content is shown right away.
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
        // The container is shown only on the layout-id path, where loadingView and contanier are
        // both set.
        if (loadingView != null) {
            loadingView.hideLoading();
            contanier.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNullView() {
        // An empty result only hides the loading view; no separate empty view is shown.
        hideLoadingView();
    }
    //endregion
}
