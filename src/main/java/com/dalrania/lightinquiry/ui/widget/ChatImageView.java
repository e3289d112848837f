/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle covering the whole view, rebuilding
 * the clip path on every draw so size changes are followed.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 聊天消息中的图片：按 8dp 圆角裁剪显示
 */
public class ChatImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public ChatImageView(Context context) {
        super(context);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius scales with density: 8dp is 16px at density 2.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The clip covers the full view bounds, padding included.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip to this image's drawing, so anything drawn on the canvas
        // afterwards is not clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
