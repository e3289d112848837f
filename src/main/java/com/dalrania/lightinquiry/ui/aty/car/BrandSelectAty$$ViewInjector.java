/*
 * Finds the search box, brand list, side letter index and floating letter header of BrandSelectAty
 * by resource id and stores them in the activity's fields, then clears those same fields in reset.
 * Each method calls the superclass first, so the base activity's own views are bound and cleared
 * together with these.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.indexView.IndexView;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;

public class BrandSelectAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty>
    extends BaseActivity$$ViewInjector<T> {
    /**
     * Each view is fetched with findRequiredView and then cast to the field's type. The quoted
     * field name is passed along so that a missing id or a wrong view type reports which field
     * failed, rather than leaving the field null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.searchInput, "field 'searchInput'");
        target.searchInput = (MaterialEditText) finder.castView(view, R.id.searchInput, "field 'searchInput'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.indexview, "field 'indexview'");
        target.indexview = (IndexView) finder.castView(view, R.id.indexview, "field 'indexview'");
        view = finder.findRequiredView(source, R.id.item_char, "field 'itemChar'");
        target.itemChar = (TextView) finder.castView(view, R.id.item_char, "field 'itemChar'");
        view = finder.findRequiredView(source, R.id.item_char_layout, "field 'itemCharLayout'");
        target.itemCharLayout = (LinearLayout) finder.castView(view, R.id.item_char_layout, "field 'itemCharLayout'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds these views once it is
   * unbound.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.searchInput = null;
    target.rv = null;
    target.indexview = null;
    target.itemChar = null;
    target.itemCharLayout = null;
  }
}
