/*
 * Binds the message screen's views to a MessageFrg instance and wires their events back to it.
 * inject looks up each required view by id from source, casts it into the matching field, and
 * attaches listeners. Page selections go to onPagerChange and clicks on the three radio buttons go
 * to onClick. The last view is bound without a listener. reset nulls every field that inject set,
 * so the two methods must stay paired when a view is added or removed.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class MessageFrg$$ViewInjector<T extends MessageFrg> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field and method for that failure message.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onPagerChange'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int i, float v, int i2) {
          }

          @Override
          public void onPageSelected(int i) {
            target.onPagerChange(i);
          }

          @Override
          public void onPageScrollStateChanged(int i) {
          }
        });
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onClick'");
        target.freeAskRadio = finder.castView(view, R.id.rb1, "field 'rb1'");
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // burst of taps reaches target.onClick once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onClick'");
        target.expertRadio = finder.castView(view, R.id.rb2, "field 'rb2'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onClick'");
        target.systemRadio = finder.castView(view, R.id.rb3, "field 'rb3'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.rbGroup, "field 'segmentedGroup'");
        target.segmentedGroup = finder.castView(view, R.id.rbGroup, "field 'segmentedGroup'");
    }

    @Override public void reset(T target) {
      target.viewPager = null;
      target.freeAskRadio = null;
      target.expertRadio = null;
      target.systemRadio = null;
      target.segmentedGroup = null;
    }
}
