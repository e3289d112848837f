/*
 * A guide tip item that inflates a text layout into itself and binds the text view. setText then
 * shows a string resource in it.
 */
package com.dalrania.lightinquiry.ui.widget.loginGuide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;

public class Page1Item extends BaseWidget {
    @InjectView(R.id.page_1_item_text)
    TextView page1ItemText;

    public Page1Item(Context context) {
        super(context);
    }

    public Page1Item(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Page1Item(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        // The layout is inflated into this widget, so inject(this) can find page_1_item_text among
        // its children.
        inflate(context, R.layout.login_guide_page_1_item_layout, this);
        ButterKnife.inject(Page1Item.this);
    }

    /**
     * Ids that are not positive are ignored, as are calls made before page1ItemText is bound.
     */
    public void setText(int resId) {
        if (resId > 0) {
            if (page1ItemText != null) {
                page1ItemText.setText(resId);
            }
        }
    }

}
