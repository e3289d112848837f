/*
 * Binds the brand-selection screen's views to its fields: inject runs the parent binding, then
 * looks up each required view by id in the source and casts it into the matching field of the
 * target, and reset clears those same fields after the parent's reset.
 */
package com.dalrania.lightinquiry.ui.aty.car.WebCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;

public class WebBrandSelectAty$$ViewInjector<T extends WebBrandSelectAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the base class's fields are handled before this screen's
    // own fields are assigned.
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
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the fields drops this screen's references to the views bound in inject.
    target.searchInput = null;
    target.rv = null;
    target.indexview = null;
    target.itemChar = null;
    target.itemCharLayout = null;
  }
}
