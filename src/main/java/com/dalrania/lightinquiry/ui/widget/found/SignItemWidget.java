/*
 * A sign-in card that shows the consecutive-day count and today's score in coloured HTML text. A
 * tap on the button or on its row checks the login flag stored in Hawk and then runs four nested
 * requests. These fetch the sign-day count, sign in, record the points, fetch the count again, and
 * only then update the card and MainActivity. Each nested request starts only from the previous
 * one's onNext, so a failure or an unmatched code at any step ends the chain with the card
 * unchanged.
 */
package com.dalrania.lightinquiry.ui.widget.found;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SignDaysBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.ui.aty.home.OngoingSigninAty;
import com.orhanobut.hawk.Hawk;

/**
 * 发现中，签到的小部件
 */
public class SignItemWidget extends LinearLayout implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.inject in init. The setters still null-check them
     * because reset can clear them.
     */
    @InjectView(R.id.found_icon_sign)
    ImageView foundIconSign;
    @InjectView(R.id.sign_btn)
    TextView signBtn;
    @InjectView(R.id.sign_rl)
    RelativeLayout signRl;
    @InjectView(R.id.sign_continue_days_tv)
    TextView signContinueDaysTv;
    @InjectView(R.id.sign_today_score_tv)
    TextView signTodayScoreTv;

    public SignItemWidget(Context context) {
        super(context);
        init(context, null);
    }

    public SignItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SignItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The layout is inflated without a parent and then added as a child. inject has to run before
     * the click listeners are set, because signBtn and signRl are null until they are bound.
     */
    private void init(Context context, AttributeSet attrs) {
        View mRootView = inflate(context, R.layout.found_sign_item_layout, null);
        ButterKnife.inject(SignItemWidget.this, mRootView);
        addView(mRootView);
        setBackgroundResource(R.drawable.found_sign_layout_bg);
        signBtn.setOnClickListener(this);
        signRl.setOnClickListener(this);
    }

    /**
     * A count of 5 renders as grey "已经连续签到", then an orange "5", then grey "天". Nothing happens
     * while the view is unbound.
     */
    public void setContinueDays(int days) {
        if (signContinueDaysTv != null) {
            String str = "<font color=#555555>" + "已经连续签到" + "</font>" + "<font color=#ff552e>" + days + "</font>" + "<font color=#555555>" + "天" + "</font>";
            signContinueDaysTv.setText(Html.fromHtml(str));
        }
    }

    /**
     * The score appears in orange between dark-grey labels. onClick passes 10, which shows as
     * "今日签到", then "10", then "积分".
     */
    public void setTodaySignScore(boolean isSign, int score) {
        if (signTodayScoreTv != null) {
            String str = "<font color=#333333>" + "今日签到" + "</font>" + "<font color=#ff552e>" + score + "</font>" + "<font color=#333333>" + "积分" + "</font>";
            signTodayScoreTv.setText(Html.fromHtml(str));
        }
    }

    /**
     * A null text is shown as an empty string, so the button never shows leftover text.
     */
    public void setSignText(String txt) {
        if (signBtn != null) {
            signBtn.setText(txt == null ? "" : txt);
        }
    }

    public void setSignBtn(boolean enable) {
        if (signBtn != null)
            signBtn.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // The row and the button share one handler, so a tap on either starts the same sign-in
        // chain.
        switch (v.getId()) {
            case R.id.sign_rl:
            case R.id.sign_btn:
                // A missing key reads as false, so a user with no stored flag takes the logged-out
                // branch.
                boolean isLogin = Hawk.get("isLogin", false);

                if (isLogin) {
                    // Each request identifies the user by MainActivity.userbean's id, so that bean
                    // must be set before a logged-in tap.
                    Net.getUserApiIml().sign_days(MainActivity.userbean.getId(), new NetSubscriber<>(new SubscriberListener<SignDaysBean>(null) {
                        @Override
                        public void onNext(SignDaysBean bean) {
                            // When the type is "2" the chain stops here and the card stays
                            // unchanged.
                            if (!bean.getType().equals("2")) {
                                final int[] days = {bean.getData().getDays()};
                                // The current day count goes out as a string along with "10", the
                                // same value later displayed as today's score.
                                Net.getUserApiIml().sign_in(MainActivity.userbean.getId(), "10", "" + days[0], new NetSubscriber<>(new SubscriberListener<NetBean>
                                        (null) {
                                    @Override
                                    public void onNext(NetBean bean) {
                                        // Only code 200 continues the chain. Any other code falls
                                        // out of the switch silently.
                                        switch (bean.code) {
                                            case 200:
                                                // The points are recorded under the label "签到" with
                                                // the same "10" used for the sign-in.
                                                Net.getUserApiIml().getSubIntegral(MainActivity.userbean.getId(), "签到", "10",
                                                        new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                                                            @Override
                                                            public void onNext(NetBean bean) {
                                                                if (bean.code == 200) {

                                                                    // The count is fetched again, so the displayed day
                                                                    // count is the server's value after signing rather
                                                                    // than a local increment.
                                                                    Net.getUserApiIml().sign_days(MainActivity.userbean.getId(), new NetSubscriber<>(new SubscriberListener<SignDaysBean>
                                                                            (null) {
                                                                        @Override
                                                                        public void onNext(SignDaysBean bean) {

                                                                            // The button text, the score, the disabled button
                                                                            // and the new day count are set together. The
                                                                            // widget's context must be a MainActivity, or the
                                                                            // cast below throws.
                                                                            setSignText("已签到");
                                                                            setTodaySignScore(true, 10);
                                                                            signBtn.setEnabled(false);
                                                                            setContinueDays(bean.getData().getDays());
                                                                            MainActivity context = (MainActivity) SignItemWidget.this.getContext();
                                                                            context.updateUserInfo();
                                                                        }
                                                                    }));



                                                                }
                                                            }
                                                        }));
                                                break;
                                        }
                                    }
                                }));

                            }
                        }

                    }));
                } else {
                    ((MainActivity) getContext()).switchDialog();
                }

                break;
        }
    }

    /**
     * Opens OngoingSigninAty with the widget's own context.
     */
    public void goLottery() {
        Intent intent = new Intent(getContext(), OngoingSigninAty.class);
        getContext().startActivity(intent);
    }
}
