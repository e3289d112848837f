/*
 * Shows one poll answer as a line of text, a percentage label and a progress bar, all inflated
 * from one layout in init. Each setter stores its value and then reruns initData, which pushes the
 * whole stored state into the injected child views, so the views reflect every field at once. Text
 * is applied only when it is non-null, the percentage only when it is zero or above, and the bar
 * color only when it is non-zero. The show-percent flag shows or hides the label and the bar
 * together.
 */
package com.dalrania.lightinquiry.ui.widget.polloption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.view.progress.OptionPercentage;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;

/**
 * 项目名称：Light Inquiry
 * 类描述：问答每一项选项，包括 文字大小，颜色，文字，百分比，是否显示百分比，百分比颜色等等
 */
public class PollOptionView extends BaseWidget {


    @InjectView(R.id.widget_poll_option_progress_tv)
    OptionPercentage widgetPollOptionProgressTv;
    @InjectView(R.id.widget_poll_option_text_tv)
    TextView widgetPollOptionTextTv;
    @InjectView(R.id.widget_poll_option_percent_tv)
    TextView widgetPollOptionPercentTv;

    private String text;
    private int textSize;
    private int textColor;
    private float percent;
    private int percentColor;
    private boolean isShowPercent;

    public PollOptionView(Context context) {
        super(context);
    }

    public PollOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PollOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        // Inflation must come before injection, because the annotated fields are looked up among
        // the children added here; without them initData would work on null views.
        View.inflate(context, R.layout.widget_poll_option_view, this);
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        if (null != text) {
            widgetPollOptionTextTv.setText(text);
        }
        if (textSize > 0) {

        }
        widgetPollOptionTextTv.setTextColor(textColor);
        if (percent >= 0) {
            // The float is appended as is, so 42.5 shows as 42.5% and 40 shows as 40.0%.
            widgetPollOptionPercentTv.setText(percent + "%");
            widgetPollOptionProgressTv.setPercentage(percent);
        }
        if (0 != percentColor) {
            widgetPollOptionProgressTv.setPerColor(percentColor);
        }

        // The flag defaults to false, so both percentage views stay hidden until
        // setShowPercent(true).
        widgetPollOptionPercentTv.setVisibility(isShowPercent ? VISIBLE : GONE);
        widgetPollOptionProgressTv.setVisibility(isShowPercent ? VISIBLE : GONE);

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        initData();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        initData();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        initData();
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        initData();
    }

    public int getPercentColor() {
        return percentColor;
    }

    public void setPercentColor(int percentColor) {
        this.percentColor = percentColor;
        initData();
    }

    public boolean isShowPercent() {
        return isShowPercent;
    }

    public void setShowPercent(boolean isShowPercent) {
        this.isShowPercent = isShowPercent;
        initData();
    }

}
