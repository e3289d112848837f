/*
 * Binds the map view, the two zoom buttons and the traffic-mode label of a TrafficFrg, and routes
 * clicks on four ids to the fragment's click method. Two of the clickable ids, mMe and
 * mCityAround, only get a listener and are never stored. That is why reset clears just four
 * fields. Every lookup is required, so any missing id fails during inject.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class TrafficFrg$$ViewInjector<T extends TrafficFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    // The zoom-in frame is both stored and clickable. click then distinguishes it by id.
    view = finder.findRequiredView(source, R.id.mExpand, "field 'mExpand' and method 'click'");
    target.mExpand = finder.castView(view, R.id.mExpand, "field 'mExpand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mReduce, "field 'mReduce' and method 'click'");
    target.mReduce = finder.castView(view, R.id.mReduce, "field 'mReduce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mCityAroundText, "field 'mCityAroundText'");
    target.mCityAroundText = finder.castView(view, R.id.mCityAroundText, "field 'mCityAroundText'");
    // mMe has no backing field, so the found view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.mMe, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mCityAround, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears the four stored views. The click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mMapView = null;
    target.mExpand = null;
    target.mReduce = null;
    target.mCityAroundText = null;
  }
}
