/*
 * A titled section container that inflates a layout with a tip text and a content LinearLayout. It
 * applies tip text and content margins taken from XML attributes, and lets callers add, count,
 * clear and search the content rows. findViewByName expects rows that are LinearLayouts holding
 * TextViews. The line count read from XML is only stored and handed back by getCountOfLine.
 */
package com.dalrania.lightinquiry.ui.widget.found;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class FoundItemWidget extends LinearLayout {

    private TextView tipTV;
    private LinearLayout contentLL;

    /**
     * These four values come from the fiw_contentPadding attributes but are applied as margins of
     * the content container, not as padding. Each stays 0 when its attribute is absent.
     */
    private int content_paddingLeft;
    private int content_paddingRight;
    private int content_paddingTop;
    private int content_paddingBottom;
    private int content_countOfLine;

    /**
     * Stays null when fiw_tip is not set, and then the tip text from the layout is kept.
     */
    private CharSequence content_tip;

    public FoundItemWidget(Context context) {
        super(context);
        init(context, null);
    }

    public FoundItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FoundItemWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        View mRootView = View.inflate(context, R.layout.found_fragment_item_layout, null);
        tipTV = (TextView) mRootView.findViewById(R.id.content_tip_tv);
        contentLL = (LinearLayout) mRootView.findViewById(R.id.content_layout);
        addView(mRootView);

        // Without attributes refreshData is skipped, so the content margins stay as the layout
        // file sets them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FoundItemWidget);
            // attribute indices follow the order of the FoundItemWidget styleable
            content_paddingLeft = typedArray.getDimensionPixelSize(R.styleable.FoundItemWidget_fiw_contentPaddingLeft, content_paddingLeft);
            content_paddingRight = typedArray.getDimensionPixelSize(R.styleable.FoundItemWidget_fiw_contentPaddingRight, content_paddingRight);
            content_paddingTop = typedArray.getDimensionPixelSize(R.styleable.FoundItemWidget_fiw_contentPaddingTop, content_paddingTop);
            content_paddingBottom = typedArray.getDimensionPixelSize(R.styleable.FoundItemWidget_fiw_contentPaddingBottom, content_paddingBottom);
            content_countOfLine = typedArray.getInt(R.styleable.FoundItemWidget_fiw_countOfLine, content_countOfLine);
            content_tip = typedArray.getText(R.styleable.FoundItemWidget_fiw_tip);
            typedArray.recycle();
            refreshData();
        }
    }

    private void refreshData() {
        if (content_tip != null && tipTV != null) {
            tipTV.setText(content_tip);
        }

        if (contentLL != null) {
            MarginLayoutParams mlp = (MarginLayoutParams) contentLL.getLayoutParams();
            // All four margins are replaced together, so any side whose attribute is left out of
            // the XML becomes 0.
            mlp.setMargins(content_paddingLeft, content_paddingTop, content_paddingRight, content_paddingBottom);
            contentLL.setLayoutParams(mlp);
        }

    }

    public void addCustomView(View view) {
        if (contentLL != null) {
            contentLL.addView(view);
        }
    }


    public int getCountOfLine() {
        return content_countOfLine;
    }

    public int getContentChildCount() {
        return contentLL == null ? 0 : contentLL.getChildCount();
    }

    public View getContentChildAt(int index) {
        // An out-of-range index gives null, since ViewGroup.getChildAt returns null there.
        return contentLL == null ? null : contentLL.getChildAt(index);
    }

    public void removeContentAllViews() {
        if (contentLL != null) {
            contentLL.removeAllViews();
        }
    }

    public View findViewByName(String name) {
        int count = getContentChildCount();
        // A null or empty name, or an empty container, returns null at once.
        if (count <= 0 || TextUtils.isEmpty(name)) return null;
        for (int i = 0; i < count; i++) {
            View view = getContentChildAt(i);
            // Only direct children that are LinearLayouts are searched, and only one level inside
            // them.
            if (view == null || !(view instanceof LinearLayout)) continue;

            int allItem = ((LinearLayout) view).getChildCount();
            if (allItem <= 0) continue;
            for (int j = 0; j < allItem; j++) {
                View childAt = ((LinearLayout) view).getChildAt(j);
                if (childAt != null && childAt instanceof TextView) {
                    // The name is compared through name.equals with the TextView's text. Rows are
                    // scanned top to bottom and items in order, and the first match is returned.
                    if (name.equals(((TextView) childAt).getText())) {
                        return childAt;
                    }
                }
            }

        }
        return null;
    }

}
