/*
 * Side menu panel that shows the signed-in account's name, level and car certification state, or a
 * sign-in prompt, and opens a matching screen for each tapped entry. init inflates the layout,
 * binds the views and registers the widget as the single click listener. setOpenState,
 * setCloseState, initMenuData, updateLogo and updateHeadBg are the public entry points. The open
 * or closed state gates every click and the breathing-light animation, which also follows the
 * widget's visibility. Account data is read from Hawk storage on each use and is not cached.
 */
package com.dalrania.lightinquiry.ui.widget.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.MyCarCenter;
import com.dalrania.lightinquiry.ui.aty.home.MyGradeAty;
import com.dalrania.lightinquiry.ui.aty.menuLeft.InviteFriendAty;
import com.dalrania.lightinquiry.ui.aty.menuLeft.MyAsk;
import com.dalrania.lightinquiry.ui.aty.menuLeft.MyCollection;
import com.dalrania.lightinquiry.ui.aty.menuLeft.SystemMessageAty;
import com.dalrania.lightinquiry.ui.aty.my.AboutUsAty;
import com.dalrania.lightinquiry.ui.aty.my.CarCertification;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.dalrania.lightinquiry.ui.aty.my.FeedbackAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.SetingAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.utils.login.Before;
import com.dalrania.lightinquiry.ui.view.menu.BreathingLightView;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;
import com.dalrania.lightinquiry.ui.widget.user.MenuHeadView;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.io.File;

public class MainMenuWidget extends BaseWidget implements View.OnClickListener {
    /**
     * mState only ever holds one of these two values. It starts closed, so clicks are ignored and
     * the lights stay off until setOpenState runs.
     */
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;
    @InjectView(R.id.menu_setting_tv)
    TextView mSettingTV;
    @InjectView(R.id.menu_customer_service_tv)
    TextView mCallServiceTV;
    @InjectView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @InjectView(R.id.menu_city_tv)
    TextView menuCityTv;
    @InjectView(R.id.menu_login_state_view)
    View mHeadLeftSpaceTV;
    @InjectView(R.id.menu_head)
    MenuHeadView mHeadIV;
    @InjectView(R.id.menu_name_tv)
    TextView mNickNameTV;
    @InjectView(R.id.menu_score_tv)
    TextView mCurScoreTV;
    @InjectView(R.id.menu_head_info_layout)
    LinearLayout mHeadLayout;
    @InjectView(R.id.menu_not_login_tip_tv)
    TextView mNotLoginTipTV;
    @InjectView(R.id.menu_user_info)
    LinearLayout mUserInfoLL;
    @InjectView(R.id.top_layout)
    LinearLayout topLayout;
    @InjectView(R.id.item_my_car)
    LinearLayout mMyCarLL;
    @InjectView(R.id.item_my_ask)
    LinearLayout mMyAskLL;
    @InjectView(R.id.item_my_collection)
    LinearLayout mMyCollectionLL;
    @InjectView(R.id.item_sys_msg)
    LinearLayout mSysMsgLL;
    @InjectView(R.id.item_about)
    LinearLayout mAboutLL;
    @InjectView(R.id.item_feedback)
    LinearLayout mFeedbackLL;
    @InjectView(R.id.item_share)
    LinearLayout mShareLL;
    @InjectView(R.id.blv_2)
    BreathingLightView mBLV2;
    @InjectView(R.id.blv_1)
    BreathingLightView mBLV1;
    @InjectView(R.id.blv_0)
    BreathingLightView mBLV0;
    @InjectView(R.id.menu_logo_iv)
    ImageView mAboutLogo;
    @InjectView(R.id.menu_logo_iv_skin)
    ImageView mAboutLogoSkin;
    @InjectView(R.id.auth_tv)
    TextView mAuthTv;

    private Context mContext;
    /**
     * Runtime class of this widget, passed to the login helper as its flag class.
     */
    private Class<?> mClass;
    private int mState = STATE_CLOSE;// 当前状态 展开 关闭
    /**
     * Set to true by stopBreathLight and to false by startBreathLight. The delayed mBLV1 start and
     * onPause both read it.
     */
    private boolean isStopBreath;
    /**
     * Certification icons, loaded once in init; leftNo serves both the uncertified and the pending
     * states.
     */
    private Drawable leftNo;
    private Drawable leftFailed;
    private Drawable leftYes;

    public MainMenuWidget(Context context) {
        super(context);
    }

    public MainMenuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainMenuWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Order matters here. The layout must be inflated into this widget before ButterKnife.inject
     * looks the views up, and initMenuView must come after injection, because it calls
     * setOnClickListener on the bound fields.
     */
    @Override
    public void init(Context context) {
        mContext = context;
        mClass = getClass();
        leftNo = context.getResources().getDrawable(R.mipmap.cer_nor);
        leftFailed = context.getResources().getDrawable(R.mipmap.cer_war);
        leftYes = context.getResources().getDrawable(R.mipmap.cer_sel);
        View.inflate(context, R.layout.main_activity_menu, this);
        ButterKnife.inject(this);
        initMenuView();
    }

    /**
     * Registers this widget on fourteen views, so each tap on them goes through onClickMenu. The
     * other bound views get no listener here.
     */
    private void initMenuView() {
        mAboutLogo.setOnClickListener(this);
        mSettingTV.setOnClickListener(this);
        mCallServiceTV.setOnClickListener(this);
        mHeadIV.setOnClickListener(this);
        mUserInfoLL.setOnClickListener(this);
        mCurScoreTV.setOnClickListener(this);
        mMyAskLL.setOnClickListener(this);
        mMyCarLL.setOnClickListener(this);
        mMyCollectionLL.setOnClickListener(this);
        mSysMsgLL.setOnClickListener(this);
        mAboutLL.setOnClickListener(this);
        mFeedbackLL.setOnClickListener(this);
        mShareLL.setOnClickListener(this);
        mAuthTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onClickMenu(v);
    }

    /**
     * The state is set before the lights start, so the delayed mBLV1 start sees isOpen() as true.
     */
    public void setOpenState() {
        mState = STATE_OPEN;
        startBreathLight();
    }

    /**
     * Closing blocks further clicks and sends END to all three lights.
     */
    public void setCloseState() {
        mState = STATE_CLOSE;
        stopBreathLight();
    }

    public boolean isOpen() {
        return mState == STATE_OPEN;
    }

    /**
     * Fills the head area from the stored account. A blank level name or level, or the literal
     * text "null", falls back to a default: for example, level name "Star" with level "null" gives
     * "Star ● LV1". When isJustUpdateLevel is true, only the score text is refreshed; visibility,
     * avatar, name and certification stay as they were. Without a signed-in account, the sign-in
     * prompt is shown and the texts are cleared.
     */
    public void initMenuData(boolean isJustUpdateLevel) {
        if (getAccount() != null && getAccount().loginState) {
            String levelName = getAccount().levelName;
            String level = getAccount().level;
            if (TextUtils.isEmpty(levelName) || "null".equals(levelName)) {
                levelName = "实习菜鸟";
            }
            if (TextUtils.isEmpty(level) || "null".equals(level)) {
                level = "1";
            }
            String str = levelName + " ● LV" + level;
            if (isJustUpdateLevel) {
                mCurScoreTV.setText(str);
                return;
            }
            mHeadLeftSpaceTV.setVisibility(View.GONE);
            mNotLoginTipTV.setVisibility(View.GONE);
            mHeadLayout.setVisibility(View.VISIBLE);
            mHeadIV.login();
            // The nickname is shown, or the phone number when the nickname is empty.
            mNickNameTV.setText(TextUtils.isEmpty(getAccount().accountNickName) ? getAccount().accountPhone : getAccount().accountNickName);
            mCurScoreTV.setText(str);
            // Status values 0 to 3 choose the text, colour and icon. Any other value leaves
            // mAuthTv showing what it showed before.
            switch (getAccount().carCertificationStatus) {
                case 0:
                    mAuthTv.setTextColor(Color.WHITE);
                    mAuthTv.setText("认证专属特权");
                    // setCompoundDrawables draws with the drawable's current bounds, so these are
                    // set to its minimum size first; with empty bounds, no icon would be drawn.
                    leftNo.setBounds(0, 0, leftNo.getMinimumWidth(), leftNo.getMinimumHeight());
                    mAuthTv.setCompoundDrawables(leftNo, null, null, null);
                    break;

                case 1:
                    mAuthTv.setTextColor(Color.WHITE);
                    mAuthTv.setText("认证中");
                    leftNo.setBounds(0, 0, leftNo.getMinimumWidth(), leftNo.getMinimumHeight());
                    mAuthTv.setCompoundDrawables(leftNo, null, null, null);
                    break;

                case 2:

                    // Only the certified state uses the gold text colour; the other states use
                    // white.
                    mAuthTv.setTextColor(Color.parseColor("#F4B800"));
                    mAuthTv.setText("已认证");
                    leftYes.setBounds(0, 0, leftYes.getMinimumWidth(), leftYes.getMinimumHeight());
                    mAuthTv.setCompoundDrawables(leftYes, null, null, null);
                    break;

                case 3:
                    mAuthTv.setTextColor(Color.WHITE);
                    mAuthTv.setText("认证失败");
                    leftFailed.setBounds(0, 0, leftFailed.getMinimumWidth(), leftFailed.getMinimumHeight());
                    mAuthTv.setCompoundDrawables(leftFailed, null, null, null);
                    break;
            }
        } else {
            // In the signed-out state, mAuthTv keeps its previous text and icon.
            mHeadLeftSpaceTV.setVisibility(View.VISIBLE);
            mNotLoginTipTV.setVisibility(View.VISIBLE);
            mHeadLayout.setVisibility(View.GONE);
            mHeadIV.logout();
            mCurScoreTV.setText("");
            mNickNameTV.setText("");
        }
    }

    /**
     * Does nothing for an empty path or for a file that does not exist. Otherwise both logo views
     * become visible, and Picasso loads the file asynchronously into mAboutLogoSkin only.
     */
    public void updateLogo(String path) {
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);
        if (file.exists()) {
            mAboutLogoSkin.setVisibility(View.VISIBLE);
            mAboutLogo.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(file).into(mAboutLogoSkin);
        }
    }

    public void updateHeadBg(String path) {
        mHeadIV.updateHeadBg(path);
    }

    /**
     * VISIBLE resumes the lights and INVISIBLE pauses them. Any other value, which can only be
     * GONE, goes to onDestroy, which does nothing. The default label comes before INVISIBLE, but
     * switch matching does not depend on label order.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            case View.VISIBLE:
                onResume();
                break;
            default:
                onDestroy();
                break;
            case View.INVISIBLE:
                onPause();
                break;
        }
    }

    /**
     * Restarts the lights only when the menu is open, so becoming visible while closed leaves them
     * off.
     */
    private void onResume() {
        if (isOpen())
            startBreathLight();
    }

    /**
     * Skips the stop when the lights are already stopped.
     */
    private void onPause() {
        if (!isStopBreath)
            stopBreathLight();
    }

    private void onDestroy() {
        return;
    }

    // START starts the breathing animation, END forces it to stop
    private void startBreathLight() {
        // Cleared first so that the delayed task below can act. mBLV0 starts at once and mBLV1
        // starts 1500 ms later. The delayed start is skipped if the menu closed or the lights were
        // stopped in between: for example, setCloseState at 800 ms sets isStopBreath, so the check
        // at 1500 ms fails. Each call posts its own delayed task.
        isStopBreath = false;
        if (mBLV0 != null)
            mBLV0.setAnimationStatus(BreathingLightView.START);
        if (mBLV1 != null)
            postDelayed(() -> {
                if (isOpen() && !isStopBreath)
                    mBLV1.setAnimationStatus(BreathingLightView.START);
            }, 1500);
        if (mBLV2 != null) {
        }
    }

    private void stopBreathLight() {
        // Set first so that any still-pending delayed mBLV1 start finds the flag and does nothing.
        isStopBreath = true;
        if (mBLV0 != null)
            mBLV0.setAnimationStatus(BreathingLightView.END);
        if (mBLV1 != null)
            mBLV1.setAnimationStatus(BreathingLightView.END);
        if (mBLV2 != null)
            mBLV2.setAnimationStatus(BreathingLightView.END);
    }

    /**
     * Clicks while the menu is closed are ignored. The about entry shares a case with the logo,
     * and the user info row shares one with the avatar.
     */
    private void onClickMenu(View v) {
        if (!isOpen())
            return;
        switch (v.getId()) {
            case R.id.menu_setting_tv:
                // The settings screen is told whether an account is signed in.
                SetingAty.startAty(mContext, getAccount() != null && getAccount().loginState);
                break;
            case R.id.menu_customer_service_tv://客服
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the dial screen start even when mContext is not
                    // an Activity. A failure, such as no app handling ACTION_DIAL, is caught and
                    // only printed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_user_info:
            case R.id.menu_head:
                // A signed-in account opens its detail screen; otherwise the login screen opens.
                if (getAccount() != null && getAccount().loginState) {
                    DetailAty.startAty(mContext);
                } else {
                    LoginNormalAty.startAty(mContext);
                }
                break;
            case R.id.auth_tv:
                CarCertification.startAty(mContext, CarCertification.class);
                break;
            case R.id.menu_score_tv:
                MyGradeAty.startAty(mContext, MyGradeAty.class);
                break;
            case R.id.item_my_car:  // 我的私家车
                // When Hawk holds a value under Config.defaultCarForNew, the car center opens;
                // otherwise BrandSelectAty.addCar starts.
                if (Hawk.get(Config.defaultCarForNew) != null) {
                    MyCarCenter.startAty(mContext, MyCarCenter.class);
                } else {
                    BrandSelectAty.addCar(mContext);
                }
                break;
            case R.id.item_my_ask:
                // These three entries go through the login helper with no before step. The lambda
                // that opens the screen is passed as the after step, so that screen opens only
                // through the helper, and mClass is passed as the flag class.
                doSomethingAfterLogin(mContext, null, () -> MyAsk.startAty(mContext, MyAsk.class), mClass);
                break;
            case R.id.item_my_collection:
                doSomethingAfterLogin(mContext, null, () -> MyCollection.startAty(mContext, MyCollection.class), mClass);
                break;
            case R.id.item_sys_msg:
                doSomethingAfterLogin(mContext, null, () -> SystemMessageAty.startAty(mContext, SystemMessageAty.class), mClass);
                break;
            case R.id.item_about:
            case R.id.menu_logo_iv:
                AboutUsAty.startAty(mContext);
                break;
            case R.id.item_feedback:
                FeedbackAty.startAty(mContext, FeedbackAty.class);
                break;
            case R.id.item_share:
                InviteFriendAty.startAty(mContext, InviteFriendAty.class);
                break;
        }
    }

    /**
     * With a null mContext, nothing starts and no error is raised.
     */
    private void startActivity(Intent intent) {
        if (mContext != null)
            mContext.startActivity(intent);
    }

    /**
     * Reads the account from Hawk on every call, so the latest stored value is used; it returns
     * null when none is stored.
     */
    private Account getAccount() {
        return Hawk.get(Config.Account);
    }

    /**
     * Passes the click handlers' arguments unchanged to the BaseActivity login helper.
     */
    private void doSomethingAfterLogin(@NonNull Context ctx,
                                       @Nullable Before before,
                                       @NonNull After after,
                                       @NonNull Class<?> flagClass) {
        BaseActivity.doSomethingAfterLogin(ctx, before, after, flagClass);
    }

}
