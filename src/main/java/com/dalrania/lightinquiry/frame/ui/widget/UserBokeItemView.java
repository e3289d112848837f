/*
 * Card view for one list entry: its constructors inflate a fixed layout and look up the child
 * views, then bindData fills the title, speaker, a rounded cover image and a participant count
 * from one list bean.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideRoundTransform;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class UserBokeItemView extends RelativeLayout {
    private ImageView item_image;
    private TextView item_auther, join_num;
    private Context context;
    public TextView item_detail;
    public TextView item_behavior;

    public TextView item_title;

    public UserBokeItemView(Context context) {
        super(context);
        initView(context);
    }

    public UserBokeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserBokeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this, so the child view fields are set before bindData can be called;
     * inflate attaches the layout's views under this RelativeLayout.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.a_user_boke_item, this);
        item_behavior = (TextView) findViewById(R.id.item_behavior);
        item_title = (TextView) findViewById(R.id.item_title);
        item_detail = (TextView) findViewById(R.id.item_detail);
        item_image = (ImageView) findViewById(R.id.item_image);
        item_auther = (TextView) findViewById(R.id.item_auther);
        join_num = (TextView) findViewById(R.id.join_num);
    }

    /**
     * Fills only the title, author, image and count views; item_detail and item_behavior are
     * public and are left for callers to set.
     */
    public void bindData(HomeBokeListBean.DataBeanX.DataBean dataBean) {
        item_title.setText(dataBean.getName());
        item_auther.setText(dataBean.getSpeaker());
        // The image request is sized to 122 by 73 dp converted to pixels and passed through the
        // rounded-corner transform before it reaches item_image.
        Glide.with(context).load(dataBean.getPhoto()).override(DensityUtils.dip2px(context, 122), DensityUtils.dip2px(context, 73)).transform(new GlideRoundTransform(context)).into(item_image);
        // The participant count is shown with a fixed text suffix appended by string
        // concatenation.
        join_num.setText(dataBean.getPartake_num() + "人参加");
    }
}
