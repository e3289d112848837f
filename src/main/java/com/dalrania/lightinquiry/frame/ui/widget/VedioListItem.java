/*
 * Inflates a list-row layout into itself and exposes its title and time text views as public
 * fields, which the caller fills in directly. Every constructor runs the same setup.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class VedioListItem extends LinearLayout {
    public TextView xj_title;
    public TextView xj_time;
    public VedioListItem(Context context) {
        super(context);
        initView(context);
    }

    public VedioListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VedioListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is attached to this view, so both lookups return children of the inflated row.
     * The caller sets their text after construction.
     */
    private void initView(Context context){
        View.inflate(context, R.layout.a_vedio_list_item,this);
        xj_title=(TextView) findViewById(R.id.xj_title);
        xj_time=(TextView) findViewById(R.id.xj_time);
    }

}
