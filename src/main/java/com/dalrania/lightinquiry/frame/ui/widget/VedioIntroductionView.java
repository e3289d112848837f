/*
 * Shows one video's view count, title and author, and lets the user mark interest and like through
 * two checkboxes. bindData fills the three text views from a DataBean, while the setters change
 * checkbox state directly. A tap on either wrapping row flips its checkbox and reports the new
 * state to the matching listener. Both listeners must be set before the rows can be tapped,
 * because the click handlers call them without a check.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;

public class VedioIntroductionView extends LinearLayout {
    private Context context;
    private TextView video_num;
    private TextView vedio_title;
    private TextView author;
    private CheckBox interesing;
    private OnCheckIntestingListener intestingListener;
    private CheckBox attention;
    private OnCheckLikeListener likeListener;
    public ImageView share_icon;

    /**
     * 分享按钮，兴趣按钮，关注按钮组成线性布局
     */
    public LinearLayout lyShare;
    public LinearLayout lyInteresing;
    public LinearLayout lyAttention;
    public VedioIntroductionView(Context context) {
        super(context);
        initView(context);

    }

    public VedioIntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public VedioIntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * All three constructors run this. View.inflate attaches the layout to this view, so the
     * findViewById calls after it only find children once inflation has happened.
     */
    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.a_vedio_introduction, this);
        video_num = (TextView) findViewById(R.id.video_num);
        vedio_title = (TextView) findViewById(R.id.vedio_title);
        author = (TextView) findViewById(R.id.author);
        interesing = (CheckBox) findViewById(R.id.interesing);
        attention = (CheckBox) findViewById(R.id.attention);
        share_icon = (ImageView) findViewById(R.id.share_icon);
        lyShare = (LinearLayout) findViewById(R.id.ly_share);
        lyInteresing = (LinearLayout) findViewById(R.id.ly_interesing);
        lyAttention = (LinearLayout) findViewById(R.id.ly_attention);
        // The whole row is the touch target. Tapping it flips the checkbox by hand, so the
        // checkbox state and the listener callback stay in step.
        lyInteresing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interesing.isChecked()){
                    interesing.setChecked(false);
                }else {
                    interesing.setChecked(true);
                }
                // The listener gets null as buttonView because the change came from the row, not
                // from a CheckBox callback. A listener should rely only on isChecked.
                intestingListener.onCheckChangeListener(null,interesing.isChecked());
            }
        });
        lyAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This works the same way as the interest row, but reports to the like listener.
                if(attention.isChecked()){
                    attention.setChecked(false);
                }else {
                    attention.setChecked(true);
                }
                likeListener.onCheckChangeListener(null,attention.isChecked());
            }
        });
    }

    /**
     * 设置是否感兴趣
     */
    public void setInteresing(boolean isInterested) {
        // This only updates the checkbox. The interest listener is called only from a row tap, so
        // restoring state from the server here does not echo back to it.
        interesing.setChecked(isInterested);

    }

    /**
     * 设置是否点赞
     */
    public void setAttention(boolean isAttantion) {
        attention.setChecked(isAttantion);
    }

    /**
     * 设置Intesting按钮的点击监听
     */
    public void setOnCheckIntestingListener(OnCheckIntestingListener intestingListener){
        this.intestingListener=intestingListener;
    }
    /**
     * 设置Like按钮的点击监听
     */
    public void setOnCheckAttentionListener(OnCheckLikeListener likeListener){
        this.likeListener=likeListener;
    }

    /**
     * 将视频信息封装在VideoDetailBean中，传递进来显示
     */
    public void bindData(VedioDetailBean.DataBean data) {
        video_num.setText(data.getPart_num()+data.getPartake_num()+"人浏览");
        vedio_title.setText(data.getTitle());
        // The text is the name and the occupation joined by " | ", for example "Name |
        // Occupation".
        author.setText(data.getName()+" | "+data.getOccupation());
    }
    /**
     * 感兴趣的监听
     */
    public interface OnCheckIntestingListener {
        /**
         * When this view calls it, buttonView is always null and isChecked holds the state after
         * the toggle.
         */
        void onCheckChangeListener(CompoundButton buttonView,boolean isChecked);
    }
    /**赞的监听
     */
    public interface OnCheckLikeListener {
        void onCheckChangeListener(CompoundButton buttonView,boolean isChecked);
    }
}
