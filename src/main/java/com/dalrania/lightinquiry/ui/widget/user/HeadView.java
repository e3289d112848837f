/*
 * Displays a user avatar cropped to a circle, with an optional authentication badge and a vote
 * icon. The badge follows the hv_showAuthentication attribute or setShowAuthentication, and
 * setShowMode swaps the badge for the vote icon. setData loads the avatar through Picasso, falls
 * back to an expert or ordinary default image, and can resize the whole widget.
 */
package com.dalrania.lightinquiry.ui.widget.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;
import com.squareup.picasso.Picasso;

/**
 * 类描述：用户头像 大v认证 显示
 */
public class HeadView extends BaseWidget {

    private ImageView mHeadIV;
    private ImageView mVipIV;
    private ImageView mVipVoteIcon;
    /**
     * Read from attributes in the constructor and used by init and setShowAuthentication to decide
     * whether mVipIV is visible.
     */
    private boolean showAuthentication = false;


    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        // The value stays false when the attribute is unset.
        showAuthentication = typedArray.getBoolean(R.styleable.HeadView_hv_showAuthentication, showAuthentication);
        typedArray.recycle();
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.widget_head_view, this);
        mHeadIV = (ImageView) findViewById(R.id.head_image);
        mVipIV = (ImageView) findViewById(R.id.head_vip_icon);
        mVipVoteIcon = (ImageView) findViewById(R.id.head_vote_icon);

        mVipIV.setVisibility(showAuthentication ? VISIBLE : GONE);
        // The vote icon starts hidden, and only setShowMode(true) reveals it.
        mVipVoteIcon.setVisibility(GONE);
    }

    public void setShowAuthentication(boolean showAuthentication) {
        this.showAuthentication = showAuthentication;
        mVipIV.setVisibility(showAuthentication ? VISIBLE : GONE);
    }

    /**
     * 投票模式显示
     *
     * @param showMode
     */
    public void setShowMode(boolean showMode) {
        // Passing false changes nothing, and no method in this class hides the vote icon again
        // once it is shown.
        if (showMode) {
            mVipIV.setVisibility(GONE);
            mVipVoteIcon.setVisibility(VISIBLE);
        }
    }

    public void setData(boolean isExpert, String imagePath, ViewGroup.LayoutParams lp) {
        // The chosen default serves as the placeholder while loading, as the image when loading
        // fails, and as the image when there is no path.
        int defImage = isExpert ? R.mipmap.ic_expert : R.drawable.ic_main_comm_list_head_view_default;
        //加载头像
        if (!TextUtils.isEmpty(imagePath)) {
            Picasso.with(getContext())
                    .load(imagePath)
                    .placeholder(defImage)
                    .error(defImage)
                    .transform(new CircleTransformation())
                    .into(mHeadIV);
        } else {
            // Cancelling first keeps an earlier pending load into mHeadIV from later replacing the
            // default image.
            Picasso.with(getContext()).cancelRequest(mHeadIV);
            mHeadIV.setImageResource(defImage);
        }

        // lp applies to this whole widget, not to mHeadIV; null keeps the current size.
        if (lp != null) //变幻layout大小
            setLayoutParams(lp);
    }

}
