/*
 * Converts a dp length to pixels with the context's display metrics, rounding to the nearest whole
 * pixel.
 */
package com.dalrania.lightinquiry.ui.widget.materialedittext;

import android.content.Context;
import android.util.TypedValue;

class Density {

    public static int dp2px(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return Math.round(px);
    }

}
