/*
 * Builds a new array of fourteen drawables from the mipmap resources ic_baidusound_press1 through
 * ic_baidusound_press14, so index i holds press(i+1): index 0 is press1 and index 13 is press14.
 */
package com.dalrania.lightinquiry.ui.widget.baidusound;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dalrania.lightinquiry.R;

public class ResUtils {

    /**
     * Each call reads all fourteen resources again through ctx and returns a new array. The order
     * of the entries is the only link between an index and its image.
     */
    public static Drawable[] getVoice(Context ctx) {
        return new Drawable[]{
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press1),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press2),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press3),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press4),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press5),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press6),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press7),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press8),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press9),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press10),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press11),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press12),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press13),
                ctx.getResources().getDrawable(R.mipmap.ic_baidusound_press14)};

    }
}
