package com.dralenix.widget.gridview.listener;

/**
 * 网格增删动画结束的回调
 */
public interface AnimationListener {
    void onAnimationFinish();
}
