/*
 * Compound list item that inflates its layout into itself, looks up its child views once at
 * construction, and fills them from one of two data records. Both bindData overloads set the
 * title, the name and a count line, and load the icon through Glide as a 58dp circle with a small
 * placeholder. Only the AttentionXJBean overload sets the rating bar; the HomeXJListBean overload
 * leaves it at whatever value it last had.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.utils.DensityUtils;

public class AttentionItemView extends LinearLayout {
    private TextView join_num;
    private TextView author_name;
    private TextView title;
    private CusImageView home_boke_image;
    private RatingBar rating_bar;
    /**
     * Kept from construction so bindData can pass it to Glide.with and DensityUtils.
     */
    private Context context;

    public AttentionItemView(Context context) {
        super(context);
        initView(context);
    }

    public AttentionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AttentionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as the root, the inflated children are attached to this LinearLayout, so
        // the findViewById calls below can find them; the lookups must come after the inflate.
        View.inflate(context, R.layout.a_attention_item, this);
        this.context = context;
        join_num = (TextView) findViewById(R.id.join_num);
        author_name = (TextView) findViewById(R.id.author_name);
        title = (TextView) findViewById(R.id.title);
        home_boke_image = (CusImageView) findViewById(R.id.home_boke_image);
        rating_bar = (RatingBar) findViewById(R.id.rating_bar);
    }

    /**
     * Sets only the title text; the name, count, rating and image keep their previous contents.
     */
    public void bindViewData(String string) {
        title.setText(string);
    }

    public void bindData(HomeXJListBean.DataBeanX.DataBean dataBean) {
        // Java evaluates the expression left to right. If both getters return numbers they are
        // summed first: 3 and 4 give "7人浏览". If either returns a String, the values are joined as
        // text.
        join_num.setText(dataBean.getPartake_num() + dataBean.getPart_num() + "人浏览");
        title.setText(dataBean.getTitle());
        author_name.setText(dataBean.getName());
        // DensityUtils converts 58dp to pixels for the target width and height. The placeholder
        // resource shows until the icon finishes loading.
        Glide.with(context).load(dataBean.getIcon()).centerCrop().transform(new GlideCircleTransform(context)).override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58)).placeholder(R.mipmap.placeholder_small).into(home_boke_image);
    }

    public void bindData(AttentionXJBean.DataBean dataBean) {
        // Only this overload updates the rating bar.
        rating_bar.setRating(dataBean.getComment_grade());
        join_num.setText(dataBean.getJoin_num() + "人参加");
        title.setText(dataBean.getTitle());
        author_name.setText(dataBean.getName());
        Glide.with(context).load(dataBean.getIcon()).centerCrop().transform(new GlideCircleTransform(context)).override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58)).placeholder(R.mipmap.placeholder_small).into(home_boke_image);
    }
}
