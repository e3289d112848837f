/*
 * Mirrors ResultlistScrollUpEvent member for member: two animation flags and a scroll state
 * matching STATE_SCROLL_UP (0) or STATE_SCROLL_DOWN (1).
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 列表 上滑消失 下滑显示效果
 */
public class ResultlistScrollUpMainEvent {

    public static int STATE_SCROLL_UP = 0;//上滑
    public static int STATE_SCROLL_DOWN = 1;//下滑

    public boolean isUpAnimator;
    public boolean isDownAnimator;

    /**
     * Starts at 0, the STATE_SCROLL_UP value, because the constructor never assigns it.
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
     * Only the two flags are set here; use setState afterwards to mark a downward scroll.
     */
    public ResultlistScrollUpMainEvent(boolean isUpAnimator, boolean isDownAnimator) {
        this.isUpAnimator = isUpAnimator;
        this.isDownAnimator = isDownAnimator;
    }
}
