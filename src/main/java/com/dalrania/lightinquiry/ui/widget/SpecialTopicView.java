/*
 * Shows one special topic as a card: it inflates the card layout, loads the topic image into it
 * with Picasso (using a default background while loading or on error), shows the click count, and
 * adds the card as this layout's only child. The card's left and right margins depend on whether
 * it is the first or last item, so a row of cards gets wider outer edges than inner gaps.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.main.TabCommFragmentBean;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

public class SpecialTopicView extends LinearLayout {

    RelativeLayout rl;

    public SpecialTopicView(Context context, TabCommFragmentBean.SpecialBean specialBean, boolean isFirstPosition, boolean isEndPosition) {
        super(context);
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // applied; the params set below provide its size and margins instead.
        rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_special_topic, null);
        ImageView iv_content = (ImageView) rl.findViewById(R.id.iv_content);
        Picasso.with(context).load(specialBean.specialImage).placeholder(R.mipmap.specail_default_bg).fit().error(R.mipmap.specail_default_bg).into(iv_content);
        TextView tv_text = (TextView) rl.findViewById(R.id.tv_text);
        // Concatenating with an empty string turns the count into a String, so the CharSequence
        // form of setText is used.
        tv_text.setText(specialBean.clickCount + "");
        float marginLeft = 10;
        float marginRight = 0;
        // The first card gets left 14 and right 0, the last gets left 10 and right 14, and the
        // others get left 10 and right 0; a card that is both first and last gets left 14 and
        // right 0, because the last-position check sits in the else branch.
        if (isFirstPosition) {
            marginLeft = 14;
        } else {
            if (isEndPosition) {
                marginRight = 14;
            }
        }
        LinearLayout.LayoutParams mlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mlp.leftMargin = DensityUtils.dip2px(context, marginLeft);
        mlp.rightMargin = DensityUtils.dip2px(context, marginRight);
        rl.setLayoutParams(mlp);
        addView(rl);
    }

    public SpecialTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialTopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
