/*
 * Knowledge-base list item with an image, a title and a time line. Callers set each field through
 * setters or reach the image view directly. A click anywhere on the item is forwarded to an
 * optional ClickListener that takes no arguments.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * 知识库的View
 */
public class HomeKonwledgeItemView extends LinearLayout {
    private ImageView konwledge_image;
    private TextView konwledge_title;
    private TextView konwledge_time;
    private ClickListener listener;

    public HomeKonwledgeItemView(Context context) {
        super(context);
        init(context);
    }

    public HomeKonwledgeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeKonwledgeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With this view as the root, inflate returns this view, so the click listener below
        // covers the whole item.
        View inflate = View.inflate(context, R.layout.a_konwledge_item, this);
        konwledge_image = (ImageView) findViewById(R.id.konwledge_image);
        konwledge_title = (TextView) findViewById(R.id.konwledge_title);
        konwledge_time = (TextView) findViewById(R.id.konwledge_time);
        // The listener field is read when the click happens, so setonListener can be called at any
        // time after construction.
        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks are ignored.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setonListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setImageRes(int reImg) {
        konwledge_image.setImageResource(reImg);
    }

    /**
     * Lets callers load images into the view themselves instead of using a resource id.
     */
    public ImageView getImageView(){
        return konwledge_image;
    }

    public void setTitle(String title) {
        konwledge_title.setText(title);
    }

    public void setTitleTextColor(int color) {
        // Applies the color only when the title view was found in the inflated layout.
        if (konwledge_title != null){
            konwledge_title.setTextColor(color);
        }
    }

    public void setTime(String msg) {
        konwledge_time.setText(msg);
    }

    public interface ClickListener {
        void onClick();
    }

}
