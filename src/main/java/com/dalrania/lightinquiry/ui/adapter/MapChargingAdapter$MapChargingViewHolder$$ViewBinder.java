/*
 * Binds a MapChargingViewHolder's four annotated fields to the views with matching ids in a row
 * layout, and clears them again on unbind; the holder's constructor starts the binding through
 * ButterKnife.bind.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class MapChargingAdapter$MapChargingViewHolder$$ViewBinder<T extends MapChargingAdapter.MapChargingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field if the id is not in source, and
    // castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
    target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the row's views be released once the holder is unbound.
    target.mTvName = null;
    target.mTvAddr = null;
    target.mTvDesc = null;
    target.mIvImg = null;
  }
}
