/*
 * Titled text entry row for the discovery page. It inflates its layout, then offers setters for
 * the title and the body text and a getter that returns the body without surrounding whitespace.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * 发现页面的 博客编辑Item
 */
public class FoundBokeEditView extends RelativeLayout {
    private TextView edit_title;
    /**
     * Public, so callers can reach the text view directly as well as through setMessage and
     * getMessage.
     */
    public TextView edit_text;

    public FoundBokeEditView(Context context) {
        super(context);
        initView(context);
    }

    public FoundBokeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FoundBokeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.a_boke_edit_item_view, this);
        edit_title = (TextView) findViewById(R.id.edit_title);
        edit_text = (TextView) findViewById(R.id.edit_text);
    }

    public void setTitle(String msg) {
        edit_title.setText(msg);
    }

    public void setMessage(String msg) {
        edit_text.setText(msg);
    }

    /**
     * Trims leading and trailing whitespace: "  hi " returns "hi", and text made only of spaces
     * returns "".
     */
    public String getMessage() {
        return edit_text.getText().toString().trim();
    }


}
