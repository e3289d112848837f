/*
 * Shows one sent text-message row with avatar, sender name, title, body, send time, a like count
 * with its icon, and a revoke button. The host fills it through the setters and registers a
 * SocketItemCallBack with setItemCall. Like taps are then forwarded as code 0 and revoke taps as
 * code 1, so the host decides what happens. Taps made before a callback is set are ignored.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.interfacepage.SocketItemCallBack;
import com.dalrania.lightinquiry.frame.utils.TimeUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

public class MessageAuthorTextView extends LinearLayout implements View.OnClickListener {
    public ImageView iv_userhead;
    private TextView tv_chatcontent;
    private TextView tvUserName;
    private TextView tv_appellation;
    private TextView timestamp;

    public MessageAuthorTextView(Context context) {
        super(context);
        initView(context);
    }

    public MessageAuthorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageAuthorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so all view fields, including mTvPrise and mTvRevoke declared
     * further down, are assigned before any setter can be called.
     */
    private void initView(Context context) {
        inflate(context, R.layout.boke_message_text_send, this);
        iv_userhead = (ImageView) findViewById(R.id.iv_userhead);
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        tv_appellation = (TextView) findViewById(R.id.tv_appellation);
        timestamp = (TextView) findViewById(R.id.timestamp);
        tvUserName = (TextView) findViewById(R.id.user_name);
        mTvPrise = (TextView) findViewById(R.id.tv_prise);
        mTvRevoke = (TextView) findViewById(R.id.tv_revoke);
        mTvPrise.setOnClickListener(this);
        mTvRevoke.setOnClickListener(this);

    }


    public void setMessage(String msg) {
        tv_chatcontent.setText(msg);
    }

    /**
     * The count is turned into a String first, because TextView.setText with a bare int would
     * treat it as a string resource id.
     */
    public void setPriaseNum(int up_num) {
        mTvPrise.setText(up_num + "");
    }

    public void setTvUserName(String msg) {
        tvUserName.setText(msg);
    }

    public void setAppellation(String text) {
        tv_appellation.setText(text);

    }

    public void setImageUrl(String url) {

        ImageLoadUtils.loadCircleImage(iv_userhead, url,
                R.mipmap.boat);
    }

    public void setItemCall(SocketItemCallBack socketItemCallBack) {
        mSocketItemCallBack = socketItemCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_revoke:
                if (mSocketItemCallBack != null) {
                    mSocketItemCallBack.callBack(1);
                }
                break;
            case R.id.tv_prise:
                if (mSocketItemCallBack != null) {
                    mSocketItemCallBack.callBack(0);
                }
                break;

        }
    }

    private TextView mTvPrise, mTvRevoke;
    private SocketItemCallBack mSocketItemCallBack;


    /**
     * Passing true shows the revoke button. Passing false sets it to GONE, so it takes no layout
     * space at all.
     */
    public void showRevoke(boolean isSlef) {
        if (isSlef) {
            mTvRevoke.setVisibility(VISIBLE);
        } else {
            mTvRevoke.setVisibility(GONE);
        }
    }

    /**
     * create_time is in seconds and is scaled to milliseconds before TimeUtils formats it; for
     * example 1500 becomes the string "1500000". The multiplication is done in long arithmetic, so
     * large second counts do not wrap around.
     */
    public void setCreatTime(long create_time) {
        timestamp.setText(TimeUtils.stampToDate(String.valueOf(create_time * 1000)));
    }

    /**
     * Only the value 1 gives the blue icon; 0 or any other value gives the gray one. On API 17 and
     * up the icon is set on the start side, which is the right side in a right-to-left layout.
     * Older versions have no relative variant and place it on the left.
     */
    public void setPriaseStatus(int up_status) {
        if (up_status == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
            } else {
                mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_blue, 0, 0, 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mTvPrise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
            } else {
                mTvPrise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.prise_icon_gray, 0, 0, 0);
            }
        }
    }
}
