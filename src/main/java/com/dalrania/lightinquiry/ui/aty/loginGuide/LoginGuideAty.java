/*
 * Shows a two-page intro pager with a row of indicator dots, an animated button bar, and click
 * handlers for login, registration, QQ, WeChat and Sina sign-in and a guest entry. Page1's
 * listener callback onPageSelected(index, count) moves the dots and unlocks swiping only on its
 * last inner page, and the outer pager's scroll callback then offsets the dot index by the stored
 * count. The button bar is hidden on pause and animated back in on resume, except on the first
 * resume, where a 200 ms delayed post from onCreate shows it instead. A LoginGuideEvent from the
 * event bus decides where to go next before the activity finishes.
 */
package com.dalrania.lightinquiry.ui.aty.loginGuide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.banner.BannerAdapter;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginGuideEvent;
import com.dalrania.lightinquiry.ui.utils.login.UMLogin;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.ui.widget.loginGuide.Page1;
import com.dalrania.lightinquiry.ui.widget.loginGuide.Page2;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginGuideAty extends BaseActivity implements Page1.OnChangeListener, ViewPager.OnPageChangeListener {

    @InjectView(R.id.login_guide_main_tip)
    InterceptViewpager loginGuideMainTip;
    @InjectView(R.id.login_temp_user_tv)
    TextView loginTempUserTv;
    @InjectView(R.id.login_guide_login_tv)
    TextView loginGuideLoginTv;
    @InjectView(R.id.login_guide_register_tv)
    TextView loginGuideRegisterTv;
    @InjectView(R.id.login_guide_btn_layout)
    LinearLayout loginGuideBtnLayout;
    @InjectView(R.id.login_guide_dot_layout)
    LinearLayout loginGuideDotLayout;

    private BannerAdapter adapter;
    private UMLogin mUMLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isTopTranslation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_guide);
        // Must follow setContentView, because the injector looks the views up in the layout just
        // set.
        ButterKnife.inject(this);

        adapter = new BannerAdapter();

        Page1 page1 = new Page1(this);
        Page2 page2 = new Page2(this);

        page1.setListener(this);
        adapter.addView(page1, true, false);
        adapter.addView(page2, false, true);
        // Draws four dots with the first one selected; selectedDot later wraps any index into
        // these four.
        addDot(0, 4);

        loginGuideMainTip.setAdapter(adapter);
        // Swiping starts locked; onPageSelected(int, int) unlocks it on Page1's last inner page.
        loginGuideMainTip.setNoScroll(true);
        loginGuideMainTip.addOnPageChangeListener(this);

        // Hides the bar at once so the delayed showButton has a hidden state to animate from.
        hideButton();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showButton();
            }
        }, 200);

    }

    /**
     * Clears any existing dots, then adds pageCount selector images with only the one at pos
     * selected; a pageCount of 0 leaves the row empty.
     */
    private void addDot(int pos, int pageCount) {
        if (loginGuideDotLayout.getChildCount() > 0) {
            loginGuideDotLayout.removeAllViews();
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            iv.setLayoutParams(layoutParams);
            iv.setImageResource(R.drawable.login_guide_dot_selector);
            iv.setSelected(i == pos);
            loginGuideDotLayout.addView(iv);
        }
    }

    public void selectedDot(int pos) {
        int pageCount = loginGuideDotLayout.getChildCount();
        for (int i = 0; i < pageCount; i++) {
            // Wraps pos by the dot count, e.g. pos 5 with 4 dots selects index 1; with no dots the
            // loop never runs, so the modulo by zero is never reached.
            loginGuideDotLayout.getChildAt(i).setSelected(i == pos % pageCount);
        }
    }

    /**
     * Skips the first onResume, since onCreate already schedules showButton for the first display.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            showButton();
        } else {
            isFirst = false;
        }
    }

    @Override
    protected void onPause() {
        hideButton();
        super.onPause();
    }

    public void onClickLogin(View view) {
        Intent intent1 = new Intent(this, LoginNormalAty.class);
        intent1.putExtra("from", LoginGuideAty.class.getSimpleName());
        startActivity(intent1);
    }

    public void onClickQQLogin(View view) {
        // UMLogin is fetched lazily through getInstance on first use, and the same lazy fetch
        // repeats in the other sign-in handlers, onDestroy and onActivityResult.
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.login(this, SHARE_MEDIA.QQ, mClass.getSimpleName());
    }

    public void onClickWXLogin(View view) {
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.login(this, SHARE_MEDIA.WEIXIN, mClass.getSimpleName());
    }

    public void onClickSinaLogin(View view) {
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.login(this, SHARE_MEDIA.SINA, mClass.getSimpleName());
    }

    public void onClickRegister(View view) {
        Intent intent = new Intent(this, LoginNormalAty.class);
        intent.putExtra("from", LoginGuideAty.class.getSimpleName());
        // Same launch as onClickLogin, plus the goRegister flag set to true.
        intent.putExtra("goRegister", true);
        startActivity(intent);
    }

    public void onClickTempUser(View view) {
        readyGo(MainActivity.class);
    }

    /**
     * Normal or code login leads to MainActivity, registration opens LoginNormalAty, and in every
     * case, including a null event or any other state, this activity then finishes.
     */
    @Subscribe
    public void finisActivity(LoginGuideEvent e) {
        if (e != null) {
            switch (e.state) {
                case LoginGuideEvent.STATE_LOGIN_NORMAL:
                    onClickTempUser(null);
                    break;
                case LoginGuideEvent.STATE_LOGIN_CODE:
                    onClickTempUser(null);
                    break;
                case LoginGuideEvent.STATE_REGISTER:
                    onClickLogin(null);
            }
        }
        finish();
    }

    public void showButton() {
        playAnim(loginGuideBtnLayout, R.anim.login_guide_btn_show);
    }

    public void hideButton() {
        playAnim(loginGuideBtnLayout, R.anim.login_guide_btn_hide);
    }

    private void playAnim(View view, int id) {
        Animation animation = AnimationUtils.loadAnimation(this, id);
        // fillAfter keeps the view at the animation's end state, so the hidden bar stays hidden
        // until showButton runs.
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(animation);
    }

    private int mPage1Count;

    @Override
    public void onPageSelected(int index, int count) {
        // Stores Page1's last inner index; e.g. with count 3 this is 2, so outer position 1 later
        // selects dot 3.
        mPage1Count = count - 1;
        // Swiping on to Page2 is allowed only while Page1 shows its last inner page.
        loginGuideMainTip.setNoScroll((index != count - 1) ? true : false);
        selectedDot(index);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Before onPageSelected(int, int) has run, mPage1Count is 0, so the dot follows the outer
        // position directly.
        selectedDot(mPage1Count + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        // Logs out of UMLogin when the activity is destroyed, creating the instance first if no
        // handler has.
        mUMLogin.logout();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        // Hands every activity result to UMLogin, whatever the request code.
        mUMLogin.onActivityResult(mContext, requestCode, resultCode, data);
    }

}
