/*
 * Subject list item that inflates its layout into this RelativeLayout and lets callers change only
 * the visibility of its subscribe button.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;

public class BokeSubjectItemView extends RelativeLayout {
    private Button btnSubsrciber;

    public BokeSubjectItemView(Context context) {
        super(context);
        initView(context);
    }

    public BokeSubjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BokeSubjectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.a_subject_item, this);
        btnSubsrciber = (Button) findViewById(R.id.btn_subsrciber);
    }

    /**
     * The value is passed straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setBtnSubsrcibersetVisibility(int visibility) {
        btnSubsrciber.setVisibility(visibility);
    }
}
