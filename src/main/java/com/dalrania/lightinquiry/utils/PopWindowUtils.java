/*
 * Builds and toggles a bottom popup window for one screen. general inflates the layout, creates
 * and configures the window, stores it in mPopupWindow, and passes it to the listener so the
 * caller can bind its views. showPop and hidePop then act on that stored window. general must be
 * called first; before it, both do nothing.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 底部弹出窗口工具：general 创建弹窗（布局 layoutId，创建后回调 onViewListener.getView），
 * showPop 显示/关闭切换，hidePop 关闭。每个页面持有自己的实例。
 */
public class PopWindowUtils {

    private PopupWindow mPopupWindow;

    /**
     * Returns a fresh instance on each call, not a shared one, so every screen keeps its own
     * window.
     */
    public static PopWindowUtils getInstance() {
        return new PopWindowUtils();
    }

    public interface onViewListener {
        /**
         * @param pop    创建的弹窗
         * @param view   弹窗的内容View
         * @param parent 弹窗显示时依附的View
         */
        void getView(PopupWindow pop, View view, View parent);
    }

    public void general(Context context, onViewListener listener, View parent, int layoutId, boolean matchHeight) {
        general(false, context, listener, parent, layoutId, matchHeight);
    }

    public void general(boolean outsideTouchable, Context context, onViewListener listener, View parent, int layoutId) {
        general(outsideTouchable, context, listener, parent, layoutId, false);
    }

    /**
     * @param outsideTouchable 点击弹窗外部是否关闭弹窗
     * @param matchHeight      弹窗是否占满窗口高度，否则按内容高度
     */
    public void general(boolean outsideTouchable, Context context, onViewListener listener, View parent, int layoutId, boolean matchHeight) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // Width always fills the screen, and each call replaces the stored window with a new one.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(outsideTouchable);
        mPopupWindow.setFocusable(true);
        // The window resizes when the soft keyboard opens, so input fields in the layout stay
        // visible.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (listener != null) {
            // parent is only handed through here; nothing uses it to place the window until
            // showPop.
            listener.getView(mPopupWindow, view, parent);
        }
    }

    /** 弹窗未显示时在 parent 所在窗口底部显示，已显示时关闭 */
    public void showPop(View parent) {
        if (mPopupWindow == null) {
            return;
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Gravity.BOTTOM with zero offsets places the window against the bottom of parent's
            // window.
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hidePop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
