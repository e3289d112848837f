/*
 * A centered text label with an optional image drawn above the text. The image comes either from a
 * Drawable scaled to a fixed square or from a resource id at its own size.
 */
package com.dalrania.lightinquiry.ui.widget.found;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dalrania.lightinquiry.utils.DensityUtils;

public class DrivingCarItemWidget extends TextView {

    private int width;

    public DrivingCarItemWidget(Context context) {
        super(context);
    }

    public DrivingCarItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrivingCarItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            // The side length is 53.3 dp in pixels, computed on first use and reused afterwards.
            if (width == 0) {
                width = DensityUtils.dip2px(getContext(), 53.3f);
            }
            // setCompoundDrawables draws with the bounds already set on the drawable, so they must
            // be set first.
            drawable.setBounds(0, 0, width, width);
        }
        setCompoundDrawables(null, drawable, null, null);
    }

    public void setDrawable(int id) {
        Drawable drawable = null;
        // An id of 0 or below clears the top image. The 7 dp gap is set either way.
        if (id > 0) {
            drawable = getContext().getResources().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        setCompoundDrawables(null, drawable, null, null);
        setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), 7));
    }

    public void setName(String name) {
        setText(name == null ? "" : name);
        setGravity(Gravity.CENTER);
    }

}
