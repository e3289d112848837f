/*
 * Every callback is empty, so any callback a subclass leaves alone does nothing when the text
 * changes.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.text.Editable;

/**
 * android.text.TextWatcher 的空实现，使用时只重写需要的方法
 */
public class TextWatcher implements android.text.TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
