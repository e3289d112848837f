/*
 * Holds the ball's latest state and can notify registered observers of it; setChanged must come
 * before notifyObservers, or java.util.Observable sends nothing.
 */
package com.dalrania.lightinquiry.ui.widget.materialswitch.observer;

import java.util.Observable;

/**
 * 控件小球拖动更新状态
 */

public class BallFinishObservable extends Observable {

    private BallState state;

    public void setBallState(BallState state, boolean isTriggerCallback) {
        this.state = state;

        // Passing false stores the state quietly, so observers see it only when they next call
        // getState.
        if (isTriggerCallback) {
            setChanged();
            notifyObservers();
        }
    }

    public BallState getState() {
        return this.state;
    }

    /**
     * 小球状态, 松开 / 按住 / 移动
     */
    public enum BallState {
        RELEASE, PRESS, MOVE;
    }

}
