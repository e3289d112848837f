/*
 * Contract for one drawable part of the switch: draw to a canvas, follow size changes, and hold a
 * state and color.
 */
package com.dalrania.lightinquiry.ui.widget.materialswitch.painter;

import android.graphics.Canvas;

public interface Painter<T extends Enum> {

    void draw(Canvas canvas);

    void onSizeChanged(int width, int height);

    void setState(T state, boolean isPending);

    void setColor(int color);

    int getColor();
}
