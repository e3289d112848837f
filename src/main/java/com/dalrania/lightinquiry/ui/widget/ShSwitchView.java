/*
 * A SwitchCompat that forwards check changes to an OnSwitchStateChangeListener, except changes
 * made through setOn. setOn raises a flag around setChecked so that the internal listener stays
 * silent for programmatic changes.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关控件：setOn 设置状态（不回调），用户切换时回调 OnSwitchStateChangeListener
 */
public class ShSwitchView extends SwitchCompat {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private OnSwitchStateChangeListener mListener;
    /**
     * True only while setOn runs; the change listener reads it to tell programmatic changes from
     * user toggles.
     */
    private boolean mSettingState;

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mSettingState && mListener != null) {
                mListener.onSwitchStateChange(isChecked);
            }
        });
    }

    public void setOn(boolean on) {
        mSettingState = true;
        // setChecked calls the change listener synchronously, so the flag is still true while that
        // listener runs.
        setChecked(on);
        mSettingState = false;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }
}
