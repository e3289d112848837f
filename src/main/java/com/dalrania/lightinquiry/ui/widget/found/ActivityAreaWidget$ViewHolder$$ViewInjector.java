/*
 * Binds the four ImageView fields of ActivityAreaWidget.ViewHolder to views found by id in a
 * source, and clears them again on reset.
 */
package com.dalrania.lightinquiry.ui.widget.found;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ActivityAreaWidget$ViewHolder$$ViewInjector<T extends ActivityAreaWidget.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up as required and cast to its field type. The quoted field name is the
    // label the finder reports when a view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.loadding_iv, "field 'loaddingIv'");
    target.loaddingIv = finder.castView(view, R.id.loadding_iv, "field 'loaddingIv'");
    view = finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'");
    target.logoIv = finder.castView(view, R.id.logo_iv, "field 'logoIv'");
    view = finder.findRequiredView(source, R.id.content_iv, "field 'contentIv'");
    target.contentIv = finder.castView(view, R.id.content_iv, "field 'contentIv'");
    view = finder.findRequiredView(source, R.id.layer_iv, "field 'layerIv'");
    target.layerIv = finder.castView(view, R.id.layer_iv, "field 'layerIv'");
  }

  @Override public void reset(T target) {
    target.loaddingIv = null;
    target.logoIv = null;
    target.contentIv = null;
    target.layerIv = null;
  }
}
