/*
 * Drives a home-screen fragment: initData wires six fixed shortcut views, builds a sign-in panel,
 * an activity-area grid and a driving-life grid, then requests an ad, the activity list and the
 * sign-in state. Hawk holds what outlives the fragment (login flag, user, city, guide count, audio
 * URL and labels), and Otto events bring weather, login and sign-in changes. Both grids are
 * rebuilt from scratch into FoundItemWidget rows whose width comes from getCountOfLine. An audio
 * panel mirrors the shared PlayerFactory player and App.audioMap, ticking its time and progress
 * ring once a second through mPlayerHandler.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectViews;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.activityArea.ActivityAreaBean;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.bean.rxBean.HomeObject;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SignDaysBean;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.frame.ui.activity.IntegralAty;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.ShopWaitAty;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.frame.view.CircleView;
import com.dalrania.lightinquiry.frame.utils.Constants;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.DetailWeatherRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.HomeListSliderResponse;
import com.dalrania.lightinquiry.net.retrofit.response.found.ActivityAreaResponse;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.car.CarAssessmentAty;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.home.LotteryAty;
import com.dalrania.lightinquiry.ui.aty.home.MaintenanceGuideAty;
import com.dalrania.lightinquiry.ui.aty.home.ViolationReuglationAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.aty.my.CarCertification;
import com.dalrania.lightinquiry.ui.aty.my.FuelCardAty;
import com.dalrania.lightinquiry.ui.aty.my.TravelAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RequestWeatherEvent;
import com.dalrania.lightinquiry.ui.event.ResetMenuLeftEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;
import com.dalrania.lightinquiry.ui.widget.found.ActivityAreaWidget;
import com.dalrania.lightinquiry.ui.widget.found.DrivingCarItemWidget;
import com.dalrania.lightinquiry.ui.widget.found.FoundItemWidget;
import com.dalrania.lightinquiry.ui.widget.found.SignItemWidget;
import com.dalrania.lightinquiry.ui.widget.user.MainHeadView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.dalrania.lightinquiry.utils.ViewUtil;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Serves as the click listener for the header, weather, ad, act and player views registered in
 * initViews; grid items and shortcut views get their own listeners.
 */
public class FoundFragment extends BaseFragment implements View.OnClickListener {


    private FoundItemWidget activityAreaFIW;
    private SignItemWidget signSIW;
    private FoundItemWidget drivingCarFIW;
    /**
     * Set only when the host is frame.ui.activity.MainActivity; when null, the slider menu click
     * and the logged-out sign-in branch skip it.
     */
    private MainActivity activity;

    /**
     * Filled by FoundFragment$$ViewInjector in the order item1 to item6; showGuideTip reads
     * positions 1 and 5 from it.
     */
    @InjectViews({R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6})
    List<View> thirdLifeViews;


    /**
     * Resource icons for the driving-life grid; slot i pairs with names[i], and only
     * min(icons.length, names.length) items are shown.
     */
    private int[] icons = {
            R.drawable.icon_found_break_rules1,
            R.drawable.icon_found_rechage1,
            R.drawable.icon_found_score_mall1,
            R.drawable.icon_found_car_guide1,
            R.drawable.icon_found_car_assessment1,
            R.drawable.icon_found_car_service1,
    };
    /**
     * Built from icons in initDrivingCarData, or created with 8 slots by updateSkin if that runs
     * first, in which case initDrivingCarData leaves it as it is and the skin bitmaps stand in for
     * the resource icons.
     */
    private Drawable[] iconDrawables = null;
    /**
     * 驾车生活入口名称
     */
    private String[] names;

    /**
     * 驾车生活点击事件监听
     */
    private View.OnClickListener mDrivingCarItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item is found by comparing its label with each entry of names, so the position
            // in the string array, not the item's place in the grid, picks the action; two equal
            // labels would fire every matching case. Example: a widget showing names[3] opens
            // CarAssessmentAty.
            if (v instanceof DrivingCarItemWidget)
                for (int i = 0, c = names == null ? 0 : names.length; i < c; i++) {
                    if (names[i] != null && names[i].equals(((DrivingCarItemWidget) v).getText().toString())) {
                        switch (i) {
                            case 0:
                                ViolationReuglationAty.startAty(mContext);
                                break;
                            case 1:
                                readyGo(FuelCardAty.class);
                                break;
                            case 2:
                                readyGo(IntegralAty.class);
                                break;
                            case 3:
                                readyGo(CarAssessmentAty.class);
                                break;
                            case 4:
                                TravelAty.startAty(mContext);
                                break;
                            case 5:
                                // Unlike the other entries, this one goes through
                                // doSomethingAfterLogin with an After callback instead of starting
                                // the screen directly.
                                doSomethingAfterLogin(getActivity(), null, new After() {
                                    @Override
                                    public void run() {
                                        readyGo(CarCertification.class);
                                    }
                                }, mClass);
                                break;
                            case 6:
                                break;
                            case 7:
                                MaintenanceGuideAty.startAty(mContext);
                                break;
                        }

                    }
                }
        }
    };
    /**
     * Starting values shown by initSignLayout before getSigninInfo answers.
     */
    private int signCoreToday = 0;
    private int signCoreTomorrow = 0;
    private int signContinueDays = 0;

    /**
     * Otto delivers LoginStatusEvent here; the base class handles it together with this fragment's
     * mClass.
     */
    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        super.onLoginStatusUpdateUse(e, mClass);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_found;
    }

    /**
     * Order matters: initViews looks up the widgets that initUserHead, httpRequest and
     * getSigninInfo write to, so it must run before them. initViews already calls getSigninInfo
     * once, so the sign state is requested twice on creation.
     */
    @Override
    protected void initData(View view) {
        initThirdLifeOnclick();
        initViews(view);
        initUserHead();
        startAnim();
        httpRequest();
        getSigninInfo();
    }


    /**
     * Needs thirdLifeViews already filled by the view injector. One listener per view switches on
     * the view id, so ids rather than list positions decide the target: items 1, 2, 4 and 5 open
     * AgreementAty with a page address and a title, item 3 opens ShopWaitAty and item 6 opens
     * TravelAty.
     */
    private void initThirdLifeOnclick() {
        ButterKnife.apply(thirdLifeViews, new ButterKnife.Action<View>() {
            @Override
            public void apply(View view, int index) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.item1:
                                AgreementAty.startAty(mContext, "http://m.weizhangwang.com/", "违章查询");
                                break;
                            case R.id.item2:
                                AgreementAty.startAty(mContext,
                                        "http://www.szmb.gov.cn/site/szmb/weilaishitiantianqi/mobile/index.html",
                                        "天气查询");
                                break;
                            case R.id.item3:
                                readyGo(ShopWaitAty.class);
                                break;
                            case R.id.item4:
                                AgreementAty.startAty(mContext, "http://ny.gold600.com/", "油价查询");
                                break;
                            case R.id.item5:
                                AgreementAty.startAty(mContext, "http://4g.stockstar.com/quote", "证券查询");
                                break;
                            case R.id.item6:
                                TravelAty.startAty(mContext);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Must run before initDrivingCar, which reads names and iconDrawables. names is reloaded on
     * every call, while the drawables are loaded only when the array is still null, so icons put
     * in by updateSkin stay.
     */
    private void initDrivingCarData() {
        names = mContext.getResources().getStringArray(R.array.driving_life_array);
        int length = icons.length;

        if (iconDrawables == null) {
            iconDrawables = new Drawable[length];
            for (int i = 0; i < length; i++) {
                iconDrawables[i] = getResources().getDrawable(icons[i]);
            }
        }
    }

    /**
     * Created once in showGuideTip and then reused; dismissQuestionPop closes it only while it is
     * showing.
     */
    private Dialog mPopDialog;

    private void dismissQuestionPop() {
        if (mPopDialog != null && mPopDialog.isShowing()) {
            mPopDialog.dismiss();
        }
    }

    /**
     * Main-looper handler, created on first use, that delays showGuideTip.
     */
    private Handler mHandler;

    /**
     * 显示首次引导界面
     */
    public void showGuideTipPop() {
        // Hawk counts how often the guide was shown; a count of 1 or more skips it, so it appears
        // only while the stored count is 0. The call is posted 200 ms later on the main thread,
        // where showGuideTip reads the on-screen positions of the sign button and the shortcut
        // views.
        int time = Hawk.get(Config.foundPopShowTimes, 0);
        if (time < 1) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideTip();
                }
            }, 200);
        }
    }

    /**
     * Builds and shows the guide dialog over the fragment; needs initViews done, since it measures
     * signSIW and thirdLifeViews against mRootView.
     */
    final void showGuideTip() {
        int time = Hawk.get(Config.foundPopShowTimes, 0);
        // The count is checked again because the delayed call can arrive after another showing,
        // and a dialog already on screen is left alone.
        if (time < 1 && (mPopDialog == null || !mPopDialog.isShowing())) {
            if (mPopDialog == null)
                mPopDialog = new Dialog(mContext, android.R.style.Theme_Holo_Dialog_NoActionBar);
            // A fresh guide view is inflated on each call and set into the reused dialog.
            View view = View.inflate(mContext, R.layout.main_notify_found_dialog, null);
            view.findViewById(R.id.guide_found_i_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissQuestionPop();
                }
            });
            FrameLayout signLayout = (FrameLayout) view.findViewById(R.id.guide_sign_fl);
            RelativeLayout guideLayout = (RelativeLayout) view.findViewById(R.id.guide_recharge_rl);
            FrameLayout iKnowFL = (FrameLayout) view.findViewById(R.id.guide_found_i_know_fl);
            // Each guide piece is moved over its target: the sign button for signLayout, item2
            // (index 1) for the recharge hint and item6 (index 5) for the confirm button. The top
            // margins subtract the status bar height because the dialog window below is the screen
            // height minus that bar and anchored to the bottom; the sign and recharge hints move
            // up a further 1 dp and 12 dp.
            RectF rectFSign = new RectF(ViewUtil.getLocationInView(mRootView, signSIW.findViewById(R.id.sign_btn)));
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) signLayout.getLayoutParams();
            flp.topMargin = (int) rectFSign.top - getStatusBarHeight() - DensityUtils.dip2px(mContext, 1);
            signLayout.setLayoutParams(flp);
            RectF rectFRecharge = new RectF(ViewUtil.getLocationInView(mRootView, thirdLifeViews.get(1)));
            FrameLayout.LayoutParams flp2 = (FrameLayout.LayoutParams) guideLayout.getLayoutParams();
            flp2.topMargin = (int) rectFRecharge.top - getStatusBarHeight() - DensityUtils.dip2px(mContext, 12);
            flp2.leftMargin = (int) rectFRecharge.left;
            guideLayout.setLayoutParams(flp2);
            RectF rectFiKnow = new RectF(ViewUtil.getLocationInView(mRootView, thirdLifeViews.get(5)));
            FrameLayout.LayoutParams flp3 = (FrameLayout.LayoutParams) iKnowFL.getLayoutParams();
            flp3.topMargin = (int) rectFiKnow.top - getStatusBarHeight();
            iKnowFL.setLayoutParams(flp3);
            // The window is transparent, full screen width and screen height minus the status bar,
            // anchored bottom-left, so the margins set above line up with the fragment's views.
            mPopDialog.setContentView(view);
            Window window = mPopDialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width= DensityUtils.getScreenW(mContext);
            lp.height=DensityUtils.getScreenH(mContext) - getStatusBarHeight();
            window.setAttributes(lp);
            // 点击对话框以外的部分时，对话框取消
            mPopDialog.setCanceledOnTouchOutside(true);

            mPopDialog.show();
            // The count is stored only after show(), so a failure before this point lets the guide
            // try again on a later call.
            Hawk.put(Config.foundPopShowTimes, ++time);
        }
    }

    private void startAnim() {

    }

    /**
     * The host is frame.ui.activity.MainActivity or ui.aty.MainActivity; only the frame one has the
     * drawerLayout and login dialog that slider_menu clicks use.
     */
    private void initViews(View view) {
        if (getActivity() instanceof MainActivity) activity = (MainActivity) getActivity();

        mMyInfoIV = (MainHeadView) view.findViewById(R.id.my_iv);
        mMyInfoFrame = (FrameLayout) view.findViewById(R.id.drawLeftMenuBg);
        mWeatherIV = (ImageView) view.findViewById(R.id.weatherImg);
        mAdIV = (ImageView) view.findViewById(R.id.found_ad_iv);
        mTitleSkinBg = (LinearLayout) view.findViewById(R.id.found_title_bg);

        RelativeLayout slider_menu = (RelativeLayout) view.findViewById(R.id.slider_menu);
        signSIW = (SignItemWidget) view.findViewById(R.id.sign_item_layout);
        activityAreaFIW = (FoundItemWidget) view.findViewById(R.id.activity_area_FIW);
        drivingCarFIW = (FoundItemWidget) view.findViewById(R.id.driving_car_FIW);

        // The panels start with placeholder data: the sign counters, an empty activity area (a
        // null list clears it) and the driving-life grid, where initDrivingCarData must run before
        // initDrivingCar.
        initSignLayout();
        initActivityArea(null);
        initDrivingCarData();
        initDrivingCar();

        slider_menu.setOnClickListener(this);
        mMyInfoIV.setOnClickListener(this);
        mMyInfoFrame.setOnClickListener(this);
        mWeatherIV.setOnClickListener(this);
        mAdIV.setOnClickListener(this);

        getSigninInfo();
        mCusImageView1 = (CusImageView) view.findViewById(R.id.act1);
        mCusImageView2 = (CusImageView) view.findViewById(R.id.act2);
        mCusImageView1.setOnClickListener(this);
        mCusImageView2.setOnClickListener(this);

        // Audio panel views; updatePlayerState and playerMedio fill their texts, icons and the
        // ring angle.
        mRlPlayerGroup = (RelativeLayout) view.findViewById(R.id.rl_palyer_group);
        mIvPlayer = (ImageView) view.findViewById(R.id.iv_player);
        mIvAnim = (CircleView) view.findViewById(R.id.iv_player_anim);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mTvVoiceTitle = (TextView) view.findViewById(R.id.tv_voice_title);
        mTvVoiceContent = (TextView) view.findViewById(R.id.tv_voice_time_and_singer);
        mTvVoiceTime = (TextView) view.findViewById(R.id.tv_voice_time);
        mRlPlayerGroup.setOnClickListener(this);
        mIvPlayer.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Shows the counters held in the sign fields, with today's score marked as not earned, until
     * getSigninInfo replaces them.
     */
    private void initSignLayout() {
        signSIW.setContinueDays(signContinueDays);
        signSIW.setTodaySignScore(false, signCoreToday);
    }

    /**
     * Rebuilds the activity area from scratch; a null or empty list leaves it empty. Items go into
     * horizontal rows of at most getCountOfLine() items with a blank spacer between neighbours, so
     * a full row holds count * 2 - 1 children. Example with count 2 and five beans: rows [a,
     * blank, b], [c, blank, d], [e]; the third bean starts a new row because the last one already
     * has 3 children.
     */
    private void initActivityArea(List<ActivityAreaBean> list) {
        if (activityAreaFIW != null) {

            activityAreaFIW.removeContentAllViews();//先清空
            int count = activityAreaFIW.getCountOfLine();//一排多少个
            int all = (list == null) ? 0 : list.size();

            for (int i = 0; i < all; i++) {

                if (activityAreaFIW.getContentChildCount() > 0 && activityAreaFIW.getContentChildAt(activityAreaFIW.getContentChildCount() - 1) instanceof LinearLayout
                        && (((LinearLayout) activityAreaFIW.getContentChildAt(activityAreaFIW.getContentChildCount() - 1))).getChildCount() < count * 2 - 1) {
                    ((LinearLayout) activityAreaFIW.getContentChildAt(activityAreaFIW.getContentChildCount() - 1)).addView(createBlankView());
                    ((LinearLayout) activityAreaFIW.getContentChildAt(activityAreaFIW.getContentChildCount() - 1)).addView(createActivityAreaChild(list.get(i)));
                } else {

                    activityAreaFIW.addCustomView(createActivityAreaLayout(list.get(i)));
                }
            }
        }
    }

    /**
     * A 1 px view with weight 1: the fixed-size area tiles take their width first and the blanks
     * split what is left, spreading the tiles evenly across the row.
     */
    private View createBlankView() {
        View view = new View(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, 1);
        lp.weight = 1;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Starts a row holding one item. The 13 dp top margin is decided before the row is added, so
     * only the first row has none.
     */
    private LinearLayout createActivityAreaLayout(ActivityAreaBean activityAreaBean) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(createActivityAreaChild(activityAreaBean));
        if (activityAreaFIW.getContentChildCount() > 0) {
            lp.topMargin = DensityUtils.dip2px(mContext, 13);
        }
        linearLayout.setLayoutParams(lp);
        return linearLayout;
    }

    /**
     * Fixed 158 x 93 dp tile; a null bean leaves the widget without data.
     */
    private View createActivityAreaChild(ActivityAreaBean activityAreaBean) {
        ActivityAreaWidget imageView = new ActivityAreaWidget(mContext);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 158),
                DensityUtils.dip2px(mContext, 93));
        imageView.setLayoutParams(llp);
        if (activityAreaBean != null)
            imageView.setData(activityAreaBean);
        return imageView;
    }

    /**
     * Same row packing as initActivityArea but without spacers: a row takes up to getCountOfLine()
     * items, and the grid is hidden when there is nothing to show. Example with count 4 and six
     * entries: rows [0, 1, 2, 3] and [4, 5]. It uses the current iconDrawables, so skin icons
     * appear only when this runs after updateSkin.
     */
    private void initDrivingCar() {
        int count = drivingCarFIW.getCountOfLine();

        int all = Math.min(icons.length, names.length);
        if (all == 0) {
            drivingCarFIW.setVisibility(View.GONE);
        } else {
            drivingCarFIW.setVisibility(View.VISIBLE);
        }
        drivingCarFIW.removeContentAllViews();//先清空
        for (int i = 0; i < all; i++) {

            if (drivingCarFIW.getContentChildCount() > 0 && drivingCarFIW.getContentChildAt(drivingCarFIW.getContentChildCount() - 1) instanceof LinearLayout
                    && (((LinearLayout) drivingCarFIW.getContentChildAt(drivingCarFIW.getContentChildCount() - 1))).getChildCount() < count) {
                ((LinearLayout) drivingCarFIW.getContentChildAt(drivingCarFIW.getContentChildCount() - 1)).addView(createDrivingLifeChild(names[i], iconDrawables[i]));
            } else {
                drivingCarFIW.addCustomView(createDrivingLifeLayout(names[i], iconDrawables[i]));
            }
        }

    }

    /**
     * Same rule as createActivityAreaLayout: the 13 dp gap is set only when a row already exists.
     */
    private View createDrivingLifeLayout(String name, Drawable icon) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(createDrivingLifeChild(name, icon));
        if (drivingCarFIW.getContentChildCount() > 0) {
            lp.topMargin = DensityUtils.dip2px(mContext, 13);
        }
        linearLayout.setLayoutParams(lp);
        return linearLayout;
    }

    /**
     * Width 1 with weight 1 gives every item in a row an equal share of it, so items in a short
     * last row are wider: with four slots and two items each takes about half. All items share
     * mDrivingCarItemListener, which dispatches by the label set here.
     */
    private View createDrivingLifeChild(String name, Drawable icon) {
        DrivingCarItemWidget child = new DrivingCarItemWidget(mContext);
        child.setName(name);
        child.setDrawable(icon);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        llp.weight = 1;
        child.setLayoutParams(llp);
        child.setOnClickListener(mDrivingCarItemListener);
        return child;
    }

    /**
     * Decoded from the first skin title path and then reused; later skins with another path keep
     * this bitmap.
     */
    private BitmapDrawable mTitleSkinDrawable;
    private FrameLayout mMyInfoFrame;

    /**
     * Otto handler for weather. With save set, the city is stored for later lookups. A non-empty
     * picUrl is shown directly; otherwise a ResetMenuLeftEvent is posted and the stored city, or
     * defaultCity when none is stored or its name is empty, is requested through
     * DetailWeatherRequest with caching.
     */
    @Subscribe
    public void getWeather(RequestWeatherEvent e) {


        if (e != null && e.save) {
            Hawk.put(Config.CityConfig, new CityConfig(e.cityName));
        }

        if (e != null && !TextUtils.isEmpty(e.picUrl)) {

            if (!TextUtils.isEmpty(e.picUrl)) {
                //显示最新的天气图片

                Picasso.with(mContext).load(e.picUrl).placeholder(R.mipmap.ic_defaultweather_01)
                        .error(R.mipmap.ic_defaultweather_01).into(mWeatherIV);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_defaultweather_01).into(mWeatherIV);
            }
        } else {

            CityConfig cityConfig = Hawk.get(Config.CityConfig);
            String cityName = defaultCity;
            if (cityConfig != null) {
                if (!TextUtils.isEmpty(cityConfig.cityName)) {
                    cityName = cityConfig.cityName;
                }
            }
            BusProvider.getInstance().post(new ResetMenuLeftEvent());

            DetailWeatherRequest request = new DetailWeatherRequest();
            request.bind(this).setParam(new DetailWeatherRequest.Req(cityName)).setCache(true).setCallBack(new NetSetter.NetCallback() {
                @Override
                public void onCompleted(VolleyError e, Object o) {
                    DetailWeatherRequest.Res res = (DetailWeatherRequest.Res) o;
                    // Only a result with code 200 changes the icon; an error or another code keeps
                    // the current image.
                    if (res != null && 200 == res.code) {

                        if (!TextUtils.isEmpty(res.data.dayPictureUrl)) {
                            //显示最新的天气图片

                            Picasso.with(mContext).load(res.data.dayPictureUrl).placeholder(R.mipmap.ic_defaultweather_01)
                                    .error(R.mipmap.ic_defaultweather_01).into(mWeatherIV);
                        } else {
                            Picasso.with(mContext).load(R.mipmap.ic_defaultweather_01).into(mWeatherIV);
                        }
                    }
                }
            });
        }
    }


    /**
     * City used when no city, or an empty city name, has been stored.
     */
    public final static String defaultCity = "深圳市";

    /**
     * Last ad that had an image URL; the ad click in onClick reads its target from here.
     */
    HomeObject.ImageBean mAdBean;

    private CusImageView mCusImageView1;

    private CusImageView mCusImageView2;
    private TextView mTvVoiceTitle;


    private RelativeLayout mRlPlayerGroup;
    private ImageView mIvPlayer;

    /**
     * Requests the ad list and uses only its first entry: the loop returns after mapping it, so
     * later entries are ignored, and a null or empty list changes nothing. A request error is
     * dropped without any action. The activity-area request starts right away, without waiting for
     * the ad answer.
     */
    public void httpRequest() {

        ApiUtils.getObservableNoFilter(ApiUtils.createApi().getHomeAdList()).subscribe(new CommonApiUtils.SubscriberWrapper<HomeListSliderResponse>() {
            @Override
            public void onNexts(HomeListSliderResponse homeListSliderResponse) {

                if (homeListSliderResponse.data != null) {
                    for (HomeListSliderResponse.DataEntity dataEntity : homeListSliderResponse.data) {
                        HomeObject.ImageBean imageBean = new HomeObject.ImageBean();
                        imageBean.imgGoUrl = dataEntity.posterGotoUrl;
                        imageBean.imgDescription = dataEntity.posterDesc;
                        imageBean.imgUrl = dataEntity.posterImage;
                        imageBean.imgTitle = dataEntity.posterName;
                        imageBean.posterSharedLink = dataEntity.posterSharedLink;
                        imageBean.posterSubheading = dataEntity.posterSubheading;
                        imageBean.imgId = dataEntity.posterID;
                        // The click-statistics flag is true only for the value 1.
                        imageBean.isNeedStatisticClick = dataEntity.posterClickCountFlag == 1;
                        imageBean.selectType = dataEntity.selectType;
                        updateAd(imageBean);
                        return;

                    }
                }
            }

            @Override
            public void onRetrofitError(RetrofitError e) {

            }
        });
        getActivityArea();


    }


    /**
     * An entry without an image URL is ignored, so the previous ad and its click target stay.
     */
    private void updateAd(HomeObject.ImageBean data) {

        if (data != null && !TextUtils.isEmpty(data.imgUrl)) {

            mAdBean = data;

            Picasso.with(getActivity()).load(mAdBean.imgUrl).placeholder(R.mipmap.banner_failed_bg)
                    .error(R.mipmap.banner_failed_bg).into(mAdIV);
        }


    }

    /**
     * Login state comes from Hawk "isLogin". The logged-in branch takes the user from
     * MainActivity.userbean, or from the stored "user_msg" before the frame home has run.
     */
    public void getSigninInfo() {


        boolean isLogin = Hawk.get("isLogin", false);
        if (isLogin) {

            // The user id picks whose sign-in record sign_days returns.
            Net.getUserApiIml().sign_days((MainActivity.userbean != null ? MainActivity.userbean : Hawk.<LoginBean.DataBean>get("user_msg")).getId(), new NetSubscriber<>(new SubscriberListener<SignDaysBean>(null) {
                @Override
                public void onNext(SignDaysBean signBean) {
                    // Only code 200 updates the panel. Type "2" means today is already signed: the
                    // button is disabled and the score is marked as earned; any other type enables
                    // the button. Both show 10 points and the day count from the reply.
                    if (signBean.code == 200) {

                        if (signBean.getType().equals("2")) {
                            signSIW.setSignBtn(false);
                            signSIW.setSignText("已签到");
                            signSIW.setTodaySignScore(true, 10);
                            signSIW.setContinueDays(signBean.getData().getDays());
                        } else {
                            signSIW.setSignBtn(true);
                            signSIW.setSignText("去签到");

                            signSIW.setTodaySignScore(false,10);
                            signSIW.setContinueDays(signBean.getData().getDays());

                        }
                    }
                }
            }));

        } else {
            // Logged out: the panel shows the unsigned text, 10 points not earned and 0 days, and
            // switchDialog is called on the frame MainActivity host; since onResume calls this, it
            // happens on every resume while logged out.
            signSIW.setSignText("去签到");
            signSIW.setTodaySignScore(false, 10);
            signSIW.setContinueDays(0);
            if (activity != null) activity.switchDialog();

        }

    }

    /*************签到成功事件**********/
    @Subscribe
    public void SignSuccess(LotteryAty.SignEvent event) {
        if (signSIW != null) {
            signSIW.setSignText("已签到");
        }
    }


    public void initUserHead() {
        // Needs initViews to have set mMyInfoIV; before that, or without a context, nothing
        // happens. The head shows logged in only when getAccount() exists and reports loginState.
        if (mMyInfoIV != null && mContext != null) {
            if (getAccount() != null && getAccount().loginState) {
                mMyInfoIV.login();
            } else {
                mMyInfoIV.logout();
            }
        }
    }


    /**
     * Rebuilds the activity area only on code 200; other replies and network errors are just
     * logged, so the area keeps its previous content.
     */
    protected void getActivityArea() {
        ApiUtils.getObservableNoFilter(ApiUtils.createApi().getActivityArea()).
                subscribe(new CommonApiUtils.SubscriberWrapper<ActivityAreaResponse>() {
                    @Override
                    public void onNexts(ActivityAreaResponse activityAreaResponse) {

                        if (activityAreaResponse != null && activityAreaResponse.code == 200) {
                            initActivityArea(activityAreaResponse.data);
                        } else {
                            Log.e("FoundFragment", "get activity area data error:" + (activityAreaResponse == null ? "null" : activityAreaResponse.message));
                        }


                    }

                    @Override
                    public void onRetrofitError(RetrofitError e) {
                        Log.e("FoundFragment", "http error:" + (e == null ? "null" : e.getMessage()));
                    }
                });

    }


    @Override
    protected void onRealResume() {
        super.onRealResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Fetches again only while the area widget is not VISIBLE.
     */
    public void updateActivityArea() {
        if (activityAreaFIW != null && activityAreaFIW.getVisibility() != View.VISIBLE)
            getActivityArea();
    }

    /**
     * Skipped until initViews has found the sign widget.
     */
    public void updateSignInInfo() {
        if (signSIW != null)
            getSigninInfo();
    }


    /**
     * Runs only while isRefresh is false. httpRequest itself starts getActivityArea, so a refresh
     * issues the activity-area request twice.
     */
    public void refresh() {
        if (!isRefresh) {
            httpRequest();
            getActivityArea();
        }
    }

    private boolean isRefresh = false;

    /**
     * Applies a skin from files on disk; a null skin is ignored. A title or head background path
     * that is set but missing on disk ends the call at once, so no later part of the skin, icons
     * included, is applied.
     */
    public void updateSkin(CarSkin.FoundSkin foundSkin) {
        if (foundSkin != null) {
            if (!TextUtils.isEmpty(foundSkin.titleBg)) {
                if (!new File(foundSkin.titleBg).exists()) {
                    return;
                }
                if (mTitleSkinDrawable == null)
                    mTitleSkinDrawable = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.titleBg));


                mTitleSkinBg.setBackgroundDrawable(mTitleSkinDrawable);
            }
            if (!TextUtils.isEmpty(foundSkin.titleHeadBg)) {
                if (!new File(foundSkin.titleHeadBg).exists()) {
                    return;
                }
                mMyInfoIV.updateHeadBg(foundSkin.titleHeadBg);
            }


            // Skin icon fields map to slots out of order: icon10 to 0, icon21 to 1, icon12 to 2,
            // icon13 to 3, icon20 to 4, icon11 to 5, icon22 to 6, icon23 to 7. Only iconDrawables
            // changes; items already on screen keep their icons until initDrivingCar builds the
            // grid again. An exception stops the remaining assignments and is only printed,
            // leaving later slots as they were.
            if (iconDrawables == null)
                iconDrawables = new Drawable[8];
            try {


                iconDrawables[0] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon10));
                iconDrawables[5] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon11));

                iconDrawables[2] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon12));
                iconDrawables[3] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon13));


                iconDrawables[4] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon20));

                iconDrawables[1] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon21));

                iconDrawables[6] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon22));

                iconDrawables[7] = new BitmapDrawable(BitmapFactory.decodeFile(foundSkin.icon23));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private TextView mTvVoiceContent;


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the views registered in initViews.
        switch (v.getId()) {
            case R.id.slider_menu:
                // Needs the frame MainActivity host: logged in opens its side drawer, logged out
                // calls switchDialog; with any other host the click does nothing.
                boolean isLogin = Hawk.get("isLogin", false);
                if (activity == null) {
                    break;
                } else if (isLogin) {
                    activity.drawerLayout.openDrawer(activity.slide);
                } else {
                    activity.switchDialog();
                }
                break;
            case R.id.rl_palyer_group:
            case R.id.iv_player:
                playerMedio();
                break;
            case R.id.iv_close:
                mRlPlayerGroup.setVisibility(View.GONE);
                break;
            case R.id.drawLeftMenuBg:
            case R.id.my_iv:
                // Opens the menu only when the host is the other class, ui.aty.MainActivity.
                if (getContext() instanceof com.dalrania.lightinquiry.ui.aty.MainActivity)
                    ((com.dalrania.lightinquiry.ui.aty.MainActivity) getContext()).setMenuState(true);

                break;
            case R.id.weatherImg:
                String cityName;
                // The stored CityConfig name is used even when empty; defaultCity applies only
                // when nothing is stored, unlike getWeather, which also falls back on an empty
                // name.
                if (Hawk.get(Config.CityConfig) != null) {
                    cityName = ((CityConfig) Hawk.get(Config.CityConfig)).cityName;
                } else {
                    cityName = FoundFragment.defaultCity;
                }

                DetailWeatherAty.startAty(getContext(), cityName);


                break;
            case R.id.found_ad_iv:

                // Opens the ad's target only when it has a target URL; imgTitle is passed both as
                // page title and as share title.
                if (mAdBean != null && !TextUtils.isEmpty(mAdBean.imgGoUrl)) {

                    HowToGoWebView.readygoWebView(getActivity(), mAdBean.imgGoUrl, mAdBean.imgTitle, mAdBean.posterSharedLink,
                            mAdBean.imgTitle, mAdBean.posterSubheading, mAdBean.imgId + "", "",mAdBean.selectType);
                }


                break;

            case R.id.act1:

            // act1 falls through, so both act tiles show the same long toast.
            case R.id.act2:
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_LONG).show();
                break;
        }
    }

    CircleView mIvAnim;
    private ImageView mIvClose;
    private TextView mTvVoiceTime;

    /**
     * Ticks the audio panel: each message shows the current position as time text and, while the
     * position is not 0, schedules the next tick in 1 s and sets the ring to position / duration *
     * 360 degrees. Example: 30000 ms into a 120000 ms track gives 90 degrees. The no-argument
     * Handler takes the looper of the thread that builds the fragment, and the message code is not
     * checked.
     */
    Handler mPlayerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PlayerFactory.getInstance() != null) {
                mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
                //防止播放完成后，仍有message回调
                if (0 != PlayerFactory.getInstance().getCurrentPosition()) {
                    mPlayerHandler.sendEmptyMessageDelayed(1, 1000);
                    mIvAnim.setAngle(Float.valueOf(String.valueOf((Double.valueOf(PlayerFactory.getInstance().getCurrentPosition()) / Double.valueOf(PlayerFactory.getInstance().getDuration())) * 360)));
                }
            }
        }
    };
    private ImageView mWeatherIV;
    private ImageView mAdIV;
    private MainHeadView mMyInfoIV;
    private LinearLayout mTitleSkinBg;

    /**
     * Expects a PlayerFactory instance. Runs only while App.audioMap has an entry for the stored
     * "player_url" (not after a restart, which keeps the url but not the map).
     * Playstate 1 shows pause and hides close; any other state shows start and close.
     */
    private void updatePlayerState() {
        if (mRlPlayerGroup != null && App.audioMap.containsKey(Hawk.get("player_url"))) {
            mRlPlayerGroup.setVisibility(View.VISIBLE);
            mTvVoiceTitle.setText((CharSequence) Hawk.get("play_title"));
            String content = (String) Hawk.get("play_singer");
            mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
            mTvVoiceContent.setText(content);


            // While any audio is playing, the button shows pause and the tick loop restarts.
            // sendEmptyMessageAtTime takes an absolute uptime, and 1000 ms of uptime has already
            // passed, so the first tick runs at once.
            if (App.mAm.isMusicActive()) {
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
                mPlayerHandler.removeCallbacksAndMessages(null);
                mPlayerHandler.sendEmptyMessageAtTime(1, 1000);
            }
            mIvAnim.setAngle(Float.valueOf(String.valueOf((Double.valueOf(PlayerFactory.getInstance().getCurrentPosition()) / Double.valueOf(PlayerFactory.getInstance().getDuration())) * 360)));

            // The stored playstate then sets the final icon and close button, replacing the pause
            // icon above whenever the entry is not PLAY.
            if (App.audioMap.get(Hawk.get("player_url")).getPlaystate() == Constants.PLAY) {
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
                mIvClose.setVisibility(View.GONE);
            } else {
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_start));
                mIvClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An idle player is first prepared with a new source from the stored URL. The call then
     * toggles playback: start when the player is not set to play (playstate 1), pause otherwise
     * (playstate 2).
     */
    private void playerMedio() {
        String url = Hawk.get("player_url");
        if (PlayerFactory.getInstance().getPlaybackState() == Player.STATE_IDLE) {
            // The shared player from PlayerFactory.getInstance() gets a source for the stored URL,
            // with a user agent built from the name "App".
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(),
                    Util.getUserAgent(App.getInstance(), "App"), new DefaultBandwidthMeter());
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url),
                    dataSourceFactory, extractorsFactory, null, null);
            PlayerFactory.getInstance().prepare(videoSource);
            mIvClose.setVisibility(View.VISIBLE);
            mPlayerHandler.removeCallbacksAndMessages(null);
            mPlayerHandler.sendEmptyMessageDelayed(1, 1000);
        }

        // Play branch: close is shown when an audioMap entry exists but hidden again at the end,
        // so after starting it is always GONE.
        if (!PlayerFactory.getInstance().getPlayWhenReady()) {
            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), true);
            if (App.audioMap.containsKey(url)) {
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_pause));
                App.audioMap.get(url).setPlaystate(Constants.PLAY);
                mIvClose.setVisibility(View.VISIBLE);
            }

            mPlayerHandler.removeCallbacksAndMessages(null);
            mPlayerHandler.sendEmptyMessageDelayed(1, 1000);
            mIvClose.setVisibility(View.GONE);
        } else {
            // Pause branch: the tick loop stops and the start icon shows only when the URL has an
            // audioMap entry; without one only the player is paused and the ticks go on.
            PlayerFactory.DEFAULT_CONTROL_DISPATCHER.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), false);
            if (App.audioMap.containsKey(url)) {
                App.audioMap.get(url).setPlaystate(Constants.PAUSE);
                mPlayerHandler.removeCallbacksAndMessages(null);
                mIvPlayer.setImageDrawable(getResources().getDrawable(R.mipmap.home_manager_start));
                mIvClose.setVisibility(View.VISIBLE);
            }
        }
        // After either branch the panel texts are refreshed from Hawk and the player position.
        mTvVoiceTitle.setText((CharSequence) Hawk.get("play_title"));
        String singer = (String) Hawk.get("play_singer");
        mTvVoiceTime.setText(TimeUtils.stampToDateMs(String.valueOf(PlayerFactory.getInstance().getCurrentPosition())));
        mTvVoiceContent.setText(singer);
    }

    @Override
    public void onResume() {
        // Each resume asks for the sign-in state again and re-syncs the audio panel with the
        // shared player.
        super.onResume();
        getSigninInfo();
        updatePlayerState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending ticks so the handler stops updating views while the fragment is stopped;
        // updatePlayerState starts them again on resume when music is active.
        mPlayerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Public hook that re-syncs the audio panel, as the resume path does.
     */
    public void update() {
        updatePlayerState();
    }
}
