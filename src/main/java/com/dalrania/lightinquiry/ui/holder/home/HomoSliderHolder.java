/*
 * Holds a BGABanner and a TextView of one item view, passing the root to BaseHolder while
 * HomoSliderHolder$$ViewInjector fills both fields.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.widget.bgabanner.BGABanner;

public class HomoSliderHolder extends BaseHolder {

    /**
     * The id slider fills the field named layout.
     */
    @InjectView(R.id.slider)
    public BGABanner layout;
    @InjectView(R.id.top_line)
    public TextView top_line;

    public HomoSliderHolder(View itemView) {
        super(itemView);
    }
}
