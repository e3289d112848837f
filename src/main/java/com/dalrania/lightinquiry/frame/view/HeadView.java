package com.dalrania.lightinquiry.frame.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * The title bar of the podcast screens: back button, centred title, text on the right (the layout's
 * android:text) and a line below. The back button closes the screen unless the screen sets its own listener.
 */
public class HeadView extends RelativeLayout {

    public View back;
    public ImageView back_image;
    public TextView CenterText;
    public TextView RightText;
    public View head_line;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.head_view_layout, this);
        back = findViewById(R.id.back);
        back_image = (ImageView) findViewById(R.id.back_image);
        CenterText = (TextView) findViewById(R.id.center_text);
        RightText = (TextView) findViewById(R.id.right_text);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        RightText.setText(a.getText(0));
        a.recycle();
        head_line = findViewById(R.id.head_line);
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
}
