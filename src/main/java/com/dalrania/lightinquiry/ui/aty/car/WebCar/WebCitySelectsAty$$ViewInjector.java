/*
 * Binds the city picker activity's six views from the inflated layout into its fields, and clears
 * them again on reset. inject first lets the base activity bind its own views, then looks up each
 * id and casts it to the field's type. reset mirrors this by calling the base reset and then
 * setting each field to null.
 */
package com.dalrania.lightinquiry.ui.aty.car.WebCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView_Hot;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;

public class WebCitySelectsAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.car.WebCar.WebCitySelectsAty >
        extends com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Base-class views are bound before this class's views, and reset also runs the base step
        // first.
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source layout, so every one of these ids must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.searchInput, "field 'searchInput'");
        target.searchInput = (MaterialEditText) finder.castView(view, R.id.searchInput, "field 'searchInput'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.indexview, "field 'indexview'");
        target.indexview = (IndexView_Hot) finder.castView(view, R.id.indexview, "field 'indexview'");
        view = finder.findRequiredView(source, R.id.item_char, "field 'itemChar'");
        target.itemChar = (TextView) finder.castView(view, R.id.item_char, "field 'itemChar'");
        view = finder.findRequiredView(source, R.id.item_char_layout, "field 'itemCharLayout'");
        target.itemCharLayout = (LinearLayout) finder.castView(view, R.id.item_char_layout, "field 'itemCharLayout'");
        view = finder.findRequiredView(source, R.id.localCity, "field 'localCity'");
        target.localCity = (TextView) finder.castView(view, R.id.localCity, "field 'localCity'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.searchInput = null;
        target.rv = null;
        target.indexview = null;
        target.itemChar = null;
        target.itemCharLayout = null;
        target.localCity = null;
    }
}
