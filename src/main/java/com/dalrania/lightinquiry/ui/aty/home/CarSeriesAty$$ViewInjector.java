/*
 * Binds CarSeriesAty's views on top of the base class's bindings. inject looks up four required
 * views by resource id, casts each to its widget type and stores it in the matching target field,
 * and reset clears those same four fields after the base reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class CarSeriesAty$$ViewInjector<T extends CarSeriesAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings run first so inherited fields are set before this class's own; a required
        // view absent from the layout makes the finder fail instead of leaving a field null.
        super.inject(finder, target, source);

        View v = finder.findRequiredView(source, R.id.mCarsList, "field 'mCarsList'");
        target.carsList = (ExpandableListView) finder.castView(v, R.id.mCarsList, "field 'mCarsList'");
        v = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
        target.mainContain = (LinearLayout) finder.castView(v, R.id.main_contain, "field 'mContain'");

        v = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.nameText = (TextView) finder.castView(v, R.id.name, "field 'mName'");
        v = finder.findRequiredView(source, R.id.hot_cars_icon, "field 'mHeadIc'");
        target.headIcon = (ImageView) finder.castView(v, R.id.hot_cars_icon, "field 'mHeadIc'");
    }


    @Override

    public void reset(T target) {
        // Nulling the fields after the base reset drops the target's references to the released
        // views.
        super.reset(target);
        target.carsList = null;
        target.mainContain = null;
        target.nameText = null;
        target.headIcon = null;
    }
}
