/*
 * Collects the setup for a new live session (a topic type, a title and a start time) and forwards
 * it to FoundBokeActivity. The presenter is built with the stored user's id and loads the type
 * list, which arrives through bindDataToView and fills a bottom popup grid. The time comes from a
 * wheel picker whose confirm button writes both the displayed text and settingTime. The next
 * button checks the three inputs in order and then rejects a start time earlier than now. On
 * resume, a stored "finish" flag can close the screen.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.BokeTypeListBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.presenter.iml.BokeSetIndexActivityPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.BokeTypeAdapter;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BokeSetIndexActivity extends BaseFrameActivity<BokeTypeListBean> {

    private TimePickerView pvCustomTime;
    public EditText boke_title;
    public TextView boke_time;
    private TextView type;

    private LoginBean.DataBean bean;

    /**
     * -1 means no type has been picked yet. The next button refuses to proceed while it holds this
     * value, and a popup item click replaces it with the chosen type's id.
     */
    private int typeId = -1;
    private BokeSetIndexActivityPresenterIml presenterIml;
    private BokeTypeListBean typeListBean;
    /**
     * Epoch milliseconds of the last confirmed picker value. It is set only in onTimeSelect, so it
     * stays 0 until the user confirms a time.
     */
    private long settingTime;
    private long nowTime;

    @Override
    protected BasePresenter getPresenter() {
        // The stored login data supplies the user id for both the presenter and the id passed on
        // to the next screen.
        bean = Hawk.get("user_msg", null);
        presenterIml = new BokeSetIndexActivityPresenterIml(this, bean.getId());
        return presenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_boke_set_index_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        boke_title = (EditText) findViewById(R.id.boke_title);
        boke_time = (TextView) findViewById(R.id.boke_time);
        type = (TextView) findViewById(R.id.type);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // The picker has to exist before the time field's click listener can call show on it.
        initTimeSelect();
        boke_time.setOnClickListener(v -> pvCustomTime.show());
        findViewById(R.id.btn_next).setOnClickListener(v -> {

            if (typeId == -1) {
                Toast.makeText(BokeSetIndexActivity.this, "主题类型未选择", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(boke_title.getText().toString().trim())) {
                Toast.makeText(BokeSetIndexActivity.this, "请输入直播主题", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(boke_time.getText().toString().trim())) {
                Toast.makeText(BokeSetIndexActivity.this, "请选择直播时间", Toast.LENGTH_SHORT).show();
            } else {
                nowTime = System.currentTimeMillis();
                // The check uses the clock at tap time, not at pick time. A start chosen 5 minutes
                // ahead but confirmed 6 minutes before tapping gives a nowTime larger than
                // settingTime, so the toast shows and nothing opens.
                if (nowTime > settingTime) {
                    Toast.makeText(BokeSetIndexActivity.this, "不能选择历史时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the raw, untrimmed title and the formatted time text, not
                    // settingTime.
                    FoundBokeActivity.startFoundBokeActivity(BokeSetIndexActivity.this, bean.getId(), boke_title.getText().toString(), typeId,boke_time.getText().toString());
                }
            }
        });
        type.setOnClickListener(v -> {
            // Until bindDataToView has stored a list, a tap only asks the presenter to load it,
            // and the user has to tap again to see the popup.
            if (typeListBean == null) {
                presenterIml.initNetData();
            } else {
                //窗口背景变暗
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                PopupWindow popupWindow = new PopupWindow(View.inflate(BokeSetIndexActivity.this, R.layout.a_boke_type_select, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTouchable(true);
                // Outside touches close the popup, and the dismiss listener then restores the
                // dimmed window.
                popupWindow.setOutsideTouchable(true);
                //设置PopupWindow的背景
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView cancelText = (TextView) popupWindow.getContentView().findViewById(R.id.cancel_select);
                cancelText.setOnClickListener(v1 -> popupWindow.dismiss());
                RecyclerView recyclerView = (RecyclerView) popupWindow.getContentView().findViewById(R.id.recycle_view);
                // Three-column grid of the loaded types.
                recyclerView.setLayoutManager(new GridLayoutManager(BokeSetIndexActivity.this, 3));
                BokeTypeAdapter adapter = new BokeTypeAdapter(BokeSetIndexActivity.this, typeListBean.getData());
                // Choosing a type updates the label and typeId together and closes the popup,
                // which fires the same dismiss listener.
                adapter.setOnItemClickListener((v1, s) -> {
                    type.setText(s.getTitle());
                    typeId = s.getId();
                    popupWindow.dismiss();
                });
                recyclerView.setAdapter(adapter);

                popupWindow.setOnDismissListener(touchoutsidedismiss);

                // Shown at the bottom of the root view, spanning its width.
                popupWindow.showAtLocation((View) findViewById(R.id.rootView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


            }
        });

    }

    /**
     * Formats as year-month-day hour:minute:second in the device's default time zone. This text is
     * what the next screen receives.
     */
    private String getTime(Date date) {

        //可根据需要自行截取数据显示
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

    }

    private void initTimeSelect() {
        // Only the year is taken from this GMT+8 clock. It bounds the picker range to January 1
        // through December 31 of that year.
        Time t = new Time("GMT+8");
        t.setToNow();
        int year = t.year;
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        //Calendar 的月份从 0 开始
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, Calendar.DECEMBER, 31);
        // This listener runs only when returnData is called from the custom confirm button.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                settingTime = date.getTime();
                boke_time.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.a_custom_time_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The picker's own layout is replaced, so these two views are its only
                        // confirm and cancel controls.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);

                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel value to onTimeSelect
                                // before closing. Cancel closes without touching settingTime or
                                // the text.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                }).setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "月", "日", "时", "分", "")
                .setBgColor(0xffeeeeee)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .isCyclic(true)
                .build();
    }

    /**
     * Shared by every popup built in the type click listener. It runs on any dismissal (cancel,
     * item pick or outside touch) and returns the window alpha from 0.7 to full.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };


    @Override
    public void bindDataToView(BokeTypeListBean bokeTypeListBean) {
        // Only caches the list. The popup is built from it on the next type tap.
        typeListBean = bokeTypeListBean;
    }

    @Override
    public void bindMoreDataToView(BokeTypeListBean bokeTypeListBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is set, it is cleared before finishing so that a later opening of this
        // screen is not closed by the same flag.
        Boolean finish = Hawk.get("finish", false);
        if(finish){
            Hawk.put("finish",false);
            finish();
        }
    }
}
