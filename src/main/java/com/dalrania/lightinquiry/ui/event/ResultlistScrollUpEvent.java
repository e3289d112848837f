/*
 * Has the same members as ResultlistScrollUpCommonEvent: up and down animation flags plus a state
 * matching STATE_SCROLL_UP (0) or STATE_SCROLL_DOWN (1).
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 列表 上滑消失 下滑显示效果
 */
public class ResultlistScrollUpEvent {

    public static int STATE_SCROLL_UP = 0;//上滑
    public static int STATE_SCROLL_DOWN = 1;//下滑

    public boolean isUpAnimator;
    public boolean isDownAnimator;

    /**
     * Left at 0 by the constructor, which reads as STATE_SCROLL_UP until setState changes it.
     */
    public int state;


    public boolean isDownAnimator() {
        return isDownAnimator;
    }

    public void setIsDownAnimator(boolean isDownAnimator) {
        this.isDownAnimator = isDownAnimator;
    }

    public boolean isUpAnimator() {
        return isUpAnimator;
    }

    public void setIsUpAnimator(boolean isUpAnimator) {
        this.isUpAnimator = isUpAnimator;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Fills in only the animation flags; state must be set separately for a down scroll.
     */
    public ResultlistScrollUpEvent(boolean isUpAnimator, boolean isDownAnimator) {
        this.isUpAnimator = isUpAnimator;
        this.isDownAnimator = isDownAnimator;
    }
}
