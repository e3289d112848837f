/*
 * Daily check-in screen. initView fills a seven-column grid with one CalendarBean per cell,
 * leading blanks first and then days 1 to monthDays. It also starts the wave animation and three
 * self-repeating Handler messages that drive the ripple rings. CalendarPresenter's data arrives in
 * bindDataToView, which disables the sign button if today is signed and marks signed days. Tapping
 * sign calls the presenter; on success, showSuccessSign disables the button and requests fresh
 * data. onDestroy stops the wave and removes all pending messages so the ripple loop ends with the
 * screen.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.CalendarBean;
import com.dalrania.lightinquiry.netbean.CalendarNetBean;
import com.dalrania.lightinquiry.ui.adapter.CalendAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.CalendarPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.views.CircleRipple;
import com.dalrania.lightinquiry.views.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到
 */
public class SignCalendarActivity extends BaseActivity<CalendarNetBean> implements VhOnItemOnClickListener {


    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.rv_sign)
    RecyclerView mRvSign;
    @Bind(R.id.tv_look)
    TextView mTvLook;
    @Bind(R.id.tv_sign)
    TextView mTvSign;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.v_ripple)
    CircleRipple mCircleRipple;


    private CalendarPresenter mPresenter;
    /**
     * One entry per grid cell: index i holds day i - firtDay + 1, or a blank when i < firtDay.
     */
    private List<CalendarBean> mList = new ArrayList<>();
    private CalendAdapter mAdapter;

    private int monthDays;// 本月有多少天
    /**
     * Number of blank cells placed before day 1, taken from DateUtils.getWeekStr.
     */
    private int firtDay;
    private WaveView mWaveView;

    /**
     * Current values for the three ripple rings, each recomputed from its own step counter.
     */
    private int radian1;
    private int radian2;
    private int radian3;
    private int step1;// 步数
    private int step2;// 步数
    private int step3;// 步数
    /**
     * Base increment shared by all three rings.
     */
    private int radian = 5;
    // 三圈波纹各自循环步进,每200ms刷新一次
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes 1, 2 and 3 each own one ring; any other code only triggers a redraw
            // and a re-post.
            switch (msg.what) {
                case 1:
                    step1++;
                    // Each step counts 1, 2, 3, 0 and repeats. Ring 1 therefore cycles 15, 30, 45,
                    // 0 (5 × step × 3), ring 2 cycles 10, 20, 30, 0, and ring 3 cycles 5, 10, 15,
                    // 0.
                    if (step1 == 4) {
                        step1 = 0;
                    }
                    radian1 = radian * step1 * 3;
                    break;
                case 2:
                    step2++;
                    if (step2 == 4) {
                        step2 = 0;
                    }
                    radian2 = radian * step2 * 2;
                    break;
                case 3:
                    step3++;
                    if (step3 == 4) {
                        step3 = 0;
                    }
                    radian3 = radian * step3;
                    break;
                default:
                    break;
            }
            // All three values are pushed on every message, so each redraw carries the two
            // untouched rings at their last values.
            mCircleRipple.setValue(radian1, radian2, radian3);
            mCircleRipple.invalidate();
            // The message re-posts its own code after 200 ms, making each ring an endless loop
            // until onDestroy removes the pending messages.
            mHandler.sendEmptyMessageDelayed(msg.what, 200);
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_calendar;
    }

    @Override
    protected void initView() {
        super.initView();
        // If DateUtils.getMonthDays throws, the grid falls back to 30 days.
        try {
            monthDays = DateUtils.getMonthDays();
        } catch (Exception e) {
            //获取失败时默认30天
            monthDays = 30;
        }

        //判断周几

        firtDay = DateUtils.getWeekStr(DateUtils.getMonth());


        mLyTitle.setTitle("每日签到");
        mLyTitle.setTitleTextColor(getResources().getColor(R.color.white));
        mLyTitle.setBackRes(R.drawable.elevation_blue_bg);
        mLyTitle.setLeftImage(R.mipmap.iv_back_icon_whiye);

        // Example: with firtDay 3 and monthDays 31 there are 34 cells. Indexes 0 to 2 are blank,
        // index 3 is day 1 and index 33 is day 31.
        for (int i = 0; i < monthDays + firtDay; i++) {

            CalendarBean date = new CalendarBean();

            if (i < firtDay) {
                date.setDay("");
                mList.add(date);
            } else {
                date.setDay(String.valueOf(i - firtDay + 1));
                mList.add(date);
            }

        }

        // Seven columns per row, so the blank lead cells shift day 1 along the first row.
        mRvSign.setLayoutManager(new GridLayoutManager(this, 7));
        mAdapter = new CalendAdapter(this, mList, this);
        mRvSign.setAdapter(mAdapter);

        mTvDate.setText(DateUtils.getStringDateShort());
        mWaveView = (WaveView) findViewById(R.id.wave_view);
        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(Color.WHITE);
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();
        // One message per ring starts the three loops; after this, each loop re-posts itself.
        mHandler.sendEmptyMessage(1);
        mHandler.sendEmptyMessage(2);
        mHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWaveView.stopImmediately();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public BasePresenter getPresenter() {
        // Kept in a field so the sign tap and showSuccessSign can call the presenter directly.
        return mPresenter = new CalendarPresenter(this);
    }

    @Override
    public void bindDataToView(CalendarNetBean calendarNetBean) {
        // is_sign equal to 1 means today is already signed, and the button is disabled so it
        // cannot send another sign request.
        if (calendarNetBean.getData().getIs_sign() == 1) {
            mTvSign.setText("已签到");
            mTvSign.setEnabled(false);
        }
        if (calendarNetBean.getData().getSign_days_arr() != null && calendarNetBean.getData().getSign_days_arr().size() > 0) {

            for (int i = 0; i < calendarNetBean.getData().getSign_days_arr().size(); i++) {
                // Each signed day number maps to its cell by adding the blank count and
                // subtracting one. For example, day 5 with firtDay 3 sets the entry at index 7.
                mList.get(calendarNetBean.getData().getSign_days_arr().get(i) + firtDay - 1).setSign(true);
            }
            // A single full refresh is made after all marks are set, rather than one refresh per
            // item.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 签到成功后更新按钮并刷新数据
     */
    public void showSuccessSign() {
        mTvSign.setEnabled(false);
        mTvSign.setText("已签到");
        mPresenter.initRefreshData();
    }


    @OnClick({R.id.tv_sign, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                mPresenter.sign();
                break;
            case R.id.tv_look:
                jumpActivity(null, GradeActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int... position) {

    }
}
