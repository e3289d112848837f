package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * Icon-and-title entry of the Boke tab and of "my boke". Its children keep the ids image and title,
 * so callers may also look them up through this item.
 */
public class BokeUpItem extends LinearLayout {
    private ImageView image;
    private TextView title;

    public BokeUpItem(Context context) {
        this(context, null);
    }

    public BokeUpItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BokeUpItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.a_boke_up_item, this);
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
