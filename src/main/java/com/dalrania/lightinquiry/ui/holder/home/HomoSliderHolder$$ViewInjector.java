/*
 * Binds the two fields of a HomoSliderHolder: the view with id slider is cast to BGABanner and
 * stored in layout, and top_line is cast to TextView, while reset nulls both. A missing id or a
 * view of another type makes inject throw with the quoted field description.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.bgabanner.BGABanner;

public class HomoSliderHolder$$ViewInjector<T extends HomoSliderHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.slider, "field 'layout'");
        target.layout = (BGABanner) finder.castView(view, R.id.slider, "field 'layout'");
        view = finder.findRequiredView(source, R.id.top_line, "field 'top_line'");
        target.top_line = (TextView) finder.castView(view, R.id.top_line, "field 'top_line'");
    }

    @Override
    public void reset(T target) {
        target.layout = null;
        target.top_line = null;
    }
}
