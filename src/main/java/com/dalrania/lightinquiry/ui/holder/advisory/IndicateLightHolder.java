/*
 * Plain pair of text and image view references, filled by callers.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.widget.ImageView;
import android.widget.TextView;

public class IndicateLightHolder {

    public TextView textView;
    public ImageView imageView;
}
