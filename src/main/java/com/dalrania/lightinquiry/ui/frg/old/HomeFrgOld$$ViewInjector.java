package com.dalrania.lightinquiry.ui.frg.old;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * Generated class from Butter Knife.  Do not modify!
 * WARNING: This is auto generated code and will be overwritten! DO NOT EDIT MANUALLY!
 */
public class HomeFrgOld$$ViewInjector<T extends com.dalrania.lightinquiry.ui.frg.old.HomeFrgOld> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mPic, "field 'mPic'");
    target.pic = finder.castView(view, R.id.mPic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.mWind, "field 'mWind'");
    target.windView = finder.castView(view, R.id.mWind, "field 'mWind'");
    view = finder.findRequiredView(source, R.id.air, "field 'mAir'");
    target.airView = finder.castView(view, R.id.air, "field 'mAir'");
    view = finder.findRequiredView(source, R.id.temperature, "field 'temperature'");
    target.temperatureView = finder.castView(view, R.id.temperature, "field 'temperature'");
    view = finder.findRequiredView(source, R.id.washZS, "field 'washZS'");
    target.washZsView = finder.castView(view, R.id.washZS, "field 'washZS'");
    view = finder.findRequiredView(source, R.id.washDes, "field 'washDes'");
    target.washDesView = finder.castView(view, R.id.washDes, "field 'washDes'");
    view = finder.findRequiredView(source, R.id.sign, "field 'mSign' and method 'onClick'");
    target.signView = finder.castView(view, R.id.sign, "field 'mSign'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.gostore, "field 'mGostore'");
    target.gostoreView = finder.castView(view, R.id.gostore, "field 'mGostore'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mCarPager' and method 'onCarPagerChange'");
    target.carPager = finder.castView(view, R.id.viewpager, "field 'mCarPager'");
    ((android.support.v4.view.ViewPager) view).setOnPageChangeListener(
      new android.support.v4.view.ViewPager.OnPageChangeListener() {
        @Override public void onPageSelected(
          int p0
        ) {
          target.onCarPagerChange(p0);
        }
        @Override public void onPageScrolled(
          int p0,
          float p1,
          int p2
        ) {
        }
        @Override public void onPageScrollStateChanged(
          int p0
        ) {
        }
      }
    );
    view = finder.findRequiredView(source, R.id.slider, "field 'mDemoSlider'");
    target.slider = finder.castView(view, R.id.slider, "field 'mDemoSlider'");
    view = finder.findRequiredView(source, R.id.consult, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.violate, "method 'onClick' and method 'onLongClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view.setOnLongClickListener(
      new android.view.View.OnLongClickListener() {
        @Override public boolean onLongClick(
          android.view.View p0
        ) {
          return target.onLongClick(p0);
        }
      }
    );
  }

  @Override public void reset(T target) {
    target.pic = null;
    target.windView = null;
    target.airView = null;
    target.temperatureView = null;
    target.washZsView = null;
    target.washDesView = null;
    target.signView = null;
    target.gostoreView = null;
    target.carPager = null;
    target.slider = null;
  }
}
