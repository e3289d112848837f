/*
 * Header view that shows up to two video cards side by side from the first two entries of a list.
 * The constructors inflate the layout and look up both sets of child views. bindData decides each
 * slot's visibility and click handling, and bindDataToView fills the image, date, count and title
 * for one card. A click reads a stored login flag; when it is set, the video screen opens for that
 * item, and otherwise the hosting MainActivity shows its dialog.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideRoundTransform;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VedioHeaderView extends LinearLayout {
    private Context context;
    public ImageView image1;
    public TextView time1;
    public TextView join_num1;
    public TextView title1;
    public TextView note1;
    public View xj1;
    public ImageView image2;
    public TextView time2;
    public TextView join_num2;
    public TextView title2;
    public TextView note2;
    public View xj2;

    public VedioHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public VedioHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VedioHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.a_vedio_header, this);
        image1 = (ImageView) findViewById(R.id.image1);
        time1 = (TextView) findViewById(R.id.time1);
        join_num1 = (TextView) findViewById(R.id.join_num1);
        note1 = (TextView) findViewById(R.id.note1);
        title1 = (TextView) findViewById(R.id.title1);
        xj1 = findViewById(R.id.xj1);
        image2 = (ImageView) findViewById(R.id.image2);
        time2 = (TextView) findViewById(R.id.time2);
        join_num2 = (TextView) findViewById(R.id.join_num2);
        note2 = (TextView) findViewById(R.id.note2);
        title2 = (TextView) findViewById(R.id.title2);
        xj2 = findViewById(R.id.xj2);
    }

    /**
     * datas must hold at least one element, since get(0) is read without a size check; the list is
     * captured by the click listeners and read again on each click.
     */
    public void bindData(final List<HomeXJListBean.DataBeanX.DataBean> datas) {
        final int size = datas.size();
        // A null first entry hides the first card with GONE, so it takes no layout space.
        if (datas.get(0) != null) {
            xj1.setVisibility(View.VISIBLE);
            bindDataToView(image1, time1, note1, title1, join_num1, datas.get(0));
            xj1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login flag is read from Hawk at click time with a default of false, so
                    // the result follows the stored state when the tap happens, not when the data
                    // was bound.
                    boolean isLogin = Hawk.get("isLogin", false);
                    if (isLogin) {
                        // The user id comes from the static MainActivity.userbean, and the item id
                        // is turned into a string by concatenation.
                        VedioActivity.startVedioActivity(context, MainActivity.userbean.getId(), datas.get(0).getId() + "");
                    } else {
                        ((MainActivity) getContext()).switchDialog();
                    }
                }
            });
        } else {
            xj1.setVisibility(View.GONE);
        }
        // The second card needs both a second element and a non-null value; otherwise it is set
        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (size > 1 && datas.get(1) != null) {
            xj2.setVisibility(View.VISIBLE);
            bindDataToView(image2, time2, note2, title2, join_num2, datas.get(1));
            xj2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isLogin = Hawk.get("isLogin", false);
                    if (isLogin) {
                        VedioActivity.startVedioActivity(context, MainActivity.userbean.getId(), datas.get(1).getId() + "");
                    } else {
                        ((MainActivity) getContext()).switchDialog();
                    }
                }
            });
        } else {
            // The slot is only hidden here; the listener set by an earlier bind stays on the view.
            xj2.setVisibility(INVISIBLE);
        }
    }

    /**
     * Writes one bean into the given views; note is passed in but no value is set on it here.
     */
    public void bindDataToView(ImageView image, TextView time, TextView note, TextView title, TextView joinNum, HomeXJListBean.DataBeanX.DataBean dataBean) {
        // The image is loaded at half the screen width by 83 dp, rounded, with a small placeholder
        // shown until it arrives.
        Glide.with(context).load(dataBean.getIcon()).transform(new GlideRoundTransform(context)).override(DensityUtils.getScreenW(context) / 2, DensityUtils.dip2px(context, 83)).placeholder(R.mipmap.placeholder_small).into(image);
        joinNum.setText(dataBean.partake_num + "人参加");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // create_time is in seconds, and Date wants milliseconds. The long literal keeps the
        // product in long range, so 1700000000 becomes 1700000000000 ms rather than overflowing
        // int.
        Date date = new Date(dataBean.getCreate_time() * 1000L);
        // The date is formatted as year-month-day in the device's default time zone.
        time.setText(sdf.format(date));
        title.setText(dataBean.getTitle());
    }
}
