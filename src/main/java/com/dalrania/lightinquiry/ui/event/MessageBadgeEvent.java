/*
 * Carries a badge update for one page, picked by target from the ToMy, ToExpert and ToSystem
 * constants. The int constructor gives a number to show, and the boolean constructor gives a dot
 * flag instead.
 */
package com.dalrania.lightinquiry.ui.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 修改页面消息提示数
 */
public class MessageBadgeEvent {
    public int count;
    public boolean isPoint;
    public int target;

    /**
     * isPoint keeps its default of false in this form.
     */
    public MessageBadgeEvent(int count, int target) {
        this.count = count;
        this.target = target;
    }


    /**
     * count keeps its default of 0 in this form.
     */
    public MessageBadgeEvent(boolean isPoint, int target) {
        this.isPoint = isPoint;
        this.target = target;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }


    public static final int ToMy = 0;
    public static final int ToExpert = 1;
    public static final int ToSystem = 2;
}
