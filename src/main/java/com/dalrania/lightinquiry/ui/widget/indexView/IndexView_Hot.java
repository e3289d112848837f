/*
 * Changes only the letter list, putting "#" ahead of A–Z. The parent's drawing and touch
 * arithmetic then divide the height into 27 rows instead of 26.
 */
package com.dalrania.lightinquiry.ui.widget.indexView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带热门入口的字母索引条："#"（热门）加 A-Z
 */
public class IndexView_Hot extends IndexView {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public IndexView_Hot(Context context) {
        super(context);
    }

    public IndexView_Hot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] getLetters() {
        return LETTERS;
    }
}
