/*
 * Home-screen list item for a blog entry. It inflates its layout, keeps references to its child
 * views, and fills the image, title, speaker, star rating, participant count, category and care
 * count from one HomeBokeListBean record. The photo loads through Glide at 58dp with rounded
 * corners and a placeholder.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideRoundTransform;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class HomeBokeItemView extends RelativeLayout {
    private ImageView home_boke_image;
    private ImageView heart;
    private TextView home_boke_num;
    private TextView join_num;
    private TextView title;
    private TextView author;
    private RatingBar rating_bar;
    private Context context;
    private TextView categray;
    private LinearLayout a_home_boke_item;

    public HomeBokeItemView(Context context) {
        super(context);
        init(context);
    }

    public HomeBokeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBokeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.a_home_boke_item, this);
        home_boke_image = (ImageView) findViewById(R.id.home_boke_image);
        home_boke_num = (TextView) findViewById(R.id.home_boke_num);
        heart = (ImageView) findViewById(R.id.heart);
        title = (TextView) findViewById(R.id.title);
        author = (TextView) findViewById(R.id.author);
        rating_bar = (RatingBar) findViewById(R.id.rating_bar);
        join_num = (TextView) findViewById(R.id.join_num);
        categray = (TextView) findViewById(R.id.categray);
        a_home_boke_item = (LinearLayout) findViewById(R.id.a_home_boke_item);
    }

    public void bindData(HomeBokeListBean.DataBeanX.DataBean dataBean) {
        // Both sides of the request are 58dp converted to pixels; GlideRoundTransform is applied
        // to the loaded bitmap.
        Glide.with(context).load(dataBean.getPhoto()).placeholder(R.mipmap.placeholder_small).override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58)).transform(new GlideRoundTransform(context)).into(home_boke_image);
        title.setText(dataBean.getName());
        author.setText(dataBean.getSpeaker());
        rating_bar.setRating(dataBean.getStar());
        // The + is evaluated left to right: numeric counts are summed first (5 and 2 give "7人参加"),
        // while String values would be joined as text.
        join_num.setText(dataBean.getPartake_num() + dataBean.getPart_num() + "人参加");
        categray.setText(dataBean.getCate_title());
        // Appending "" turns the value into a String, so setText(CharSequence) is called. If an
        // int were passed directly, setText would treat it as a string resource id.
        home_boke_num.setText(dataBean.getCare_num() + "");
    }
}
