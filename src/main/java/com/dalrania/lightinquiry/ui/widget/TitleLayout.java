/*
 * A reusable title bar whose constructors each inflate the title layout into this LinearLayout and
 * bind its views through ButterKnife. Setters then change the title text and color, the background
 * and the left and right icons. A click on the back area goes to the registered OnBackListener
 * when one is set, and otherwise finishes the hosting Activity.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;

public class TitleLayout extends LinearLayout {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ly_back)
    LinearLayout mLyBack;
    @Bind(R.id.ly_include_title)
    LinearLayout mLyIncludeTitle;
    @Bind(R.id.iv_right)
    public ImageView mIvRight;
    @Bind(R.id.tv_right)
    public TextView mTvRight;
    /**
     * Holds what inflate returns; with this layout passed as root, that is this TitleLayout
     * itself.
     */
    View mView;

    private OnBackListener mOnBackListener;


    public TitleLayout(Context context) {
        super(context);
        initView(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached as a child of this view, so the bind call below finds the title
        // views inside it.
        mView = inflate(context, R.layout.inculde_title, TitleLayout.this);
        ButterKnife.bind(this, mView);

    }

    public void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    public void setBackGroundColor(int color) {
        mLyIncludeTitle.setBackgroundColor(color);
    }

    /**
     * Both this and setBackGroundColor set the background of the same container, so whichever is
     * called last wins.
     */
    public void setBackRes(int res) {
        mLyIncludeTitle.setBackgroundResource(res);
    }

    /**
     * Without a listener, getContext() must be an Activity, or the cast throws ClassCastException.
     */
    @OnClick(R.id.ly_back)
    public void onViewClicked() {
        if (mOnBackListener != null) mOnBackListener.onClick();
        else ((Activity) getContext()).finish();
    }

    public void setLeftImage(int res) {
        mIvBack.setImageResource(res);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    public interface OnBackListener {
        void onClick();
    }

    /**
     * The icon is made visible here before its image is set, so a later call only swaps the image.
     */
    public void setIvRight(int res) {
        mIvRight.setVisibility(VISIBLE);
        mIvRight.setImageResource(res);
    }
}
