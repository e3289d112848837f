package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * Binds tv_name to mTvName when the holder's constructor calls ButterKnife.bind. The row layout
 * must contain that id.
 */
public class MapChargingTypeAdapter$MapChargingAreaViewHolder$$ViewBinder<T extends MapChargingTypeAdapter.MapChargingAreaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    // Drops the holder's reference to the row view.
    target.mTvName = null;
  }
}
