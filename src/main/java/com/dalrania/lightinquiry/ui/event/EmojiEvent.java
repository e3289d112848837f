/*
 * Event carrying an int type meant to be Image (0) or TakePhoto (1); the Type annotation stays in
 * source only, so the field itself is unchecked.
 */
package com.dalrania.lightinquiry.ui.event;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmojiEvent {

    @IntDef({Image, TakePhoto})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int Image = 0;
    public static final int TakePhoto = 1;

    public int type;

    public EmojiEvent(int type) {
        this.type = type;
    }
}
