/*
 * Shows the user's sign-in calendar, streak progress and a button to sign in for the day. onCreate
 * shows default reward milestones and a zero summary, then getSigninInfo loads totals, streak,
 * reward rules and signed-in days, and sets the button to its today or tomorrow state. Tapping the
 * sign-in row runs a chain of three network calls: read the day count, sign in, then record the
 * points. On success, a rotate animation switches the button to its disabled tomorrow state
 * partway through. listOfhasSignin is shared by the loader and both sign-in paths, and is handed
 * to the calendar view each time it changes.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SignDaysBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.net.request.GetUserSigninRequest;
import com.dalrania.lightinquiry.net.request.SignV15Request;
import com.dalrania.lightinquiry.net.utils.Host;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.ToastUtils;
import com.dalrania.lightinquiry.ui.widget.Calender.LaysCalenderView;
import com.dalrania.lightinquiry.ui.widget.MyRotateAnimation;
import com.dalrania.lightinquiry.ui.widget.rangeslideview.OngoingSignProgress;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OngoingSigninAty extends BaseActivity {

    @InjectView(R.id.calender_view)
    LaysCalenderView                    calenderView;
    @InjectView(R.id.mOngoingSignProgress)
    OngoingSignProgress                 mOngoingSignProgress;
    @InjectView(R.id.ll_signin)
    LinearLayout                        ll_signin;
    @InjectView(R.id.tv_sigin_title)
    TextView                            tv_sigin_title;
    @InjectView(R.id.tv_sigin_score)
    TextView                            tv_sigin_score;
    @InjectView(R.id.tv_signin)
    TextView                            tv_signin;
    @InjectView(R.id.progress_bar)
    ProgressBar                         progress_bar;
    /**
     * Days drawn as selected on the calendar. getSigninInfo rebuilds it from the server, and a
     * successful sign-in appends the current moment.
     */
    List<Calendar>                      listOfhasSignin = new ArrayList<>();
    /**
     * Milestones for the progress view. onCreate fills in defaults, and setSignProgress replaces
     * them with the server's rules.
     */
    List<OngoingSignProgress.DayData>   datas;
    /**
     * allSigninNum and keepDays hold the total and the streak from the last successful load;
     * signin() bumps keepDays locally before reloading.
     */
    int                                 allSigninNum    = 0;
    int                                 keepDays        = 0;
    /**
     * Set from the intent extra in onCreate; startAtyForPush is the path that sets it to true.
     */
    boolean                             finishGoMainAty;
    //签到得积分，默认10
    int score = 10;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the caller may pass a context that is not an
     * activity.
     */
    public static void startAtyForPush(Context mContext) {
        Intent mIntent = new Intent(mContext, OngoingSigninAty.class);
        mIntent.putExtra("finishGoMainAty", true);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }
    @OnClick({R.id.ll_signin})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_signin:

                // The first call only fetches the current day count, which the sign-in request
                // then needs.
                Net.getUserApiIml().sign_days(MainActivity.userbean.getId(), new NetSubscriber<SignDaysBean>(new SubscriberListener<SignDaysBean>(null) {
                    @Override
                    public void onNext(final SignDaysBean signDaysBean) {

                        final int days=signDaysBean.getData().getDays();

                        // Both the points value and the day count travel as strings; "10"+"" is
                        // simply "10".
                        Net.getUserApiIml().sign_in(MainActivity.userbean.getId(), "10"+"", days + "", new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                            // Only code 200 continues. Any other code, or a failed call, leaves
                            // the screen unchanged.
                            if (netBean.code == 200) {

                                // Records ten points with the label "签到". Its reply is ignored,
                                // and the UI update below does not wait for it.
                                Net.getUserApiIml().getSubIntegral(MainActivity.userbean.getId(), "签到", "10" + "", new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                                    @Override
                                    public void onNext(NetBean netBean) {

                                    }
                                }));


                                startAnimation(ll_signin);
                                showSignSuccess("10");
                                // The count was read before signing in, so one is added. For
                                // example, days 4 shows "累计签到5天".
                                tv_signin.setText("累计签到" + (days+1) + "天");
                                // Calendar.getInstance() is the current moment. The whole list is
                                // passed again so the calendar marks today.
                                listOfhasSignin.add(Calendar.getInstance());
                                calenderView.setSelectDay(listOfhasSignin);
                            }
                        }
                    }));
                    }
                }));
                break;
        }
    }

    /**
     * Otto delivers login status events here, and they are passed to the base class handler
     * together with mClass.
     */
    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        super.onLoginStatusUpdateUse(e, mClass);
    }

    /**
     * The rotation pivots on the view's centre. For example, a 200 by 80 view pivots at (100, 40).
     */
    private void startAnimation(View iv) {
        int w = iv.getWidth();
        int h = iv.getHeight();
        float cX = w / 2.0f;
        float cY = h / 2.0f;

        MyRotateAnimation rotateAnim = new MyRotateAnimation(cX, cY,
                false);

        // Keeps the final transform in place after the animation ends.
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolatedTimeListener(new MyRotateAnimation.InterpolatedTimeListener() {
            @Override
            public void interpolatedTime(float interpolatedTime) {
                // The state switch happens near the animation's midpoint. The listener may fire
                // more than once inside this window; that is harmless, because setSignInEnable
                // sets the same state each time.
                if (interpolatedTime > 0.45 && interpolatedTime < 0.55) {
                    setSignInEnable(true,score);
                }
            }
        });
        iv.startAnimation(rotateAnim);
    }

    /**
     * When true, the button is selected, disabled and titled "明日签到". When false, it is enabled and
     * titled "今日签到". Either way the score shows as, say, "+15" for 15.
     */
    private void setSignInEnable(boolean isTomorrow,int score) {
        ll_signin.setSelected(isTomorrow);
        tv_sigin_score.setText("+"+score);
        if (isTomorrow) {
            ll_signin.setEnabled(false);
            tv_sigin_title.setText("明日签到");
        } else {
            ll_signin.setEnabled(true);
            tv_sigin_title.setText("今日签到");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_ongoingsignin);
        // Defaults to false when the intent or the extra is missing.
        finishGoMainAty = getIntent() != null && getIntent().getBooleanExtra("finishGoMainAty", false);

        //lay progress

        datas = new ArrayList<>();
        // Default milestones at days 1, 7 and 15, shown until the server's rules arrive.
        datas.add(new OngoingSignProgress.DayData(1, "+10积分"));
        datas.add(new OngoingSignProgress.DayData(7, "+100积分"));
        datas.add(new OngoingSignProgress.DayData(15, "+200积分"));

        mOngoingSignProgress.setData(datas, 0);

        // Fills the formatted HTML summary with "0" for both the total and the streak until the
        // real values load.
        tv_signin.setText(Html.fromHtml(String.format(getString(R.string.ongoing_signin_info), "0", "0")));
        getSigninInfo();
    }

    /**
     * 设置连续签到进度
     */
    private void setSignProgress(List<String> scoreRuleList, int keepDays) {
        // Clearing first means the server rules replace the defaults rather than being appended to
        // them.
        datas.clear();
        for (String s : scoreRuleList) {
            String[] strarr = s.split("-");
            datas.add(new OngoingSignProgress.DayData(Integer.parseInt(strarr[0]), "+" + strarr[1] + "积分"));
        }
        mOngoingSignProgress.setData(datas, keepDays);
    }

    /**
     * 获取用户签到信息（包括奖励规则）
     */
    public void getSigninInfo() {
        GetUserSigninRequest request = new GetUserSigninRequest();
        request.bind(this).setParam(new GetUserSigninRequest.SignReq(getAccount().accountId))
                .setCache(true)
                .setCallBack(new NetSetter.NetCallback<GetUserSigninRequest.SignRes>() {
                    @Override
                    public void onCompleted(VolleyError error, GetUserSigninRequest.SignRes signRes) {
                        // A null reply, or a code other than 200, leaves the screen as it was; the
                        // VolleyError is not shown.
                        if (signRes != null && signRes.code == 200) {

                            allSigninNum = signRes.data.signInTotal;
                            keepDays = signRes.data.keepDays;
                            tv_signin.setText(Html.fromHtml(String.format(getString(R.string.ongoing_signin_info), allSigninNum + "", keepDays + "")));
                            setSignProgress(signRes.data.scoreRuleList, keepDays);
                            List<Long> list = signRes.data.signInDays;
                            // A missing day list is treated as empty, so the button state is
                            // still applied.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // The list is cleared before refilling, so repeated loads do not
                            // duplicate days.
                            listOfhasSignin.clear();
                            Calendar c;
                            for (int i = 0; i < list.size(); i++) {
                                c = Calendar.getInstance();
                                // Each entry is read as epoch milliseconds.
                                c.setTimeInMillis(list.get(i));
                                listOfhasSignin.add(c);
                            }
                            calenderView.setSelectDay(listOfhasSignin);
                            // signIn true means today is already done: the button shows
                            // tomorrowScore and is disabled. Otherwise it shows incScore and stays
                            // enabled.
                            if (signRes.data.signIn) {
                                score = signRes.data.tomorrowScore;
                                setSignInEnable(true,score);
                            } else {
                                score = signRes.data.incScore;
                                setSignInEnable(false,score);
                            }
                        }
                    }
                });
    }

    /**
     * 签到
     */
    public void signin() {

        // Signs in through a single request, and the reply carries the points awarded as data.
        SignV15Request request = new SignV15Request();
        request.bind(this).setParam(new SignV15Request.SignReq(getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<SignV15Request.SignRes>() {
                    @Override
                    public void onCompleted(VolleyError error, SignV15Request.SignRes signRes) {

                        // Success also requires a non-null message, in addition to code 200.
                        if (signRes != null && signRes.code == 200
                                && signRes.message != null) {
                            startAnimation(ll_signin);
                            showSignSuccess(signRes.data);
                            // The streak is bumped locally so the text and progress update at
                            // once; the reload below then overwrites it with server values.
                            keepDays += 1;
                            tv_signin.setText(Html.fromHtml(String.format(getString(R.string.ongoing_signin_info), allSigninNum + "", keepDays + "")));
                            mOngoingSignProgress.setData(datas, keepDays);
                            listOfhasSignin.add(Calendar.getInstance());
                            calenderView.setSelectDay(listOfhasSignin);
                        } else {
                            // A failure message is toasted only when a reply exists; a null reply
                            // shows nothing.
                            if (signRes != null)
                                Toast.makeText(mContext, signRes.message, Toast.LENGTH_SHORT).show();
                        }
                        // The progress bar is hidden after every outcome, and the info is always
                        // reloaded.
                        progress_bar.setVisibility(View.GONE);
                        getSigninInfo();
                    }
                });
    }

    /**
     * For example, "10" shows as "+10积分".
     */
    private void showSignSuccess(String score) {
        ToastUtils.showToastDialog(0, "+" + score + "积分");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getToolbarTitle() {
        return "签到";
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // The right toolbar button opens the rules page under the Host.LOCALHOST base, titled
        // "签到规则".
        return OnToolBarRightObject.getInstance("签到规则",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpoilWebviewAty.startAty(OngoingSigninAty.this, Host.LOCALHOST + "chehu/service.html", "签到规则");
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
