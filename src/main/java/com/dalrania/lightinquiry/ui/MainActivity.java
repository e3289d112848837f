/*
 * Runs the main screen: four tabs swap fragments inside main_frame, and a left drawer shows the
 * user's avatar, name, level and points, with links to other screens. initView builds the tab
 * label list, clicks the first tab and registers with EventBus. A ShowLeftMenuEventBus event opens
 * the drawer, or, when the user bean has no id, shows a login dialog whose WeChat button goes
 * through UMShareAPI and then the presenter's wxlogin. Every resume calls updateInfo, which either
 * draws signed-out defaults or asks the presenter for data; bindDataToView saves level and points
 * on the app's user bean and redraws the drawer. Tab fragments are cached by key in mMapFragment,
 * and those keys double as FragmentManager tags.
 */
package com.dalrania.lightinquiry.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.ShowLeftMenuEventBus;
import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.activity.GradeActivity;
import com.dalrania.lightinquiry.ui.activity.IntegralRuleActivity;
import com.dalrania.lightinquiry.ui.activity.LoginActivity;
import com.dalrania.lightinquiry.ui.activity.MyBrowseActivity;
import com.dalrania.lightinquiry.ui.activity.MyCollectActivity;
import com.dalrania.lightinquiry.ui.activity.MyDownLoadActivity;
import com.dalrania.lightinquiry.ui.activity.PersonalActivity;
import com.dalrania.lightinquiry.ui.activity.RegisterActivity;
import com.dalrania.lightinquiry.ui.activity.SettingActivity;
import com.dalrania.lightinquiry.ui.activity.SignCalendarActivity;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.fragment.MainFragment;
import com.dalrania.lightinquiry.ui.fragment.SelectCarFragment;
import com.dalrania.lightinquiry.ui.fragment.ServiceFragment;
import com.dalrania.lightinquiry.ui.fragment.VideoFragemnt;
import com.dalrania.lightinquiry.ui.presenter.MainActPersenter;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.views.CusImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * NetBean is the type of result that the presenter hands to bindDataToView.
 */
public class MainActivity extends BaseActivity<NetBean> {
    @Bind(R.id.main_frame)
    FrameLayout mMainFrame;
    @Bind(R.id.tv_main)
    TextView mTvMain;
    @Bind(R.id.ly_main)
    LinearLayout mLyMain;
    @Bind(R.id.tv_video)
    TextView mTvVideo;
    @Bind(R.id.ly_video)
    LinearLayout mLyVideo;
    @Bind(R.id.tv_select_car)
    TextView mTvSelectCar;
    @Bind(R.id.ly_select_car)
    LinearLayout mLySelectCar;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.ly_more)
    LinearLayout mLyMore;
    @Bind(R.id.user_pic)
    CusImageView mUserPic;
    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.user_lv)
    TextView mUserLv;
    @Bind(R.id.integral)
    TextView mIntegral;
    @Bind(R.id.tv_sign)
    TextView mTvSign;
    @Bind(R.id.tv_brwose)
    TextView mTvBrwose;
    @Bind(R.id.tv_collected)
    TextView mTvCollected;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.dl_main)
    DrawerLayout mDlMain;
    /**
     * These four fields are set when getFragment creates each tab; tab switching reads only
     * mMapFragment.
     */
    private MainFragment mMainFragment;
    private VideoFragemnt mVideoFragemnt;
    private SelectCarFragment mSelectCarFragment;
    private ServiceFragment mServiceFragment;
    private List<TextView> mTextViews;
    /**
     * The tab fragment now shown; it stays null until the first switch, and that null is what
     * makes clickTabFragemnt hide any fragments restored by the manager.
     */
    private Fragment mLastFragment;
    private FragmentManager mManager;
    /**
     * The keys are the four strings below, which are also the fragment tags, so they must stay
     * distinct and unchanged or restored fragments can't be found by tag.
     */
    private Map<String, Fragment> mMapFragment = new java.util.HashMap<>();
    private final String mMainKey = "main";
    private final String mVideoKey = "video";
    private final String mSelectCarKey = "selectcCar";
    private final String mMoreKey = "more";
    private MainActPersenter mPersenter;
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume lets the drawer pick up a login or logout made in another
        // screen.
        updateInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        mDlMain.addDrawerListener(mDrawerListener);
        // The manager must be set before performClick below, because switching tabs starts a
        // transaction on it.
        mManager = getSupportFragmentManager();
        showSuccessView();
        // The list order gives the indices 0 to 3 that onViewClicked passes to selectText: main,
        // video, select car, more.
        mTextViews = new ArrayList<>();
        mTextViews.add(mTvMain);
        mTextViews.add(mTvVideo);
        mTextViews.add(mTvSelectCar);
        mTextViews.add(mTvMore);
        // This goes through the bound listener into onViewClicked, which selects tab 0 and shows
        // the main fragment on startup.
        mLyMain.performClick();
        // Unregistered in onDestroy; until then, showLeftMenu gets every ShowLeftMenuEventBus
        // posted.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void showLeftMenu(ShowLeftMenuEventBus eventBus) {
        // An empty or null user id means nobody is signed in.
        if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())) {
            //弹出对话框
            createLoginDialog();

        } else {
            mDlMain.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // The field keeps this presenter for the WeChat callback and updateInfo; both check or
        // assume that this method has already been called.
        mPersenter = new MainActPersenter(this);
        return mPersenter;
    }

    @OnClick({R.id.tv_sign, R.id.ly_more, R.id.user_pic, R.id.ly_to_lv, R.id.integral, R.id.tv_brwose, R.id.tv_collected,
            R.id.tv_my_download, R.id.tv_setting, R.id.ly_main, R.id.ly_video, R.id.ly_select_car, R.id.ly_drawable_root})
    public void onViewClicked(View view) {
        // The four tab ids highlight their label and switch fragments; every other id starts an
        // activity through jumpActivity with no extras.
        switch (view.getId()) {
            case R.id.ly_main:
                selectText(0);
                clickTabFragemnt(getFragment(mMainKey));
                break;
            case R.id.ly_video:
                selectText(1);
                clickTabFragemnt(getFragment(mVideoKey));
                break;
            case R.id.ly_select_car:
                selectText(2);
                clickTabFragemnt(getFragment(mSelectCarKey));
                break;
            case R.id.ly_more:
                selectText(3);
                clickTabFragemnt(getFragment(mMoreKey));
                break;
            case R.id.tv_sign:
                jumpActivity(null, SignCalendarActivity.class);
                break;
            case R.id.user_pic:
                jumpActivity(null, PersonalActivity.class);
                break;
            case R.id.ly_to_lv:
                jumpActivity(null, GradeActivity.class);
                break;
            case R.id.integral:
                jumpActivity(null, IntegralRuleActivity.class);
                break;
            case R.id.tv_brwose:
                jumpActivity(null, MyBrowseActivity.class);
                break;
            case R.id.tv_collected:
                jumpActivity(null, MyCollectActivity.class);
                break;
            case R.id.tv_my_download:
                jumpActivity(null, MyDownLoadActivity.class);
                break;
            case R.id.tv_setting:
                jumpActivity(null, SettingActivity.class);
                break;
        }
    }

    /**
     * Does nothing when the tab is already shown. On the first switch after a fresh start, say to
     * "main", the main fragment is added with tag "main", no other tags are found, hiding null is
     * skipped, and the commit runs. A later switch to "video" adds that fragment and hides "main";
     * going back to "main" only shows it again.
     */
    private void clickTabFragemnt(Fragment fragments) {
        if ((mLastFragment == null) || (mLastFragment != fragments)) {
            FragmentTransaction transaction = mManager.beginTransaction();
            if (fragments.isAdded()) {
                transaction.show(fragments);
            } else {
                transaction.add(R.id.main_frame, fragments, keyOf(fragments));
            }
            // After the activity is recreated, the manager may already hold fragments under these
            // tags that are not hidden; on the first switch every one except the target is hidden,
            // so the tabs don't stack up.
            if (mLastFragment == null) {
                for (String key : new String[]{mMainKey, mVideoKey, mSelectCarKey, mMoreKey}) {
                    Fragment restored = mManager.findFragmentByTag(key);
                    if (restored != fragments) {
                        hideFragment(transaction, restored);
                    }
                }
            }
            hideFragment(transaction, mLastFragment);
            mLastFragment = fragments;
            // Allowing state loss keeps a switch after onSaveInstanceState from throwing, but such
            // a change may then be missing from the saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Reverse lookup by identity. Fragments from getFragment are always in the map, so the add
     * uses the right tag; a fragment not in the map would be added with no tag.
     */
    private String keyOf(Fragment fragment) {
        for (Map.Entry<String, Fragment> entry : mMapFragment.entrySet()) {
            if (entry.getValue() == fragment) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Skips null and not-yet-added fragments, since hide applies only to fragments the manager
     * holds.
     */
    protected void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Selects exactly the label at index and clears the others; an index outside 0 to 3 clears
     * them all.
     */
    private void selectText(int index) {
        for (int i = 0; i < mTextViews.size(); i++) {
            if (i == index) {
                mTextViews.get(i).setSelected(true);
            } else {
                mTextViews.get(i).setSelected(false);
            }
        }

    }

    /**
     * Looks in the map first, then in the manager by tag (after recreation), and only then creates
     * a new fragment; an unknown key returns null.
     */
    private Fragment getFragment(String key) {
        // Adopting the restored instance keeps a second copy of the same tab from being added.
        if (mMapFragment.get(key) == null && mManager.findFragmentByTag(key) != null) {
            mMapFragment.put(key, mManager.findFragmentByTag(key));
        }
        if (mMapFragment.get(key) == null) {
            if (mMainKey.equals(key)) {
                mMainFragment = new MainFragment();
                mMapFragment.put(key, mMainFragment);
            } else if (mVideoKey.equals(key)) {
                mVideoFragemnt = new VideoFragemnt();
                mMapFragment.put(key, mVideoFragemnt);
            } else if (mSelectCarKey.equals(key)) {
                mSelectCarFragment = new SelectCarFragment();
                mMapFragment.put(key, mSelectCarFragment);
            } else if (mMoreKey.equals(key)) {
                mServiceFragment = new ServiceFragment();
                mMapFragment.put(key, mServiceFragment);
            }
        }
        return mMapFragment.get(key);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Only a grade result updates the drawer; any other result type only reaches closeDialog.
        if (netBean instanceof GetGradeBean) {
            if (((GetGradeBean) netBean).getData().getUser_data() != null) {
                App.getAppInstance().getUserBean().setIntegral(((GetGradeBean) netBean).getData().getUser_data().getIntegral());
                App.getAppInstance().getUserBean().setGrade(((GetGradeBean) netBean).getData().getUser_data().getGrade());
            }

            if (mUserPic != null) {
                ImageLoadUtils.loadImage(this, mUserPic, App.getAppInstance().getUserBean().getPhoto(), R.mipmap.ic_my_head_image);
                mUserLv.setVisibility(View.VISIBLE);
                mUserName.setText(App.getAppInstance().getUserBean().getUsername());
                // For example, grade 3 and integral 120 show "LV3" and "积分 120".
                mUserLv.setText("LV" + App.getAppInstance().getUserBean().getGrade());
                mIntegral.setText("积分 " + App.getAppInstance().getUserBean().getIntegral());
            }

        }
        // This runs for every result, so any result from the presenter also closes the login
        // dialog if it is showing.
        closeDialog();
    }

    /**
     * 弹出登录注册对话框
     */
    private void createLoginDialog() {
        // The dialog is built once and shown again on later calls. It can't be cancelled, so only
        // its buttons or closeDialog dismiss it.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.a_dialog_login);
            builder.setCancelable(false);
            dialog = builder.show();
            // findViewById must come after builder.show(), because the dialog's layout is in place
            // only once it has been shown.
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
                    dialog.dismiss();
                    startActivity(new Intent(MainActivity.this, RegisterActivity.class));
                }
            });
            phone_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    jumpActivity(null, LoginActivity.class);

                }
            });
            // Unlike the other buttons, WeChat login leaves the dialog open; bindDataToView or
            // onDestroy closes it.
            wechat_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginThree(SHARE_MEDIA.WEIXIN);
                }
            });
        } else {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on to UMShareAPI is what lets mAuthListener hear back after the
        // WeChat app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void loginThree(SHARE_MEDIA shareMedia) {
        // The result arrives in mAuthListener; the platform is checked there, so only WEIXIN goes
        // on to a login request.
        UMShareAPI.get(MainActivity.this).getPlatformInfo(MainActivity.this, shareMedia, mAuthListener);
    }

    DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {

        }

        @Override
        public void onDrawerClosed(View drawerView) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };
    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.v("sss", "ssss授权开始");
            //开始了
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
            //授权成功了
            Log.v("sss", "ssss授权成功");
            if (share_media == SHARE_MEDIA.WEIXIN) { //微信登录
                // The openid, avatar URL and nickname come from the map that UMShareAPI returns;
                // mPersenter must already have been set by getPresenter.
                mPersenter.wxlogin(map.get("openid"), map.get("profile_image_url"), map.get("screen_name"), "1", 0);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.v("sss", "ssss授权失败" + throwable);
            //授权失败了
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.v("sss", "ssss授权取消" + i);
            //授权取消了
        }
    };

    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the activity window still exists.
        closeDialog();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When signed out, this draws default values straight away. When signed in, it asks the
     * presenter for data, which later reaches bindDataToView; that step is skipped if the
     * presenter isn't set yet.
     */
    public void updateInfo() {
        //更新用户信息
        if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())){
            if (mUserLv!=null){
                mUserLv.setVisibility(View.GONE);
            }

            mUserName.setText("未登录");
            mIntegral.setText("积分 0");
            ImageLoadUtils.loadImage(this, mUserPic, R.mipmap.ic_my_head_image, R.mipmap.ic_my_head_image);
        } else {
            if (mPersenter != null) {
                mPersenter.getSource();
            }
        }

    }
}
