/*
 * List item for a followed person: inflates its layout, exposes the image and three text views as
 * public fields, and fills the photo, username and follow count from one data record. The nested
 * ViewHolder looks up the same four ids on any root view it is given, separately from this class's
 * own fields.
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
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.AttentionPersionBean;
import com.dalrania.lightinquiry.utils.DensityUtils;

/**
 * 关注人物的条目
 */
public class AttentionPersionItemView extends LinearLayout {
    public ImageView home_boke_image;
    public TextView title;
    public TextView follow_num;
    public TextView dec;
    private Context context;
    /**
     * With a non-null root, View.inflate returns that root, so this field refers to this view
     * itself.
     */
    private View inflate;

    public AttentionPersionItemView(Context context) {
        super(context);
        initView(context);
    }

    public AttentionPersionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AttentionPersionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate = View.inflate(context, R.layout.a_attention_persion_item_view, this);
        home_boke_image = (ImageView) findViewById(R.id.home_boke_image);
        title = (TextView) findViewById(R.id.title);
        follow_num = (TextView) findViewById(R.id.follow_num);
        dec = (TextView) findViewById(R.id.dec);
    }

    public void bindViewData(AttentionPersionBean.DataBean dataBean) {
        // The photo is cropped to a circle at 58dp in pixels, with no placeholder while it loads.
        Glide.with(context).load(dataBean.getPhoto()).transform(new GlideCircleTransform(context)).override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58)).into(home_boke_image);
        title.setText(dataBean.getUsername());
        // The follow count is concatenated with "人关注", which turns the value into text before
        // setText.
        follow_num.setText(dataBean.getFollow_num() + "人关注");
    }

    /**
     * Holds references to the four child views found under an already inflated root view, so
     * callers can avoid repeated lookups.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView home_boke_image;
        public TextView title;
        public TextView follow_num;
        public TextView dec;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.home_boke_image = (ImageView) rootView.findViewById(R.id.home_boke_image);
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.follow_num = (TextView) rootView.findViewById(R.id.follow_num);
            this.dec = (TextView) rootView.findViewById(R.id.dec);
        }
    }
}
