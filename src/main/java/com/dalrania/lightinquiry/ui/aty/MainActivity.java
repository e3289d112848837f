/*
 * Hosts the home screen: a sliding side menu over two tabbed fragments (scan/ask-answer and
 * discover), a bottom tab bar that can be skinned from image files, and an ask popup. It also
 * manages the account stored in Hawk under Config.Account. On start it makes sure an account
 * exists, falling back to the placeholder id "0", and gets a temporary account id once the network
 * connects. It also sends the push token, the daily score request and the car certification query
 * to the server. Otto events from elsewhere in the app arrive at the @Subscribe methods, which
 * refresh the menu, fragments, score or default car, or start logout. Conflict and freeze notices
 * arrive as intent extras through onCreate or onNewIntent; each logs out to a temporary account
 * before showing a non-cancellable dialog, and flags are saved so a recreated activity repeats the
 * logout.
 */
package com.dalrania.lightinquiry.ui.aty;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Event;
import com.dalrania.lightinquiry.bean.banner.BannerBean;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.DefaultCarBean;
import com.dalrania.lightinquiry.bean.normalBean.QueryCarResponse;
import com.dalrania.lightinquiry.frame.ui.activity.IntegralAty;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CarCertificationGetRequest;
import com.dalrania.lightinquiry.net.request.ClearTokenRequest;
import com.dalrania.lightinquiry.net.request.CreateTempAccountRequest;
import com.dalrania.lightinquiry.net.request.EveryDayScoreRequest;
import com.dalrania.lightinquiry.net.request.ScoreRequest;
import com.dalrania.lightinquiry.net.request.UpdateUserTokenRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.mine.UserLevelRefreshResponse;
import com.dalrania.lightinquiry.net.status.NetChangeObserver;
import com.dalrania.lightinquiry.net.status.NetStateReceiver;
import com.dalrania.lightinquiry.net.status.NetUtils;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty_Three;
import com.dalrania.lightinquiry.ui.aty.advisory.PollQuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.LotteryAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.AddCarForSearchEvent;
import com.dalrania.lightinquiry.ui.event.ClearTokenEvent;
import com.dalrania.lightinquiry.ui.event.ConflictEvent;
import com.dalrania.lightinquiry.ui.event.FreezeEvent;
import com.dalrania.lightinquiry.ui.event.FreezeStartEvent;
import com.dalrania.lightinquiry.ui.event.HideTipViewEvent;
import com.dalrania.lightinquiry.ui.event.LoginGuideEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.LogoutEvent;
import com.dalrania.lightinquiry.ui.event.MessageBadgeEvent;
import com.dalrania.lightinquiry.ui.event.OnMainAtyActionBeforeFinish;
import com.dalrania.lightinquiry.ui.event.RefreshDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.RefreshHomeFrgAskEvent;
import com.dalrania.lightinquiry.ui.event.RefreshUmengUpdateBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RemoveMonitorAfterLogoutEvent;
import com.dalrania.lightinquiry.ui.event.RequestWeatherEvent;
import com.dalrania.lightinquiry.ui.event.ResetBadgeViewEvent;
import com.dalrania.lightinquiry.ui.event.ResetMenuLeftEvent;
import com.dalrania.lightinquiry.ui.event.RetainScoreEvent;
import com.dalrania.lightinquiry.ui.event.UpdateMessageLabelEvent;
import com.dalrania.lightinquiry.ui.event.UpdateUserHeadEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.frg.home.AskAnswerFragment;
import com.dalrania.lightinquiry.ui.frg.home.FoundFragment;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.view.SlidingMenuQQ;
import com.dalrania.lightinquiry.ui.view.manager.SkinManager;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.dalrania.lightinquiry.ui.widget.baidusound.BaiduSoundAtyNew;
import com.dalrania.lightinquiry.ui.widget.main.MainMenuWidget;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import retrofit.RetrofitError;

/**
 * Implements SlidingMenuQQ.OnStateChangedListener so change(boolean) is called whenever the side
 * menu opens or closes.
 */
public class MainActivity extends BaseActivity implements SlidingMenuQQ.OnStateChangedListener {
    /**
     * Intent extra key; a true value makes onCreate or onNewIntent show the freeze dialog.
     */
    public static final String FREEZE = "freeze";
    /**
     * Intent extra key for the notification id that the freeze dialog cancels; -1 means there is
     * none.
     */
    public static final String FreezeNotifyId = "FreezeNotifyId";
    /**
     * Intent extra key asking for the login-conflict dialog; it is checked before FREEZE, so it
     * wins when both are set.
     */
    public static final String CONFLICT = "conflict";
    public static final String BottomLayoutIndex = "currentBottomIndex";//底部三个按钮 当前选择哪一个索引
    /**
     * Set at the start of onCreate and cleared in onDestroy; being static, it reflects the last
     * instance created or destroyed.
     */
    public static boolean isCreated = false;
    /**
     * Tags passed to replace when each tab's fragment is first added.
     */
    private static final String TAG_ASK_ANSWER_FRAGMENT = "TAG_ASK_ANSWER_FRAGMENT";
    private static final String TAG_FOUND_FRAGMENT = "TAG_FOUND_FRAGMENT";
    /**
     * Values stored in mCurFragment; the skin background and tab-icon code choose images by them.
     */
    private static final int FRAG_TAG_ASK_ANSWER = 0;
    private static final int FRAG_TAG_FOUND = 1;
    private static final int REQUEST_CODE_WRITE_SETTINGS = 2;
    /**
     * Request code that onRequestPermissionsResult matches for the CALL_PHONE prompt raised by
     * onCall.
     */
    private static final int REQUEST_CODE_ASK_CALL_PHONE = 100;
    private static long DOUBLE_CLICK_TIME = 0;
    /**
     * Copied from the FreezeNotifyId extra; -1 means no notification to cancel.
     */
    int freezeNotifyId = -1;
    /**
     * Freeze dialog message from the "caption" extra; null or empty falls back to the built-in
     * text.
     */
    String freezeContent;
    /**
     * isConflict and isFreeze become true once their dialog is shown and are written by
     * onSaveInstanceState, so a recreated activity logs out again.
     */
    boolean isConflict;
    boolean isFreeze;
    /**
     * Guards against a second dialog of the same kind while one is up; each dialog's dismiss
     * listener resets its flag.
     */
    boolean isConflictDialogShow;
    boolean isFreezeDialogShow;
    /**
     * Support fragment manager set in initData; the tab handlers skip every fragment transaction
     * while it is null.
     */
    private FragmentManager manager;
    /**
     * -1 until a tab is clicked, then FRAG_TAG_ASK_ANSWER or FRAG_TAG_FOUND.
     */
    private int mCurFragment = -1;
    private ImageView mAskIV, mFoundIV, mScanIV;
    private TextView mFoundTV, mScanTV;
    private Dialog mPopDialog;//首页问答、扫码和发现pop弹出
    /**
     * Main-looper handler created lazily by showQuestionPop to post the delayed popup.
     */
    private Handler mHandler;
    /**
     * Kept so onDestroy can unregister the same observer instance.
     */
    private NetChangeObserver mNetObserver;
    /**
     * Each fragment is created on the first selection of its tab, then only shown or hidden on
     * later switches.
     */
    private AskAnswerFragment mAskAnswerFragment;
    private FoundFragment mFoundFragment;
    private SlidingMenuQQ mSlidingMenuQQ;
    private MainMenuWidget mMainMenuWidget;


    private ImageView mBottomTabSkinBg;//底部三个按钮皮肤背景
    private View mBottomTabView;//底部三个按钮默认背景
    private ImageView mBottomTabSkinIcon;//底部三个按钮右边皮肤icon
    /**
     * Skin tab icons decoded from the skin's files in updateSkin(MainSkin); bottomTabStatus uses
     * them only when all four scan and discover drawables are non-null.
     */
    private BitmapDrawable mSkinTabScanNorDrawable;
    private BitmapDrawable mSkinTabScanSelDrawable;
    private BitmapDrawable mSkinTabAskNorDrawable;
    private BitmapDrawable mSkinTabAskSelDrawable;
    private BitmapDrawable mSkinTabFoundNorDrawable;
    private BitmapDrawable mSkinTabFoundSelDrawable;
    /**
     * Colours parsed from the skin's colour strings and applied to the tab labels by
     * bottomTabStatus.
     */
    private int mSkinTabTextNorColor;
    private int mSkinTabTextSelColor;
    private CarSkin.MainSkin mainSkin;//皮肤信息


    /**
     * Puts the requested tab under Config.StartTab; goToTargetPager maps 0 to scan and 2 to
     * discover. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startAtyForPush(Context ctx, int tab) {
        Intent intent1 = new Intent(ctx, MainActivity.class);
        intent1.putExtra(Config.StartTab, tab);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent1);
    }

    /**
     * Sets FREEZE, the notification id and the message under "caption", which
     * fromBackgroundConflictOrFreeze and onNewIntent read back.
     */
    public static void startAtyForFreeze(Context ctx, int freezeNotifyId, String content) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.putExtra(FREEZE, true);
        intent.putExtra(FreezeNotifyId, freezeNotifyId);
        intent.putExtra("caption", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void launcher(Activity activity){
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already in place while the base class sets
        // itself up.
        isTopTranslation = true;
        isCreated = true;
        super.onCreate(savedInstanceState);
        setCanGestureBack(false);
        setLog(false);
        BusProvider.getInstance().post(new LoginGuideEvent(LoginGuideEvent.STATE_MAIN_FINISH));
        setContentView(R.layout.act_main);
        initViews();
        initData();
        // Clearing the discover label makes onClickFoundTab pass its isSelected check. Trace:
        // onClickFoundTab creates FoundFragment and selects discover; onClickScanTab then creates
        // AskAnswerFragment, hides FoundFragment and leaves mCurFragment at FRAG_TAG_ASK_ANSWER
        // with the scan theme. Both fragments exist and the scan tab is shown.
        mFoundTV.setSelected(false);
        onClickFoundTab(mFoundTV);
        onClickScanTab(mScanTV);
        // Starts a Baidu location request; its listener stores the city and stops the client after
        // the first result.
        initBDloc();
        // Runs on every reported connection. It registers push while Config.pushNoEnable is unset
        // and retries a temporary account while the stored id is the placeholder "0". It also
        // requests the daily score for a logged-in user.
        NetStateReceiver.registerObserver(mNetObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                if (Hawk.get(Config.pushNoEnable) == null && (Hawk.get(Config.xinGeToken) == null || Hawk.get(Config.xinGeToken) != null))
                    XGPushManager.registerPush(getApplicationContext());
                if (Hawk.get(Config.Account) != null && "0".equalsIgnoreCase(((Account) Hawk.get(Config.Account)).accountId)) {
                    requestTempAccountIdForSlient();//发现静默准帐号登录则立即发起登录请求
                }
                if (getAccount().loginState) {
                    requestScore(null);// 发现每天首次登录立即发起每日积分请求
                }
            }

            @Override
            public void onNetDisConnect() {
            }
        });
        // Captured as final so the runnable below can read the launch extras.
        final Intent intent = getIntent();
        // A restored state with a saved conflict or freeze flag means the activity was recreated
        // after one; it logs out again and posts LogoutEvent, which onLogout answers by opening
        // login and finishing.
        Runnable runnable = () -> {
            if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) { // activity 被回收
                appLogout();
                BusProvider.getInstance().post(new LogoutEvent());
            } else if (savedInstanceState != null && savedInstanceState.getBoolean("isFreeze", false)) { // activity 被回收
                appLogout();
                BusProvider.getInstance().post(new LogoutEvent());
            }
            fromBackgroundConflictOrFreeze(intent);
        };

        // A logged-in or temporary account is used as it is; otherwise a placeholder account with
        // id "0" is stored first, so later reads always find an account.
        if (Hawk.get(Config.Account) != null && (((Account) Hawk.get(Config.Account)).loginState || ((Account) Hawk.get(Config.Account)).isCreateTempAccount)) {
            runnable.run();
        } else {
            Account account = new Account();
            account.isCreateTempAccount = false;
            account.accountId = "0";
            Hawk.put(Config.Account, account);

            runnable.run();
            // Registering the network receiver lets onNetConnected call
            // requestTempAccountIdForSlient once a connection is reported.
            NetStateReceiver.registerNetworkStateReceiver(mContext);
        }

        // The placeholder id "0" is never sent with the push token.
        if (!(getAccount().accountId.equalsIgnoreCase("0"))) {
            updateToken(getAccount().accountId, getToken());
        }
        if (getAccount().loginState) {
            requestScore(null);// 发现每天首次登录立即发起每日积分请求
        }

        //首页跳转到目标tab
        final Bundle extras = intent.getExtras();
        // Bundle.getInt returns 0 when StartTab is absent, so any extras bundle without it still
        // selects the scan tab; with null extras tabIndex keeps its earlier value.
        if (null != extras) {
            tabIndex = extras.getInt(Config.StartTab);
        }
        // Runs after the default scan selection, so a requested discover tab overrides it.
        goToTargetPager();
    }

    /**
     * -1 means no tab was requested; otherwise it holds the last StartTab read from an intent.
     */
    private int tabIndex = -1;

    private void goToTargetPager() {
        // Only 0 and 2 switch tabs; -1, 1 and any other value leave the current tab alone.
        if (tabIndex != -1) {
            if (tabIndex == 0) {
                onClickScanTab(mScanTV);//扫码
            } else if (tabIndex == 2) {
                onClickFoundTab(mFoundTV);//发现
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart: it checks the built-in skin files, refreshes the stored car
        // certification status and may schedule the one-time ask popup.
        SkinManager.getInstance(mContext).checkCopyFileState();//初始化并检查资源文件状态，系统内置皮肤资源文件的检查和复制
        onRefreshCarCertificationStatus(new Event(Event.CAR_CERTIFICATION));//刷新车辆认证状态到SP中
        showQuestionPop();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        manager = getSupportFragmentManager();
        initMenuData();
    }

    private void initMenuData() {
        initMenuData(false);
    }

    /**
     * Forwards the flag to MainMenuWidget.initMenuData; true is passed when only the user level
     * changed. Before initViews has found the widget this does nothing.
     */
    private void initMenuData(boolean isJustUpdateLevel) {
        if (mMainMenuWidget != null) {
            mMainMenuWidget.initMenuData(isJustUpdateLevel);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mAskIV = (ImageView) findViewById(R.id.tabbar_icon_ask_iv);
        mScanTV = (TextView) findViewById(R.id.tabbar_icon_scan_tv);
        mScanIV = (ImageView) findViewById(R.id.tabbar_icon_scan_tv_iv);
        mFoundTV = (TextView) findViewById(R.id.tabbar_icon_found_tv);
        mFoundIV = (ImageView) findViewById(R.id.tabbar_icon_found_tv_iv);
        mSlidingMenuQQ = (SlidingMenuQQ) findViewById(R.id.main_sliding_menu_qq);
        mMainMenuWidget = (MainMenuWidget) findViewById(R.id.main_menu_widget);
        mBottomTabSkinBg = (ImageView) findViewById(R.id.main_bottom_tab_skin_bg);
        mBottomTabSkinIcon = (ImageView) findViewById(R.id.main_bottom_tab_right_skin_icon);
        mBottomTabView = findViewById(R.id.main_bottom_tab_default_bg);
        // Registers this activity for change(boolean) callbacks from the side menu.
        mSlidingMenuQQ.setStateChangeListener(this);

        // A long press on the ask icon opens speech input in free-ask mode, run through
        // doSomethingAfterLogin; returning false leaves the long press unconsumed.
        mAskIV.setOnLongClickListener((v) -> {
            doSomethingAfterLogin(mContext, null, () -> {
                startActivity(new Intent(mContext, BaiduSoundAtyNew.class).putExtra("isToFreeAsk", true));//跳转到语音识别页面，需要跳转到自由提问不跳转到点题
            }, mClass);
            return false;
        });
    }

    /**
     * Keeps the menu widget's open or closed state in step with the side menu; a null side menu
     * makes this a no-op.
     */
    public void setMenuState(boolean isOpen) {
        if (mSlidingMenuQQ != null) {
            if (isOpen) {
                mSlidingMenuQQ.openMenu();//首页后退按钮刷新侧拉菜单状态
                mMainMenuWidget.setOpenState();
            } else {
                mSlidingMenuQQ.closeMenu();
                mMainMenuWidget.setCloseState();
            }
        }
    }

    /**
     * 点击扫描
     */
    public void onClickScanTab(View view) {
        // The theme, colour and mCurFragment are set even when this tab is already selected; the
        // fragment switch below runs only when it was not.
        setNewTheme(R.style.AppTheme_ASK);//首页处于扫码状态的时候
        setBackColor(R.color.four_version_color_1);//扫码颜色icon
        // The scan tab hosts AskAnswerFragment, hence FRAG_TAG_ASK_ANSWER.
        mCurFragment = FRAG_TAG_ASK_ANSWER;
        if (!mScanTV.isSelected()) {
            mScanTV.setSelected(true);
            mScanIV.setSelected(true);
            mAskIV.setSelected(false);
            mFoundTV.setSelected(false);
            mFoundIV.setSelected(false);
            bottomTabStatus();//扫码、问答、发现显示哪一个状态（皮肤判断）
            // Limits the side menu's touch width to 100 on this tab; the discover tab passes the
            // screen height instead.
            setMenuTouchWidth(100);
            if (manager != null) {
                // Reuses the existing fragment on later switches; replace with
                // TAG_ASK_ANSWER_FRAGMENT happens only on first creation, and each transaction is
                // committed on its own.
                if (mAskAnswerFragment != null) {
                    manager.beginTransaction()
                            .show(mAskAnswerFragment)
                            .commit();
                } else {
                    mAskAnswerFragment = new AskAnswerFragment();
                    // The fragment is given this activity's manager before it is attached.
                    mAskAnswerFragment.setFragmentManager(manager);
                    manager.beginTransaction()
                            .replace(R.id.act_main_fragment_scan, mAskAnswerFragment, TAG_ASK_ANSWER_FRAGMENT)
                            .commit();
                }
                if (mFoundFragment != null) {
                    manager.beginTransaction()
                            .hide(mFoundFragment)
                            .commit();
                }
            }
        }
    }

    /**
     * 显示提问弹层
     */
    public void onClickAskTab(View view) {
        // onKeyDown checks this view's visibility to decide whether the back key hides it.
        findViewById(R.id.ask_pop).setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏提问弹层
     */
    public void onClickAskCancel(View view) {
        findViewById(R.id.ask_pop).setVisibility(View.GONE);
    }

    /**
     * 登录后进入投票提问
     */
    public void pollQuestion(View view) {
        // The lambda runs through doSomethingAfterLogin; the ask popup is hidden after the poll
        // page is started.
        doSomethingAfterLogin(mContext, null, () -> {
            startAty(mContext, PollQuestionAty.class);
            onClickAskCancel(null);
        }, mClass);
    }

    /**
     * 登录后进入自由提问
     */
    public void normalQuestion(View view) {
        doSomethingAfterLogin(mContext, null, () -> {
            startAty(mContext, FreeAskAty.class);
            onClickAskCancel(null);
        }, mClass);
    }

    /**
     * 点击发现
     */
    public void onClickFoundTab(View view) {
        // Mirrors onClickScanTab for the discover tab, and also calls FoundFragment.refresh on
        // every switch to it.
        setNewTheme(R.style.AppTheme_FOUND);//首页处于发现状态的时候
        setBackColor(R.color.four_version_color_2);//发现颜色icon
        mCurFragment = FRAG_TAG_FOUND;
        if (!mFoundTV.isSelected()) {
            mScanTV.setSelected(false);
            mScanIV.setSelected(false);
            mAskIV.setSelected(false);
            mFoundTV.setSelected(true);
            mFoundIV.setSelected(true);
            bottomTabStatus();//扫码、问答、发现显示哪一个状态（皮肤判断）
            // The touch width becomes the screen height from DensityUtils instead of 100.
            setMenuTouchWidth(DensityUtils.getScreenH(mContext));
            if (manager != null) {
                if (mFoundFragment != null) {
                    manager.beginTransaction()
                            .show(mFoundFragment)
                            .commit();
                } else {
                    mFoundFragment = new FoundFragment();
                    manager.beginTransaction()
                            .replace(R.id.act_main_fragment_found, mFoundFragment, TAG_FOUND_FRAGMENT)
                            .commit();
                }
                if (mAskAnswerFragment != null) {
                    manager.beginTransaction()
                            .hide(mAskAnswerFragment)
                            .commit();
                }
                // Called right after the commit, both on first creation and on later switches.
                mFoundFragment.refresh();
            }
        }
    }

    public void setMenuTouchWidth(int width) {
        if (mSlidingMenuQQ != null) {
            mSlidingMenuQQ.setTouchWidth(width);
        }
    }

    /**
     * Takes a colour resource id; updateBackground(int) applies it only when no skin is active.
     */
    private void setBackColor(int color) {
        updateBackground(color);
    }

    /**
     * 开始呼吸灯
     */
    public void startBreathLight() {
        mMainMenuWidget.setOpenState();
    }

    /**
     * 停止呼吸灯
     */
    public void stopBreathLight() {
        mMainMenuWidget.setCloseState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_CODE_WRITE_SETTINGS is matched; Settings.System.canWrite
        // exists from API 23, hence the version check.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_WRITE_SETTINGS:
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (Settings.System.canWrite(this)) {
                                System.out.println();
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras instead of the launch intent.
        setIntent(intent);
        // Conflict is checked first; a freeze request is handled only when CONFLICT is absent or
        // its dialog is already up.
        if (getIntent().getBooleanExtra(CONFLICT, false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra(FREEZE, false) && !isFreezeDialogShow) {
            // The id and message are copied into fields because showFreezeDialog reads them there,
            // not from the intent.
            freezeNotifyId = intent.getIntExtra(FreezeNotifyId, -1);
            freezeContent = intent.getStringExtra("caption");
            showFreezeDialog(null);
        }

        //首页跳转到目标tab
        final Bundle extras = intent.getExtras();
        // Same tab routing as in onCreate.
        if (null != extras) {
            tabIndex = extras.getInt(Config.StartTab);
        }
        goToTargetPager();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Read back by onCreate's runnable when savedInstanceState is non-null.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("isFreeze", isFreeze);
    }

    @Subscribe
    public void changeMenuLeftStatus(ResetMenuLeftEvent e) {
        initMenuData();
        updateUserhead(null);
    }

    /**
     * A banner click that opens the lottery page through doSomethingAfterLogin.
     */
    @Subscribe
    public void clickBanner2Lottery(BannerBean.ClickBannerEvent event) {
        // 需要登录时dologin
        doSomethingAfterLogin(getContext(), null, () -> goLottery(), mClass);
    }

    @Subscribe
    public void clickBanner2WebNeedUserId(BannerBean.ClickBannerEventNeedUserId event) {
        // An "openDiscover" link switches to the discover tab directly, without going through
        // doSomethingAfterLogin.
        if (event.url.startsWith("openDiscover")) {
            onClickFoundTab(mFoundTV);
        } else {
            doSomethingAfterLogin(getContext(), null, new After() {
                @Override
                public void run() {
                    goWebNeedUserId(event);
                }
            }, mClass);
        }
    }

    /**
     * Dispatches by URL prefix. An "http" URL opens a web view only when an account is stored and
     * event.type is 3 or 1; the two calls differ in one boolean argument. "openProduct" goes to
     * HowToGoWebView.goNext and "openScoreMall" opens IntegralAty; any other URL does nothing.
     */
    public void goWebNeedUserId(BannerBean.ClickBannerEventNeedUserId event) {
        if (event.url.startsWith("http")) {
            Account account = Hawk.get(Config.Account);
            if (account != null) {
                if (event.type == 3) {
                    HowToGoWebView.gotoWebview(this, event.url, event.title, event.shareUrl, event.shareTitle, event.subhead, true, event.forXGPush);
                } else if (event.type == 1) {
                    HowToGoWebView.gotoWebview(this, event.url, event.title, event.shareUrl, event.shareTitle, event.subhead, false, event.forXGPush);
                }
            }
        } else if (event.url.startsWith("openProduct")) {
            HowToGoWebView.goNext(this, event.url);
        } else if (event.url.startsWith("openScoreMall")) {
            startActivity(new Intent(this, IntegralAty.class));
        }
    }

    public void goLottery() {
        LotteryAty.startAty(this, false);
    }


    @Subscribe
    public void onResetMenuLeftBadgeView(ResetBadgeViewEvent e) {
        initMenuData();
        if (mFoundFragment != null) {
            mFoundFragment.updateSignInInfo();
        }
    }

    @Subscribe
    public void onAskSucces(FreeAskAty_Three.EventShowAskSuccess eventShowAskSuccess) {
        // new Handler() binds to the looper of the thread delivering the event; the toast appears
        // after timeRelease milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, "提问成功", Toast.LENGTH_LONG).show();
            }
        }, eventShowAskSuccess.timeRelease);
    }

    /**
     * This handler and the next one both just rebuild the menu data.
     */
    @Subscribe
    public void onSetUpdateFlag(RefreshUmengUpdateBadgeEvent e) {
        initMenuData();
    }

    @Subscribe
    public void onChangeBadgeCount(MessageBadgeEvent e) {
        initMenuData();
    }

    /**
     * Fetches level and duty for the stored account. On a 200 reply with data it writes them into
     * a freshly read account, so fields stored meanwhile are kept. The menu is then rebuilt with
     * isJustUpdateLevel true. Without a stored account nothing is requested.
     */
    private void updateUserLevel() {
        Account account = Hawk.get(Config.Account);
        if (account != null) {
            ApiUtils.getObservableNoFilter(ApiUtils.createApi().refreshUserLevel(account.accountId)).subscribe(new CommonApiUtils.SubscriberWrapper<UserLevelRefreshResponse>() {
                @Override
                public void onNexts(UserLevelRefreshResponse userLevelRefreshResponse) {
                    if (userLevelRefreshResponse != null && userLevelRefreshResponse.code == 200 && userLevelRefreshResponse.data != null) {
                        final Account account = Hawk.get(Config.Account);
                        if (account != null) {
                            account.levelName = userLevelRefreshResponse.data.duty;
                            account.level = userLevelRefreshResponse.data.level;
                            Hawk.put(Config.Account, account);
                            initMenuData(true);
                        }
                    }
                }

                @Override
                public void onRetrofitError(RetrofitError e) {
                    // Errors are only logged; the stored level stays as it was.
                    Log.e("MainActivityUpdateLevel", "http error:" + (e == null ? "null" : e.getMessage()));
                }
            });
        }
    }

    @Subscribe
    public void clearToken(ClearTokenEvent e) {
        ClearTokenRequest tokenRequest = new ClearTokenRequest();
        tokenRequest.bind(this).
                setParam(new ClearTokenRequest.Req(getAccount().accountId, e.exitSignType))
                .setLog(true)
                .setCallBack(new NetSetter.NetCallback<ClearTokenRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, ClearTokenRequest.Res result) {
                        System.out.println();
                    }
                });
        updateUnReadMsg();//切换账号后未读消息数
    }

    @Subscribe
    public void requestScore(FirstRequestScoreEvent e) {
        EveryDayScoreRequest scoreRequest = new EveryDayScoreRequest();
        scoreRequest.bind(this).
                setParam(new EveryDayScoreRequest.Req(getAccount().accountId))
                .setLog(true)
                .setCallBack(new NetSetter.NetCallback<EveryDayScoreRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, EveryDayScoreRequest.Res result) {
                        if (result != null && result.code == 200) {
                            BusProvider.getInstance().post(new RetainScoreEvent());
                        }
                    }
                });
    }

    /**
     * Also called from onResume with a null event.
     */
    @Subscribe
    public void retainScore(RetainScoreEvent e) {
        //已登录，请求用户积分信息，刷新左菜单
        if (getAccount() != null && getAccount().loginState) {
            ScoreRequest request = new ScoreRequest(getAccount().accountId);
            request.setCallbacks(new NetHelper.NetCallback() {
                @Override
                public void onCompleted(VolleyError error, Object result) {
                    ScoreRequest.ScoreRes scoreRes = (ScoreRequest.ScoreRes) result;
                    if (scoreRes != null && scoreRes.code == 200) {
                        // Login state is checked again when the reply arrives, so a reply landing
                        // after logout does not write a score into the logged-out account.
                        if (getAccount() != null && getAccount().loginState) {
                            Account account = getAccount();
                            account.accountscore = scoreRes.data;
                            Hawk.put(Config.Account, account);
                            BusProvider.getInstance().post(new ResetMenuLeftEvent());
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    public void onReceiverConfliceEvent(ConflictEvent c) {
        if (Hawk.get(Config.Account) != null && ((Account) Hawk.get(Config.Account)).loginState) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(CONFLICT, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Handles only Event.CAR_CERTIFICATION and only for a logged-in account; onStart calls it
     * directly on every start.
     */
    @Subscribe
    public void onRefreshCarCertificationStatus(Event e) {
        //更新保存在sp中的车认证的认证状态
        if (e.arg == Event.CAR_CERTIFICATION) {
            if (Hawk.get(Config.Account) != null && ((Account) Hawk.get(Config.Account)).loginState) {
                CarCertificationGetRequest getRequest = new CarCertificationGetRequest();
                getRequest.bind(this)
                        .setParam(new CarCertificationGetRequest.Req(getAccount().accountId))
                        .setCallBack(new NetSetter.NetCallback<CarCertificationGetRequest.Res>() {
                            @Override
                            public void onCompleted(VolleyError error, CarCertificationGetRequest.Res result) {
                                if (result != null && result.code == 200) {
                                    if (result.data != null) {
                                        Account account = getAccount();
                                        // Written onto the account returned by getAccount, then
                                        // stored back under Config.Account.
                                        account.carCertificationStatus = result.data.auditingStatus;
                                        Hawk.put(Config.Account, account);
                                    }
                                }
                            }
                        });
            }
        }

    }

    @Subscribe
    public void onReceiverFreezeEvent(FreezeStartEvent c) {
        // A stored non-temporary account gets the freeze launch with id -1 and no message, so no
        // notification is cancelled and the default text shows. A temporary or missing account
        // instead reopens the scan tab, tab 0.
        if (Hawk.get(Config.Account) != null && !((Account) Hawk.get(Config.Account)).isCreateTempAccount) {
            startAtyForFreeze(this, -1, null);
        } else {
            startAtyForPush(this, 0);
        }
    }

    @Subscribe
    public void onLogout(LogoutEvent e) {
        // Opens the login screen and finishes this activity unless it is already finishing.
        LoginNormalAty.startAty(mContext);
        updateUnReadMsg();
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe
    public void removeConnAfterLogout(RemoveMonitorAfterLogoutEvent e) {
        //切换账号后未读消息数
        updateUnReadMsg();
    }

    @Subscribe
    public void notifyHistoryChatListAndBottomLabel(UpdateMessageLabelEvent e) {
        updateUnReadMsg();
    }

    @Subscribe
    public void hideTipView(HideTipViewEvent e) {
    }

    /**
     * Last expandable dialog reported by HasExpandDialogEvent; onMainAtyCloseEvent dismisses it
     * before backgrounding the app.
     */
    DialogPlus hasExpandDialog;

    @Subscribe
    public void onHasExpandDialog(HasExpandDialogEvent e) {
        hasExpandDialog = e.dialogPlus;
    }

    @Subscribe
    public void onMainAtyCloseEvent(OnMainAtyActionBeforeFinish e) {
        if (hasExpandDialog != null && hasExpandDialog.isShowing()) {
            hasExpandDialog.dismiss();
        } else {
            // moveTaskToBack(false) sends the task to the background only if this activity is the
            // task's root.
            moveTaskToBack(false);
        }

    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Delegates to the base class's handler with this activity's class, then refreshes unread
        // counts.
        super.onLoginStatusUpdateUse(e, mClass);
        updateUnReadMsg();
    }

    public void updateUnReadMsg() {
        // Posted to the UI thread, so bus handlers on any thread can call this; nothing happens
        // before AskAnswerFragment exists.
        runOnUiThread(() -> {
            if (mAskAnswerFragment != null) mAskAnswerFragment.updateUnReadMsg();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops network work and unregisters both the receiver and the observer registered in
        // onCreate.
        stopNet();
        NetStateReceiver.unRegisterNetworkStateReceiver(mContext);
        NetStateReceiver.unRegisterObserver(mNetObserver);
        isCreated = false;
    }

    /**
     * Same dispatch as onNewIntent, applied to the launch intent; a null intent does nothing.
     */
    private void fromBackgroundConflictOrFreeze(Intent intent) {
        if (intent != null && intent.getBooleanExtra(CONFLICT, false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (intent != null && intent.getBooleanExtra(FREEZE, false) && !isFreezeDialogShow) {
            freezeNotifyId = intent.getIntExtra(FreezeNotifyId, -1);
            freezeContent = intent.getStringExtra("caption");
            showFreezeDialog(null);
        }
    }

    /**
     * Sets the guard flag, clears the saved ask draft and starts logout before building the
     * dialog, so logout proceeds even when the activity is finishing and no dialog appears.
     * isConflict is set only after the dialog is shown.
     */
    public synchronized void showConflictDialog() {
        isConflictDialogShow = true;
        Hawk.put(Config.askText, null);
        Hawk.put(Config.askImg, null);
        appLogout();
        String offline = getResources().getString(R.string.Logoff_notification);
        String offlineDeatil = getResources().getString(R.string.connect_conflict);
        if (!isFinishing()) {
            MaterialDialog materialDialog = new MaterialDialog(mContext);
            materialDialog.setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(offlineDeatil)
                    .setTitle(offline)
                    .setOnDismissListener((di) -> isConflictDialogShow = false)
                    .setPositiveButton("确定", v -> {
                        materialDialog.dismiss();
                    })
                    .show();
            isConflict = true;
        }
    }

    @Subscribe
    public synchronized void showFreezeDialog(FreezeEvent e) {
        isFreezeDialogShow = true;
        Hawk.put(Config.askText, null);
        Hawk.put(Config.askImg, null);
        appLogout();
        if (!isFinishing()) {
            // Cancels the freeze notification that launched this screen, when its id was passed.
            if (freezeNotifyId != -1) {
                ((NotificationManager) mContext.getSystemService(Activity.NOTIFICATION_SERVICE))
                        .cancel(freezeNotifyId);
            }
            MaterialDialog materialDialog = new MaterialDialog(mContext);
            // Non-cancellable, so it closes only through its buttons: "取消" opens login and "联系客服"
            // starts the call flow.
            materialDialog.setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(TextUtils.isEmpty(freezeContent) ? "很抱歉，你的账户因违规操作被冻结，请联系客服" : freezeContent)
                    .setTitle("消息提示")
                    .setOnDismissListener((di) -> isFreezeDialogShow = false)
                    .setNegativeButton("取消", v -> {
                        materialDialog.dismiss();
                        startActivity(new Intent(this, LoginNormalAty.class));
                    })
                    .setPositiveButton("联系客服", v -> {
                        onCall();
                        materialDialog.dismiss();
                    })
                    .show();
            isFreeze = true;
        }
    }

    /**
     * From API 23 the CALL_PHONE runtime permission is checked. If missing it is requested, and
     * the call continues in onRequestPermissionsResult; if granted the call starts at once. Older
     * versions call directly.
     */
    public void onCall() {
        if (Build.VERSION.SDK_INT >= 23) {
            //检查是否有拨打电话的权限      MANIFEST.permission.CALL_PHONE
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                return;
            } else {//有权限，直接拨打电话
                callDirectly();
            }

        } else {
            //系统不高于6.0直接执行打电话
            callDirectly();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                // An empty or denied result, as from a cancelled prompt, shows a toast instead of
                // calling.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    callDirectly();
                } else {
                    // Permission Denied
                    Toast.makeText(mContext, "拨打电话被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * ACTION_CALL dials immediately and needs CALL_PHONE, so the permission is checked again here
     * and nothing happens without it.
     */
    private void callDirectly() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // 指定拨打的"唯一"电话
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * Runs the temporary-account request through runOnUiThread, so it can be started from any
     * thread.
     */
    private void appLogout() {
        runOnUiThread(() -> {
            requestTempAccountIdForLogout();
        });
    }

    /**
     * Replaces the stored account with a logged-out one: a new temporary id on a 200 reply with
     * data, else the placeholder "0". The placeholder case also registers the network receiver, so
     * onNetConnected retries later. No fields of the previous account are carried over. The
     * account is stored before logoutAfterConflict posts its events, so subscribers read the new
     * one.
     */
    final void requestTempAccountIdForLogout() {
        CreateTempAccountRequest request = new CreateTempAccountRequest();
        request.setLog(true);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError error, Object result) {
                CreateTempAccountRequest.Res res = (CreateTempAccountRequest.Res) result;
                Account account = new Account();
                account.loginState = false;
                if (res != null && res.code == 200) {
                    if (!TextUtils.isEmpty(res.data)) {
                        account.isCreateTempAccount = true;
                        account.accountId = res.data;
                    } else {
                        account.isCreateTempAccount = false;
                        account.accountId = "0";
                        NetStateReceiver.registerNetworkStateReceiver(mContext);
                    }
                } else {
                    account.isCreateTempAccount = false;
                    account.accountId = "0";
                    NetStateReceiver.registerNetworkStateReceiver(mContext);
                }
                Hawk.put(Config.Account, account);
                logoutAfterConflict();
            }
        });
    }

    /**
     * Marks the app logged out and posts events that rebuild the menu, refresh unread counts and
     * reload the default car, then clears the ask draft.
     */
    private void logoutAfterConflict() {
        App.getInstance().isLogin = false;
        BusProvider.getInstance().post(new ResetMenuLeftEvent());
        BusProvider.getInstance().post(new RemoveMonitorAfterLogoutEvent());
        BusProvider.getInstance().post(new RefreshDefaultCarEvent());
        Hawk.put(Config.askText, null);
        Hawk.put(Config.askImg, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back closes, in order, the open side menu, then the ask popup, and otherwise offers the
        // exit dialog; the key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//系统的返回键监听
            if (mSlidingMenuQQ != null && mSlidingMenuQQ.isOpen()) {
                setMenuState(false);//后退按钮关闭侧拉菜单
            }else if (findViewById(R.id.ask_pop).getVisibility() != View.GONE){
                onClickAskCancel(null);
            } else {
                showExistDialog();//退出程序
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    private void showExistDialog() {
        DialogUtil dialog = new DialogUtil(this, null);
        dialog.showExitDialog();
    }

    /**
     * Called from onNetConnected while the stored id is "0". On success it stores a temporary
     * account, signs off the Umeng profile, posts RefreshHomeFrgAskEvent and sends the push token
     * for the new id. Any other outcome stores the placeholder again.
     */
    private void requestTempAccountIdForSlient() {
        CreateTempAccountRequest request = new CreateTempAccountRequest();
        request.setLog(true);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError error, Object result) {
                CreateTempAccountRequest.Res res = (CreateTempAccountRequest.Res) result;
                if (res != null && res.code == 200) {
                    if (!TextUtils.isEmpty(res.data)) {
                        MobclickAgent.onProfileSignOff();
                        final Account account = new Account();
                        account.isCreateTempAccount = true;
                        account.accountId = res.data;
                        Hawk.put(Config.Account, account);
                        BusProvider.getInstance().post(new RefreshHomeFrgAskEvent());
                        updateToken(getAccount().accountId, getToken());
                    } else {
                        final Account account = new Account();
                        account.isCreateTempAccount = false;
                        account.accountId = "0";
                        Hawk.put(Config.Account, account);
                    }
                } else {
                    final Account account = new Account();
                    account.isCreateTempAccount = false;
                    account.accountId = "0";
                    Hawk.put(Config.Account, account);
                }
            }
        });
    }

    /**
     * Sends the token with the user id and ignores the reply; onCreate skips this for the
     * placeholder id.
     */
    public void updateToken(String userID, String token) {
        UpdateUserTokenRequest tokenRequest = new UpdateUserTokenRequest();
        tokenRequest.bind(this).setLog(false)
                .setParam(new UpdateUserTokenRequest.Req(token, userID))
                .setCallBack(new NetSetter.NetCallback<UpdateUserTokenRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, UpdateUserTokenRequest.Res result) {
                        System.out.println();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing null is allowed because retainScore ignores its argument.
        retainScore(null);// 重新请求积分并刷新左菜单
        if (mFoundFragment != null) {
            mFoundFragment.updateSignInInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getStatusBarHeight() {
        // Reads the status bar height by reflection on the platform's internal dimen class; any
        // failure, such as a missing field, leaves the result at 0.
        int sbar = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            int x = Integer.parseInt(c.getField("status_bar_height")
                    .get(obj).toString());
            sbar = mContext.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    private void showQuestionPop() {
        //侧拉菜单未打开且未显示过时，延迟弹出提示
        if (mSlidingMenuQQ != null && !mSlidingMenuQQ.isOpen() && Hawk.get(Config.questionPopShowTimes, 0) < 1) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }

            mHandler.postDelayed(() -> showDialogPop(), 1000);
        }
    }

    final void showDialogPop() {
        final int time = Hawk.get(Config.questionPopShowTimes, 0);
        // The count is checked again because more than one delayed call can be pending; an
        // existing dialog is reused and not reshown while it is showing.
        if (time < 1 && (mPopDialog == null || !mPopDialog.isShowing())) {
            if (mPopDialog == null) {
                mPopDialog = new Dialog(this, android.R.style.Theme_Holo_Dialog_NoActionBar);
            }
            final View view = View.inflate(this, R.layout.main_notify_sound_dialog, null);

            view.findViewById(R.id.i_know_iv).setOnClickListener((v) -> {//点击”我知道了“
                dismissQuestionPop();//消失按钮
            });
            mPopDialog.setContentView(view);
            final Window window = mPopDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenW(this);
            // The height fills the screen below the status bar, e.g. 1920 - 72 = 1848 pixels for a
            // 1920-pixel screen with a 72-pixel bar.
            lp.height = DensityUtils.getScreenH(this) - getStatusBarHeight();
            window.setAttributes(lp);
            mPopDialog.setCanceledOnTouchOutside(true);
            mPopDialog.show();
            // The count becomes 1 after the first show, so later calls skip the popup for good.
            Hawk.put(Config.questionPopShowTimes, time + 1);
        }
    }

    private void dismissQuestionPop() {
        if (mPopDialog != null && mPopDialog.isShowing()) {
            mPopDialog.dismiss();
        }
    }

    private LocationClient mLocationClient;

    /**
     * Uses high-accuracy mode with bd09ll coordinates and address lookup, which supplies the city
     * name the listener reads. The 1000 ms scan span repeats requests, but the listener stops the
     * client after its first callback.
     */
    private void initBDloc() {
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new FinishLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void change(boolean isOpen) {
        if (isOpen) {
            startBreathLight();
            updateUserLevel();
        } else {
            stopBreathLight();
        }
        if (mAskAnswerFragment != null) {
            mAskAnswerFragment.change(isOpen);
        }
    }

    @Subscribe
    public void updateUserhead(UpdateUserHeadEvent event) {//修改用户详情更新用户头像
        if (mAskAnswerFragment != null) {
            mAskAnswerFragment.initUserHead();
        }
        if (mFoundFragment != null) {
            mFoundFragment.initUserHead();
        }
        updateUserLevel();
    }

    @Subscribe
    public void refreshDefaultCar(RefreshDefaultCarEvent e) {
        // Only logged-in or temporary accounts fetch their car list.
        if (getAccount() != null && (getAccount().loginState || getAccount().isCreateTempAccount)) {
            ApiUtils.getObservable(ApiUtils.createApi().getCarList(getAccount().accountId))
                    .subscribe(new CommonApiUtils.SubscriberWrapper<QueryCarResponse>() {
                        @Override
                        public void onNexts(QueryCarResponse response) {
                            if (response != null && response.code == 200 && response.data != null) {
                                // Cleared first, so a list with no car marked defaultCar 1 leaves
                                // no default stored; the first such car found is kept.
                                Hawk.put(Config.defaultCarForNew, null);
                                if (response.data.size() > 0) {
                                    for (QueryCarResponse.DataEntity dataEntity : response.data) {
                                        if (dataEntity.defaultCar == 1) {//默认车
                                            Hawk.put(Config.defaultCarForNew, DefaultCarBean.createDefaultCarBean(
                                                    dataEntity.carID,
                                                    dataEntity.userID,
                                                    dataEntity.carBrandID,
                                                    dataEntity.carOriginID,
                                                    dataEntity.carModelID,
                                                    dataEntity.carSerieID,
                                                    dataEntity.carYearID,
                                                    dataEntity.carBrandName,
                                                    dataEntity.carOriginName,
                                                    dataEntity.carModelName,
                                                    dataEntity.carSerieName,
                                                    dataEntity.carYearName,
                                                    dataEntity.imageUrl
                                            ));
                                            break;
                                        }
                                    }
                                }
                                // Posted for any 200 reply with data, including an empty list.
                                BusProvider.getInstance().post(new AddCarForSearchEvent());//通知默认车已更新
                            }
                        }

                        @Override
                        public void onRetrofitError(RetrofitError e) {
                        }
                    });
        }
    }



    @Override
    protected void updateSkin(CarSkin carSkin) {
        // The base class is updated first, then the main skin, menu logo and header, then each
        // fragment's skin.
        super.updateSkin(carSkin);
        if (carSkin != null) {
            updateSkin(carSkin.mainSkin);
            mMainMenuWidget.updateLogo(carSkin.mainSkin.menuLogoIcon);
            mMainMenuWidget.updateHeadBg(carSkin.mainSkin.menuHeadBg);
            mAskAnswerFragment.updateSkin(carSkin.askSkin);
            mFoundFragment.updateSkin(carSkin.foundSkin);
        }
    }


    /**
     * Stores the skin for bottomTabStatus and applies backgrounds. A skin file that is named but
     * missing returns from the whole method, so the tab icons, colours and sizes after it are not
     * applied.
     */
    private void updateSkin(CarSkin.MainSkin mainSkin) {
        if (mainSkin != null) {
            this.mainSkin = mainSkin;
            updateBackground(mainSkin);

            if (!TextUtils.isEmpty(mainSkin.bottomTabBg)) {//初始化底部三个按钮背景，默认直接可见着色（有皮肤应该让其隐藏掉）
                if (!new File(mainSkin.bottomTabBg).exists()) {
                    return;
                }
                mBottomTabSkinBg.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.bottomTabBg)));
                mBottomTabView.setVisibility(View.GONE);
                mBottomTabSkinBg.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(mainSkin.bottomTabRightIcon)) {//底部三个按钮右边的皮肤icon
                if (!new File(mainSkin.bottomTabRightIcon).exists()) {
                    return;
                }
                mBottomTabSkinIcon.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.bottomTabRightIcon)));
                mBottomTabSkinIcon.setVisibility(View.VISIBLE);
            }

            // Each tab icon path is decoded as given; Color.parseColor below accepts forms like
            // "#RRGGBB" and throws IllegalArgumentException on unknown strings.
            mSkinTabScanNorDrawable = new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.tab1Normal));
            mSkinTabScanSelDrawable = new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.tab1Selected));
            mSkinTabAskNorDrawable = new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.tab2Normal));
            mSkinTabAskSelDrawable = new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.tab2Selected));
            mSkinTabFoundNorDrawable = new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.tab3Normal));
            mSkinTabFoundSelDrawable = new BitmapDrawable(BitmapFactory.decodeFile(mainSkin.tab3Selected));

            mSkinTabTextNorColor = Color.parseColor(mainSkin.tabTextNormalColor);
            mSkinTabTextSelColor = Color.parseColor(mainSkin.tabTextSelectedColor);

            RelativeLayout.LayoutParams srlp = (RelativeLayout.LayoutParams) mScanIV.getLayoutParams();
            // The scan and discover icon views are resized to 91.6 x 75 dp, converted to pixels by
            // DensityUtils.dip2px.
            srlp.width = DensityUtils.dip2px(mContext, 91.6f);
            srlp.height = DensityUtils.dip2px(mContext, 75f);
            mScanIV.setLayoutParams(srlp);
            RelativeLayout.LayoutParams frlp = (RelativeLayout.LayoutParams) mFoundIV.getLayoutParams();
            frlp.width = DensityUtils.dip2px(mContext, 91.6f);
            frlp.height = DensityUtils.dip2px(mContext, 75f);
            mFoundIV.setLayoutParams(frlp);

            bottomTabStatus();//扫码、问答、发现显示哪一个状态（皮肤判断）皮肤切换应该刷新底部tab图标
            mAskIV.setImageDrawable(mSkinTabAskNorDrawable);//皮肤切换应该刷新底部tab图标
        }
    }

    /**
     * Applies the general background first, then the current tab's background over it; each is
     * tiled when its repeat flag is set. A named but missing file returns early and skips the
     * steps after it.
     */
    public void updateBackground(CarSkin.MainSkin mainSkin) {


        if (!TextUtils.isEmpty(mainSkin.bg)) {
            File file = new File(mainSkin.bg);
            if (!file.exists()) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(mainSkin.bg);
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            if (mainSkin.bgRepeat) {
                bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                bd.setDither(true);
            }
            mSlidingMenuQQ.setBackgroundDrawable(bd);
        }


        if (mCurFragment == FRAG_TAG_ASK_ANSWER) {//扫码
            if (!TextUtils.isEmpty(mainSkin.bgAsk)) {
                File file = new File(mainSkin.bgAsk);
                if (!file.exists()) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(mainSkin.bgAsk);
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                if (mainSkin.bgAskRepeat) {
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bd.setDither(true);
                }
                mSlidingMenuQQ.setBackgroundDrawable(bd);
            }
        } else if (mCurFragment == FRAG_TAG_FOUND) {//发现
            if (!TextUtils.isEmpty(mainSkin.bgFound)) {
                File file = new File(mainSkin.bgFound);
                if (!file.exists()) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(mainSkin.bgFound);
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                if (mainSkin.bgFoundRepeat) {
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bd.setDither(true);
                }
                mSlidingMenuQQ.setBackgroundDrawable(bd);
            }
        }
    }

    public void updateBackground(int color) {
        // color is a colour resource id, and 0 is ignored. The tab colour applies only when
        // SkinManager reports no current skin, so a skin's image background is kept.
        if (mSlidingMenuQQ != null && color > 0) {
            if (SkinManager.getInstance(mContext).getCurSkin(mContext) == null) {//如果系统皮肤设置无皮肤，则根据tab状态重新设置背景颜色，否则则不设置
                mSlidingMenuQQ.setBackgroundColor(mContext.getResources().getColor(color));
            }
        }
    }

    private void bottomTabStatus() {
        // Acts only after a skin has loaded all four scan and discover drawables; otherwise it
        // does nothing.
        if (mainSkin != null && mSkinTabScanSelDrawable != null && mSkinTabScanNorDrawable != null && mSkinTabFoundNorDrawable != null && mSkinTabFoundSelDrawable != null) {
            // The selected tab gets the selected icon and text colour, the other tab the normal
            // ones; with mCurFragment at -1 nothing changes.
            if (mCurFragment == FRAG_TAG_ASK_ANSWER) {//扫码
                mScanIV.setImageDrawable(mSkinTabScanSelDrawable);
                mScanTV.setTextColor(mSkinTabTextSelColor);
                mFoundIV.setImageDrawable(mSkinTabFoundNorDrawable);
                mFoundTV.setTextColor(mSkinTabTextNorColor);
            } else if (mCurFragment == FRAG_TAG_FOUND) {//发现
                mScanIV.setImageDrawable(mSkinTabScanNorDrawable);
                mScanTV.setTextColor(mSkinTabTextNorColor);
                mFoundIV.setImageDrawable(mSkinTabFoundSelDrawable);
                mFoundTV.setTextColor(mSkinTabTextSelColor);
            }
        }
    }

    /**
     * 百度定位监听
     */
    public class FinishLocationListener implements BDLocationListener {

        /**
         * Stores a non-empty city under Config.LocationCity and requests weather only when the
         * discover fragment exists; the client is stopped after this callback whether or not a
         * city came back.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (!TextUtils.isEmpty(location.getCity())) {
                Hawk.put(Config.LocationCity, location.getCity());//定位城市
                if (mFoundFragment != null) {
                    BusProvider.getInstance().post(new RequestWeatherEvent(false, "", ""));
                }
            }
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }

    }
}
