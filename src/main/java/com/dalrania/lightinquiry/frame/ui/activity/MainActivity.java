/*
 * Runs the main screen: four tabs that swap fragments in one container, plus a locked side drawer
 * with the user's profile and menu entries. Login state is read from Hawk under "isLogin" and
 * "user_msg" and copied into the static isLogin and userbean fields. onResume and each click
 * reread those keys, refresh the drawer, and show a login dialog when logged out. Both dialogs
 * close after a WeChat login succeeds, after a phone login returns result code 4, or on a
 * CloseMessage event. onCreate starts MyService and registers with EventBus, and onDestroy undoes
 * both.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.event.FrameLogoutEvent;
import com.dalrania.lightinquiry.frame.eventbus.CloseMessage;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.fragment.BokeFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.HomeFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.VedioFragment;
import com.dalrania.lightinquiry.frame.ui.widget.PersionalItem;
import com.dalrania.lightinquiry.frame.utils.audio.MyService;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.home.MyGradeAty;
import com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.frg.home.FoundFragment;
import com.dalrania.lightinquiry.ui.utils.login.UMLogin;
import com.dalrania.lightinquiry.ui.widget.RoundImageView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 首页
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The five profile views are found in initSlideMenu and written only by unlogin and
     * loginSuccess.
     */
    private TextView userName;

    private ImageView userImage;

    private TextView userLevel;

    private TextView userIntegar;

    private TextView userIncome;

    /**
     * Drawer menu entries; each sends its click to onClick, which opens a screen when logged in
     * and the login dialog otherwise.
     */
    private PersionalItem setting;
    private PersionalItem myboke;
    private PersionalItem myattention;
    private PersionalItem mydownload;
    private PersionalItem boughtcontent;
    private PersionalItem history;
    private RoundImageView person_icon;
    private TextView income;
    private TextView integral;
    public RelativeLayout slide;

    private UMLogin mUMLogin;

    /**
     * Static, so any code can read it once a MainActivity has been created; reset from
     * DensityUtils.sp2px for 15 on every creation.
     */
    public static int RECORDING_TEXTSIZE;
    /**
     * The current user shared across the process; refreshed from Hawk "user_msg" in onResume,
     * onClick and loginSuccess, and from the network in updateUserInfo.
     */
    public static LoginBean.DataBean userbean;
    /**
     * Request code for the phone login screen; onActivityResult closes the dialogs only for this
     * code together with result code 4.
     */
    static int PHONELOGIN = 1111;//手机登录
    /**
     * Mirror of Hawk "isLogin", reread before it is used in onResume and onClick.
     */
    public static boolean isLogin = false;

    private TextView level;

    //主界面TAG显示
    private String TAG = getClass().getName();

    /**
     * Filled in the order home, boke, vedio, more so each list index equals the matching TAB_
     * value used by closeOtherTab.
     */
    private List<LinearLayout> tab_list;//tab集合

    private FragmentManager mManager;//fragment管理器

    private HomeFragment homeFragment;//首页
    private BokeFragment bokeFragment;//博客
    private VedioFragment vedioFragment;//视频
    private FoundFragment moreFragment;//更多

    private FrameLayout main_frame;//显示fragment的容器

    private LinearLayout tab_home;//tab的首页
    private LinearLayout tab_boke;
    private LinearLayout tab_vedio;
    private LinearLayout tab_more;//tab更多

    private int TAB_HOME = 0;//首页
    private int TAB_BOKE = 1;//博客
    private int TAB_VEDIO = 2;//视频
    private int TAB_MORE = 3;//更多

    /**
     * Set to this class's simple name in onCreate and passed to UMLogin.login as the caller.
     */
    String from;

    /**
     * Non-cancelable login dialog shown on resume while logged out; switchDialog is the cancelable
     * one opened on demand from clicks.
     */
    private AlertDialog dialog;
    private AlertDialog switchDialog;

    public DrawerLayout drawerLayout;

    /**
     * Cleared on the first call of createLoginDialog, so the automatic login dialog appears at
     * most once per activity instance; a recreated activity starts with true again.
     */
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RECORDING_TEXTSIZE = DensityUtils.sp2px(this, 15);
        setContentView(R.layout.activity_main);
        mManager = getSupportFragmentManager();
        // After a recreation the manager restores the tab fragments; they are found again by tag,
        // so the tabs show and hide them instead of adding new ones over them.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) mManager.findFragmentByTag("home");
            bokeFragment = (BokeFragment) mManager.findFragmentByTag("boke");
            vedioFragment = (VedioFragment) mManager.findFragmentByTag("vedio");
            moreFragment = (FoundFragment) mManager.findFragmentByTag("more");
        }
        initView();
        initEvent();

        // Paired with stopService in onDestroy, so the service runs while this activity exists.
        startService(new Intent(this, MyService.class));

        // Every creation overwrites the account stored under Config.Account with one whose
        // accountId is "0" and whose isCreateTempAccount is false.
        Account account = new Account();
        account.isCreateTempAccount = false;
        account.accountId = "0";
        Hawk.put(Config.Account, account);

        from = getClass().getSimpleName();
        // Needed for the two @Subscribe methods at the end; unregistered in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * Requires userbean to be non-null, because its id is read at once; onResume calls this only
     * when both userbean and isLogin are set. The reply arrives asynchronously.
     */
    public void updateUserInfo() {
        Net.getUserApiIml().getUserInfo(userbean.getId(), new NetSubscriber<LoginBean>(new SubscriberListener<LoginBean>(null) {
            @Override
            public void onNext(LoginBean loginBean) {
                // On code 200 the first element of the data list becomes the user; it is also
                // saved to Hawk, because loginSuccess reads the user from Hawk, not from this
                // field.
                if (loginBean.code == 200) {
                    userbean = loginBean.getData().get(0);
                    Hawk.put("user_msg", loginBean.getData().get(0));
                    loginSuccess();
                } else {
                    Toast.makeText(MainActivity.this, "登录状态异常", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    private void createLoginDialog() {
        // When logged in this does nothing; otherwise the drawer is reset to logged-out text on
        // every resume, while the dialog itself is shown only on the first call.
        if (!isLogin) {
            unlogin();

            if (isFirst) {
                isFirst = false;

                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(R.layout.a_dialog_login);
                    builder.setCancelable(false);
                    // show() builds and displays the dialog, and the inflated layout is only
                    // reachable through the window after that, which is why the buttons are looked
                    // up afterwards.
                    dialog = builder.show();
                    Window window = dialog.getWindow();

                    View register = window.findViewById(R.id.btn_register);
                    View phone_login = window.findViewById(R.id.phone_login);
                    View wechat_login = window.findViewById(R.id.wechat_login);
                    View first_look = window.findViewById(R.id.first_look);

                    first_look.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    register.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, LoginNormalAty.class);
                            // The dialog stays open while the registration screen runs; it is
                            // closed later by one of the paths that call closeDialog.
                            intent.putExtra("from", LoginGuideAty.class.getSimpleName());
                            intent.putExtra("goRegister", true);  //跳转到注册界面
                            startActivity(intent);
                        }
                    });

                    phone_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Started for a result so onActivityResult can dismiss this dialog
                            // after a phone login.
                            startActivityForResult(new Intent(MainActivity.this,
                                    PhoneNumberLogin.class), PHONELOGIN);
                        }
                    });

                    wechat_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wechatLogin();
                        }
                    });
                } else {
                    dialog.show();
                }
            }

        }
    }

    /**
     * The WeChat button of both login dialogs. The instance is fetched once and reused; every tap
     * starts a login.
     */
    private void wechatLogin() {
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.login(MainActivity.this, SHARE_MEDIA.WEIXIN, from);

        // The listener is installed after the login call. Each tap replaces it with a new one,
        // which refreshes the drawer from Hawk and then dismisses both dialogs.
        mUMLogin.setWechatloginSuccessLinstener(new UMLogin.WechatloginSuccessLinstener() {
            @Override
            public void wechatloginSuccessLinstener() {
                loginSuccess();
                closeDialog();
            }
        });
    }

    /**
     * Each dialog is checked for null separately, so this can run before either dialog has been
     * built; it is called from onDestroy, WeChat success, the phone-login result and CloseMessage.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (switchDialog != null) {
            switchDialog.dismiss();
        }
    }

    private void unlogin() {
        userIntegar.setText("积分 0");
        userName.setText("未登录");
        userImage.setImageResource(R.mipmap.image);
        userLevel.setText("等级0");
    }

    private void loginSuccess() {

        // The drawer is filled from the cached Hawk copy; if nothing is stored the views keep
        // their current content.
        userbean = (LoginBean.DataBean) Hawk.get("user_msg");
        if (userbean != null) {
            // With an empty photo URL no load starts, so userImage keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(userbean.getPhoto()))
                Glide.with(this).load(userbean.getPhoto())
                        .override(DensityUtils.dip2px(this, 76), DensityUtils.dip2px(this, 76))
                        .placeholder(R.mipmap.image).into(userImage);

            userIncome.setText("收入" + userbean.getBalance() + "元");
            userIntegar.setText("积分" + userbean.getIntegral());
            userName.setText(userbean.getUsername());

            // The first bound that grade does not exceed picks the label. For example, grade 250
            // is over 100 but not over 300, so it shows 等级2, and 3000 shows 等级5. A grade above
            // 3000 matches no branch and leaves the previous label.
            if (userbean.grade <= 100) {
                userLevel.setText("等级1");
            } else if (userbean.grade <= 300) {
                userLevel.setText("等级2");
            } else if (userbean.grade <= 500) {
                userLevel.setText("等级3");
            } else if (userbean.grade <= 1000) {
                userLevel.setText("等级4");
            } else if (userbean.grade <= 3000) {
                userLevel.setText("等级5");
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Login state is reread from Hawk on every click, so a login finished in another screen
        // counts here without waiting for onResume.
        isLogin = Hawk.get("isLogin", false);
        userbean = Hawk.get("user_msg", null);
        switch (v.getId()) {
            case R.id.setting:
                // Reads the same Hawk key as the field above, so it holds the same value.
                boolean isLogin = Hawk.get("isLogin", false);
                if (isLogin)
                    startActivity(new Intent(this, SettingAty.class));
                else
                    switchDialog();
                break;

            // Tab cases return, so tab switching never depends on login; xj_more falls into the
            // video tab's case.
            case R.id.tab_home: //首页
                clickTabHome();
                return;
            case R.id.tab_boke: //博客
                clickTabBoke();
                return;
            case R.id.tab_more: //更多
                clickTabMore();
                return;
            case R.id.tab_vedio: //视频
            case R.id.xj_more:
                clickTabVedio();
                return;
            default:
                break;
        }

        // This check runs for every click except tab clicks, so while logged out such a click also
        // brings up the login dialog.
        if (!isLogin) {
            switchDialog();
        } else {

            // Reached only when logged in, so every case here can assume a login but not a
            // non-null userbean.
            switch (v.getId()) {
                case R.id.integral:
                    IntegralAty.start(this, 1);
                    break;
                case R.id.person_icon:
                    if (isLogin)
                        startActivity(new Intent(this, DetailAty.class));
                    else
                        startActivity(new Intent(this, PhoneNumberLogin.class));
                    break;
                case R.id.mydownload:
                    startActivity(new Intent(this, MyDownloadAty.class));
                    break;

                case R.id.myboke:
                    // userbean comes from Hawk "user_msg", which can be empty even when "isLogin"
                    // is true, hence the toast.
                    if (userbean == null)
                        Toast.makeText(this, "登录状态异常，请退出应用重新登录", Toast.LENGTH_SHORT).show();
                    else {
                        // A user with is_speaker equal to 1 opens their own blog detail by id;
                        // anyone else is sent to RegesiterBokeActivity.
                        if (userbean.getIs_speaker() == 1)
                            UserBokeDetailActivity.startUserBokeDetailActivity(this, userbean.getId());
                        else
                            startActivity(new Intent(this, RegesiterBokeActivity.class));
                    }
                    break;
                case R.id.myattention:
                    // Attention and bought content open the same activity; mode 1 is used here and
                    // mode 2 for bought content.
                    AttentionActivity.startAttentionActivity(this, 1);
                    break;
                case R.id.history:
                    startActivity(new Intent(this, HistoryAty.class));
                    break;

                case R.id.boughtcontent:
                    AttentionActivity.startAttentionActivity(this, 2);
                    break;
                case R.id.level:
                    MyGradeAty.startAty(this, MyGradeAty.class);
                    break;
                case R.id.income:
                    startActivity(new Intent(this, IncomeAty.class));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Unlike createLoginDialog, this is not limited by isFirst and stays cancelable. It is built
     * once and shown again on later calls, with the same four buttons as the first dialog.
     */
    public void switchDialog() {

        if (switchDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.a_dialog_login);
            switchDialog = builder.show();
            Window window = switchDialog.getWindow();

            View register = window.findViewById(R.id.btn_register);
            View phone_login = window.findViewById(R.id.phone_login);
            View wechat_login = window.findViewById(R.id.wechat_login);
            View first_look = window.findViewById(R.id.first_look);


            first_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDialog.dismiss();
                }
            });

            register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(MainActivity.this, LoginNormalAty.class);
                    intent.putExtra("from", LoginGuideAty.class.getSimpleName());
                    intent.putExtra("goRegister", true);  //跳转到注册界面
                    startActivity(intent);
                }
            });

            phone_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(MainActivity.this,
                            PhoneNumberLogin.class), PHONELOGIN);
                }
            });

            wechat_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wechatLogin();
                }
            });
        } else {
            switchDialog.show();
        }
    }

    private void initView() {
        //侧边栏
        initSlideMenu();
        main_frame = (FrameLayout) findViewById(R.id.main_frame);
        tab_home = (LinearLayout) findViewById(R.id.tab_home);
        tab_boke = (LinearLayout) findViewById(R.id.tab_boke);
        tab_vedio = (LinearLayout) findViewById(R.id.tab_vedio);
        tab_more = (LinearLayout) findViewById(R.id.tab_more);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // Locked closed so an edge swipe cannot open the drawer. Once it opens, the listener
        // unlocks it so it can be swiped shut, and it relocks on close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // The profile is redrawn from Hawk each time the drawer opens.
                loginSuccess();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        tab_list = new ArrayList<LinearLayout>();
        tab_list.add(tab_home);
        tab_list.add(tab_boke);
        tab_list.add(tab_vedio);
        tab_list.add(tab_more);

        slide = (RelativeLayout) findViewById(R.id.slide);
        // slide has no case in onClick. A tap on it does nothing when logged in and opens the
        // login dialog when logged out.
        slide.setOnClickListener(this);
        setting = (PersionalItem) findViewById(R.id.setting);
        setting.setOnClickListener(this);
        myboke = (PersionalItem) findViewById(R.id.myboke);
        myboke.setOnClickListener(this);
        myattention = (PersionalItem) findViewById(R.id.myattention);
        myattention.setOnClickListener(this);
        mydownload = (PersionalItem) findViewById(R.id.mydownload);
        mydownload.setOnClickListener(this);
        boughtcontent = (PersionalItem) findViewById(R.id.boughtcontent);
        boughtcontent.setOnClickListener(this);
        history = (PersionalItem) findViewById(R.id.history);
        history.setOnClickListener(this);
        integral = (TextView) findViewById(R.id.integral);
        integral.setOnClickListener(this);
        income = (TextView) findViewById(R.id.income);
        income.setOnClickListener(this);
        person_icon = (RoundImageView) findViewById(R.id.person_icon);
        person_icon.setOnClickListener(this);
        level = (TextView) findViewById(R.id.level);
        level.setOnClickListener(this);
    }

    private void initSlideMenu() {
        // These read the same view ids as person_icon, level, integral and income in initView, so
        // the profile texts are also the click targets.
        userImage = (ImageView) findViewById(R.id.person_icon);
        userName = (TextView) findViewById(R.id.name);
        userLevel = (TextView) findViewById(R.id.level);
        userIntegar = (TextView) findViewById(R.id.integral);
        userIncome = (TextView) findViewById(R.id.income);

    }

    private void initEvent() {
        tab_home.setOnClickListener(this);
        tab_boke.setOnClickListener(this);
        tab_more.setOnClickListener(this);
        tab_vedio.setOnClickListener(this);
        // Selects the home tab at startup. After a recreation the restored homeFragment is shown
        // instead of adding a second one.
        clickTabHome();
    }

    private void clickTabHome() {
        FragmentTransaction transaction = mManager.beginTransaction();
        // The fragment is added under its tag the first time, so onCreate can find it again after
        // a recreation; later it is only shown.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.main_frame, homeFragment, "home");
        } else {
            showFragment(transaction, homeFragment);
        }
        hideOtherFragment(transaction, bokeFragment, vedioFragment, moreFragment);
        transaction.commit();
        closeOtherTab(TAB_HOME);
        // Runs on every selection of this tab, including the one at startup; the boke and video
        // tabs have no such refresh.
        homeFragment.update();
    }

    private void clickTabBoke() {
        FragmentTransaction transaction = mManager.beginTransaction();
        if (bokeFragment == null) {
            bokeFragment = new BokeFragment();
            transaction.add(R.id.main_frame, bokeFragment, "boke");
        } else {
            showFragment(transaction, bokeFragment);
        }
        hideOtherFragment(transaction, homeFragment, vedioFragment, moreFragment);
        transaction.commit();
        closeOtherTab(TAB_BOKE);
    }

    private void clickTabVedio() {
        FragmentTransaction transaction = mManager.beginTransaction();
        if (vedioFragment == null) {
            vedioFragment = new VedioFragment();
            transaction.add(R.id.main_frame, vedioFragment, "vedio");
        } else {
            showFragment(transaction, vedioFragment);
        }
        hideOtherFragment(transaction, homeFragment, bokeFragment, moreFragment);
        transaction.commit();
        closeOtherTab(TAB_VEDIO);
    }

    private void clickTabMore() {
        FragmentTransaction transaction = mManager.beginTransaction();
        // Same pattern as the home tab, with the tag "more" and an update call after every
        // selection.
        if (moreFragment == null) {
            moreFragment = new FoundFragment();

            transaction.add(R.id.main_frame, moreFragment, "more");
        } else {
            showFragment(transaction, moreFragment);
        }
        hideOtherFragment(transaction, homeFragment, bokeFragment, vedioFragment);
        transaction.commit();
        closeOtherTab(TAB_MORE);
        moreFragment.update();
    }

    /**
     * The selected tab is disabled so tapping it again produces no click, and all other tabs are
     * enabled. For example, 2 disables vedio and enables home, boke and more. Each tab layout
     * needs at least two children, because children 0 and 1 are switched too.
     */
    private void closeOtherTab(int selectedTab) {
        for (int i = 0; i < tab_list.size(); i++) {
            if (selectedTab == i) {
                tab_list.get(i).setEnabled(false);
                tab_list.get(i).getChildAt(0).setEnabled(false);
                tab_list.get(i).getChildAt(1).setEnabled(false);
            } else {
                tab_list.get(i).setEnabled(true);
                tab_list.get(i).getChildAt(0).setEnabled(true);
                tab_list.get(i).getChildAt(1).setEnabled(true);
            }
        }

    }


    /**
     * Any of the three may be null when that tab has never been opened; hideFragment skips those.
     */
    private void hideOtherFragment(FragmentTransaction transaction,
                                   BaseFrameFragment firstFragment, BaseFrameFragment secondFragment,
                                   Fragment thirdFragment) {
        hideFragment(transaction, firstFragment);
        hideFragment(transaction, secondFragment);
        hideFragment(transaction, thirdFragment);
    }

    protected void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // A fragment that was never added is skipped, so hide is called only on fragments this
        // manager holds.
        if (fragment != null && fragment.isAdded()) {
            transaction.hide(fragment);
        }
    }

    protected void showFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            // A fragment that is not yet added is added to the container, here without a tag.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.main_frame, fragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the activity is torn down, so no dialog window outlives it.
        closeDialog();
        super.onDestroy();
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }

        // The UMLogin instance is fetched if it was never used, so logout is called on every
        // destroy.
        mUMLogin.logout();
        EventBus.getDefault().unregister(this);


        stopService(new Intent(this, MyService.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both values are reread on every return to this screen, since a login or logout may have
        // happened elsewhere.
        userbean = Hawk.get("user_msg");
        isLogin = Hawk.get("isLogin", false);
        if (userbean != null && isLogin) {
            // The network refresh is asynchronous, so loginSuccess also runs at once to show the
            // cached user, and runs again when the reply arrives.
            updateUserInfo();
            loginSuccess();
        }
        // When logged out, this resets the drawer and shows the first-launch dialog if it has not
        // yet appeared.
        createLoginDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        // Every result is forwarded to UMLogin before anything else, whatever the request code.
        mUMLogin.onActivityResult(this, requestCode, resultCode, data);
        if (data != null) {
            // Only a phone-login result with code 4 that also carries data closes the dialogs;
            // other results leave them open.
            if (requestCode == PHONELOGIN && resultCode == 4) {
                closeDialog();
            }
        }

    }

    /**
     * Closes both dialogs when a CloseMessage is posted. With the default EventBus thread mode
     * this runs on the posting thread.
     */
    @Subscribe
    public void getColseMessage(CloseMessage message) {
        closeDialog();
    }

    @Subscribe
    public void logoutEvent(FrameLogoutEvent event) {
        unlogin();
    }
}
