/*
 * Binds CarBrandAty's seven view fields for ButterKnife and hooks up its two list click handlers.
 * inject runs the parent binding first. For each id it then finds a required view and casts it
 * into the matching field. The two ListViews also get item listeners that pass only the position
 * on. reset nulls the same seven fields after the parent reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class CarBrandAty$$ViewInjector<T extends CarBrandAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
    target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
    // The listener forwards only the position, so onSlideListItemClick indexes its own brandNames
    // array; parent, view and id are dropped.
    view = finder.findRequiredView(source, R.id.slideList, "field 'mCityList' and method 'onSlideListItemClick'");
    target.mCityList = finder.castView(view, R.id.slideList, "field 'mCityList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onSlideListItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSlidebar'");
    target.mSlidebar = finder.castView(view, R.id.sidebar, "field 'mSlidebar'");
    view = finder.findRequiredView(source, R.id.editetext, "field 'mCityEdit'");
    target.mCityEdit = finder.castView(view, R.id.editetext, "field 'mCityEdit'");
    view = finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.cityLayout, "field 'cityLayout'");
    // Positions from this list index searchResults, which filterCities keeps in step with the
    // adapter it sets on this view.
    view = finder.findRequiredView(source, R.id.searchList, "field 'mSearchList' and method 'onSearchListItemClick'");
    target.mSearchList = finder.castView(view, R.id.searchList, "field 'mSearchList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onSearchListItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.normalLayout, "field 'mNormalLayout'");
    target.mNormalLayout = finder.castView(view, R.id.normalLayout, "field 'mNormalLayout'");
  }

  /**
   * Only the fields are cleared here; the item listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mContain = null;
    target.mCityList = null;
    target.mSlidebar = null;
    target.mCityEdit = null;
    target.cityLayout = null;
    target.mSearchList = null;
    target.mNormalLayout = null;
  }
}
