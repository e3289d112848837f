package com.lantavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The text field of the emoticon keyboard bar. It knows the emoticon tokens so that one "delete"
 * removes a whole token before the cursor.
 */
public class EmoticonsEditText extends EditText {

    private List<String> tokens = new ArrayList<>();

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTokens(List<String> tokens) {
        this.tokens = tokens;
    }

    /**
     * Removes the emoticon token (or the one character) just before the cursor.
     */
    public void deleteBeforeCursor() {
        int end = getSelectionStart();
        if (end <= 0) {
            return;
        }
        String before = getText().toString().substring(0, end);
        for (String token : tokens) {
            if (before.endsWith(token)) {
                getText().delete(end - token.length(), end);
                return;
            }
        }
        getText().delete(end - 1, end);
    }
}
