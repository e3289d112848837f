/*
 * Binds the fragment's seven view fields to the views with matching ids in source, and clears them
 * again. inject looks up each required view and casts it to its field's type, giving
 * ParkingStationsFrg its map view, two text views, bottom panel and three button frames. reset
 * nulls the same seven fields, so the fragment holds no views after reset.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalrania.lightinquiry.R;

public class ParkingStationsFrg$$ViewInjector<T extends com.dalrania.lightinquiry.ui.frg.my.ParkingStationsFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error ButterKnife reports when this id
    // is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = (TextView) finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottomlayout'");
    target.bottomlayout = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottomlayout'");
    view = finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = (FrameLayout) finder.castView(view, R.id.expand, "field 'expand'");
    view = finder.findRequiredView(source, R.id.reduce, "field 'reduce'");
    target.reduce = (FrameLayout) finder.castView(view, R.id.reduce, "field 'reduce'");
    view = finder.findRequiredView(source, R.id.me, "field 'me'");
    target.me = (FrameLayout) finder.castView(view, R.id.me, "field 'me'");
  }

  /**
   * Must clear every field that inject assigns; any field bound above but left out here would keep
   * holding its view.
   */
  @Override public void reset(T target) {
    target.mMapView = null;
    target.name = null;
    target.position = null;
    target.bottomlayout = null;
    target.expand = null;
    target.reduce = null;
    target.me = null;
  }
}
