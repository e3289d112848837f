/*
 * Home-screen horizontal list item with an image, a count, a title and an author. Each field can
 * be set on its own through a setter, or all four can be filled at once from a HomeXJListBean
 * record by bindData, which loads the image through Glide with a placeholder and a centre crop.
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
import com.dalrania.lightinquiry.frame.net.bean.HomeXJListBean;

/**
 * 首页 讲堂
 */
public class HXiaoJiangItemView extends LinearLayout {
    private ImageView image;
    private TextView number;
    private TextView title;
    private TextView author;
    private Context context;

    public HXiaoJiangItemView(Context context) {
        super(context);
        init(context);
    }

    public HXiaoJiangItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HXiaoJiangItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.a_home_h_sroll_item, this);
        image = (ImageView) findViewById(R.id.image);
        number = (TextView) findViewById(R.id.number);
        title = (TextView) findViewById(R.id.title);
        author = (TextView) findViewById(R.id.author);
    }

    public void setImageUrl(String url) {
    }

    /**
     * Sets a local drawable directly; a later bindData replaces it with the loaded icon.
     */
    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    public void setTitle(String msg) {
        title.setText(msg);
    }

    public void setNumber(String msg) {
        number.setText(msg);
    }

    public void setAuthor(String msg) {
        author.setText(msg);
    }

    public void bindData(HomeXJListBean.DataBeanX.DataBean dataBean) {
        // No override size is given, so Glide sizes the image to the target view.
        Glide.with(context).load(dataBean.getIcon()).placeholder(R.mipmap.placeholder_small).centerCrop().into(image);
        title.setText(dataBean.getTitle());
        author.setText(dataBean.getName());
        // If both getters return numbers they are summed before the suffix, so 3 and 4 give
        // "7人浏览"; if either returns a String, they are joined as text.
        number.setText(dataBean.getPart_num() + dataBean.getPartake_num() + "人浏览");
    }
}
