package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Background strip of the weather page: when no weather could be had it shows the empty notice,
 * otherwise it stays hidden.
 */
public class WeatherBgView extends TextView {

    public WeatherBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void showEmpty() {
        setText("暂无天气数据");
        setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        setVisibility(GONE);
    }
}
