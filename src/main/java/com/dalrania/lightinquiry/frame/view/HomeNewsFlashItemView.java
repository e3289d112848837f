/*
 * Builds one news-flash list item. Each constructor inflates the item layout into this
 * LinearLayout and keeps its image view and four text views, and bindData fills them from a
 * FlashDataBean. No bean is kept, so the same view can show another entry by calling bindData
 * again.
 */
package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.FlashDataBean;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

public class HomeNewsFlashItemView extends LinearLayout{

    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvReadingNum;
    private TextView mTvTime;
    private Context mContext;
    private ImageView mIvPic;

    public HomeNewsFlashItemView(Context context) {
        super(context);
        init(context);
    }

    public HomeNewsFlashItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeNewsFlashItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     * @param context
     */
    private void init(Context context) {
        mContext = context;
        // Inflating with this view as the root attaches the layout's children directly here, so
        // the findViewById calls below search inside this view.
        View.inflate(mContext, R.layout.item_news_flash,this);
        mIvPic = (ImageView) findViewById(R.id.iv_news_flash_pic);
        mTvTitle = (TextView) findViewById(R.id.tv_news_falsh_title);
        mTvName = (TextView) findViewById(R.id.tv_news_falsh_name);
        mTvReadingNum = (TextView) findViewById(R.id.tv_news_flash_reading_num);
        mTvTime = (TextView) findViewById(R.id.tv_news_flash_time);
    }

    /**
     * 数据绑定
     * @param dataBean
     */
    public void bindData(FlashDataBean dataBean){
        ImageLoadUtils.loadImageCenterCrop(mIvPic,dataBean.getSpeaker_picture_url(),0);
        mTvTitle.setText(dataBean.getTitle());
        mTvName.setText(dataBean.getSpeaker_name());
        // The count shown is follows plus browses; the parentheses add the two numbers before they
        // join the string, so 3 follows and 40 browses show 阅读43 and not 阅读340.
        mTvReadingNum.setText("阅读"+(dataBean.getFollow_num() + dataBean.getBrowse_num()));
        // The creation time is shown as a date only, with no time of day.
        mTvTime.setText(TimeUtils.getTimes(dataBean.getCreate_time(),"yyyy-MM-dd"));
    }

}
