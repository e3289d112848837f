/*
 * Rotates the target view about a vertical axis through a fixed pivot, and reports each frame's
 * progress to an optional listener before that frame's matrix is built. initialize creates the
 * Camera that applyTransformation uses, so frames can only be computed after initialize has run.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 (centerX, centerY) 处竖直轴翻转半圈的动画（800 毫秒）：前一半转到侧面，后一半从另一侧转回正面，
 * 所以转到一半时换掉的内容不会镜像。reverse 为 true 时反方向翻转。每帧把进度交给 InterpolatedTimeListener
 */
public class MyRotateAnimation extends Animation {

    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }

    /**
     * The pivot is in the view's own pixel coordinates, and the matrix is shifted so the rotation
     * turns around it.
     */
    private final float centerX;
    private final float centerY;
    private final boolean reverse;
    private Camera camera;
    private InterpolatedTimeListener listener;

    public MyRotateAnimation(float centerX, float centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        setDuration(800);
    }

    /**
     * The listener gets the same interpolated time that drives the angle, once per frame, so it
     * can swap content at the halfway point.
     */
    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        // Worked values: 0.25 gives 45 degrees, and 0.75 gives 135 - 180 = -45 degrees, so the
        // second half approaches 0 from the opposite side.
        float degree = 180 * interpolatedTime;
        // 后一半从 -90 度转回 0 度
        if (interpolatedTime >= 0.5f) {
            degree -= 180;
        }
        if (reverse) {
            degree = -degree;
        }
        // Camera writes a rotation about the origin into the Transformation's matrix, and
        // save/restore stops its state from building up across frames.
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degree);
        camera.getMatrix(matrix);
        camera.restore();
        // preTranslate moves the pivot to the origin before the rotation and postTranslate moves
        // it back, so the flip turns about (centerX, centerY) rather than the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
