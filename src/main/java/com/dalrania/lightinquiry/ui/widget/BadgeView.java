/*
 * Shows a red pill-shaped count badge or a small dot on top of another view. setTargetView places
 * the badge in a FrameLayout over the target, adding a FrameLayout wrapper when the target's
 * parent is not one. setBadgeCount switches between the number, the dot and hidden. The badge's
 * FrameLayout.LayoutParams, set in the constructor, are what setBadgeGravity casts to and what
 * setBadgeCount resizes.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红色角标：setTargetView 把角标叠在目标控件上（按 setBadgeGravity 对齐），setBadgeCount 显示数字或小红点
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dip2Px(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dip2Px(8));
        background.setColor(Color.parseColor("#FF4444"));
        setBackground(background);
        // FrameLayout params anchored top-right. setBadgeGravity casts to this type, so replacing
        // the params with another type breaks that method.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2Px(16));
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        setLayoutParams(params);
        // Starts hidden until setBadgeCount makes it visible.
        setVisibility(View.GONE);
    }

    private int dip2Px(float dip) {
        // Adding 0.5 rounds to the nearest pixel. At density 2.625, 4dp is 10.5, which becomes
        // 11px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param count    大于 0 时显示数字（超过 99 显示 99+）
     * @param flagOnly count 不大于 0 时，为 true 显示小红点，否则隐藏角标
     */
    public void setBadgeCount(int count, boolean flagOnly) {
        // Mutates the current params in place and reapplies them at the end so a new layout is
        // requested. The params set in the constructor ensure this is not null.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (count > 0) {
            // 150 shows "99+". The 16dp minimum width keeps a single digit a circle rather than a
            // narrow oval.
            setText(count > 99 ? "99+" : String.valueOf(count));
            params.height = dip2Px(16);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setMinWidth(dip2Px(16));
            setVisibility(View.VISIBLE);
        } else if (flagOnly) {
            setText("");
            params.height = dip2Px(8);
            params.width = dip2Px(8);
            // Resets the minimum width; otherwise the 16dp minimum from the count branch would
            // stretch the 8dp dot.
            setMinWidth(0);
            setVisibility(View.VISIBLE);
        } else {
            // Hiding leaves the text and size unchanged. They are set again the next time the
            // badge is shown.
            setVisibility(View.GONE);
        }
        setLayoutParams(params);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** 把角标放到 target 上：target 的父控件是 FrameLayout 时直接加入，否则用一个 FrameLayout 包住 target */
    public void setTargetView(View target) {
        // Detaching first lets repeated calls move the badge between targets. Passing null only
        // removes it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        // An existing FrameLayout parent is reused, and the badge is added last, so it draws above
        // the target.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            // Wraps the target in a FrameLayout that takes over its index and layout params. A
            // target with no parent gets no badge.
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            // The target then fills the wrapper. Because the badge is added after it, the badge
            // draws on top.
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }
}
