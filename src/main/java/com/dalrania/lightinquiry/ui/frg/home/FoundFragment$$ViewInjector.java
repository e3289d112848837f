/*
 * Fills FoundFragment.thirdLifeViews with the views for ids item1 to item6 found in the given
 * source, and reset sets that list back to null.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FoundFragment$$ViewInjector<T extends FoundFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The list keeps the id order, so index 1 is item2 and index 5 is item6; each lookup is
    // required, so a layout without any one of these ids fails here.
    target.thirdLifeViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.item1, "field 'thirdLifeViews'"), 
        finder.<View>findRequiredView(source, R.id.item2, "field 'thirdLifeViews'"), 
        finder.<View>findRequiredView(source, R.id.item3, "field 'thirdLifeViews'"), 
        finder.<View>findRequiredView(source, R.id.item4, "field 'thirdLifeViews'"), 
        finder.<View>findRequiredView(source, R.id.item5, "field 'thirdLifeViews'"), 
        finder.<View>findRequiredView(source, R.id.item6, "field 'thirdLifeViews'"));
  }

  @Override public void reset(T target) {
    target.thirdLifeViews = null;
  }
}
