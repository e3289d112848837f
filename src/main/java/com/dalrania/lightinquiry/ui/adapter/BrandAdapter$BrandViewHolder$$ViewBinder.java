/*
 * Connects a BrandViewHolder's image field to its view: bind finds the required view with id img
 * in the source and casts it into mImg, and unbind sets mImg back to null.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BrandAdapter$BrandViewHolder$$ViewBinder<T extends BrandAdapter.BrandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
  }

  @Override public void unbind(T target) {
    target.mImg = null;
  }
}
