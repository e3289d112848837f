/*
 * Carries a command code chosen from the To* constants, which run from ToDEFAULT (-1) to ToMy (3).
 */
package com.dalrania.lightinquiry.ui.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestEvent {

    @Type
    public int command = ToDEFAULT;

    public RequestEvent(@Type int command) {
        this.command = command;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int ToDEFAULT = -1;
    public static final int ToHOME = 0;
    public static final int ToAdvisory = 1;
    public static final int ToNourish = 2;
    public static final int ToMy = 3;

}
