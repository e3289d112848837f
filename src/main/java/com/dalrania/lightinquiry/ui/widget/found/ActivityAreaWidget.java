/*
 * Shows one activity-area poster. The widget inflates its layout, binds its image views through a
 * ViewHolder, loads the poster image of the bean passed to setData, and opens the poster's target
 * page when clicked. A click before any data is set does nothing.
 */
package com.dalrania.lightinquiry.ui.widget.found;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.activityArea.ActivityAreaBean;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.squareup.picasso.Picasso;

public class ActivityAreaWidget extends LinearLayout implements View.OnClickListener {

    private ViewHolder mViewHolder;
    private ActivityAreaBean mBean;

    public ActivityAreaWidget(Context context) {
        super(context);
        init(context, null);
    }

    public ActivityAreaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActivityAreaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With a null parent, the inflated root's own layout_ attributes are not applied. addView
        // then gives it this LinearLayout's default parameters.
        View mRootView = View.inflate(context, R.layout.found_activity_area_layout, null);
        addView(mRootView);
        mViewHolder = new ViewHolder(mRootView);

        // The click listener covers the whole widget, not a single image.
        setOnClickListener(this);
    }


    public void setData(ActivityAreaBean bean) {
        mBean = bean;
        refresh();
    }

    private void refresh() {
        // Without a bean nothing is loaded and the current image stays.
        if (mBean == null || mViewHolder == null) return;
        // The image is decoded at 158 × 93 dp converted to pixels, and the loading placeholder
        // shows until it arrives.
        Picasso.with(getContext())
                .load(mBean.posterImage)
                .resize(DensityUtils.dip2px(getContext(), 158), DensityUtils.dip2px(getContext(), 93))
                .placeholder(R.drawable.found_activity_area_loading_bg)
                .into(mViewHolder.contentIv);
    }

    @Override
    public void onClick(View view) {
        if (mBean != null) {
            // posterName fills two slots, an empty string fills one, and the numeric ID becomes a
            // string by concatenation.
            HowToGoWebView.readygoWebView(getContext(), mBean.posterGotoUrl, mBean.posterName, mBean.posterSharedLink, mBean.posterName, mBean.posterDesc, "", mBean.posterID + "", mBean.selectType);
        }
    }

     static class ViewHolder {
        @InjectView(R.id.loadding_iv)
        ImageView loaddingIv;
        @InjectView(R.id.logo_iv)
        ImageView logoIv;
        @InjectView(R.id.content_iv)
        ImageView contentIv;
        @InjectView(R.id.layer_iv)
        ImageView layerIv;

        ViewHolder(View rootView) {
            ButterKnife.inject(this, rootView);
        }
    }

}
