/*
 * Binds six views of the city-picker screen by id into the activity's fields, after the base class
 * binds its own, and sets those same fields back to null on reset. Each lookup is required, so a
 * layout without any one of these ids fails at bind time rather than leaving a null field for
 * later code to hit.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView_Hot;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;

public class CitySelectsAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.CitySelectsAty> extends BaseActivity$$ViewInjector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so its views are in place before this screen's fields are set.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.searchInput, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.searchInput, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.indexview, "field 'indexview'");
    target.indexview = finder.castView(view, R.id.indexview, "field 'indexview'");
    view = finder.findRequiredView(source, R.id.item_char, "field 'itemChar'");
    target.itemChar = finder.castView(view, R.id.item_char, "field 'itemChar'");
    view = finder.findRequiredView(source, R.id.item_char_layout, "field 'itemCharLayout'");
    target.itemCharLayout = finder.castView(view, R.id.item_char_layout, "field 'itemCharLayout'");
    view = finder.findRequiredView(source, R.id.localCity, "field 'localCity'");
    target.localCity = finder.castView(view, R.id.localCity, "field 'localCity'");
  }

  @Override
  public void reset(T target) {
    // The parent's fields are cleared first, then this screen's six, so the activity no longer
    // holds any bound view.
    super.reset(target);

    target.searchInput = null;
    target.rv = null;
    target.indexview = null;
    target.itemChar = null;
    target.itemCharLayout = null;
    target.localCity = null;
  }
}
