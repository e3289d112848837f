/*
 * Wires the activity's layout views into its fields and sends their clicks to a single handler.
 * bind finds each view by id in the source, casts it to the field's type and stores it on the
 * target. Seven of the views also get a click listener that forwards to target.onViewClicked, so
 * that method's switch on the view id decides what each tap does. unbind nulls every field that
 * bind set, so it must run after bind, and the activity must not read those fields afterwards.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.liaoinstan.springview.widget.SpringView;

public class MapChargingActivity$$ViewBinder<T extends MapChargingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not in the source, and its message uses the description
   * string to name the field and method that needed the view. A layout that lacks any of these
   * twelve ids therefore fails here, during binding, rather than later as a null field in the
   * activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map_location, "field 'mIvMapLocation' and method 'onViewClicked'");
    target.mIvMapLocation = finder.castView(view, R.id.iv_map_location, "field 'mIvMapLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_area_id, "field 'mRbAreaId' and method 'onViewClicked'");
    target.mRbAreaId = finder.castView(view, R.id.rb_area_id, "field 'mRbAreaId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_all_type, "field 'mRbAllType' and method 'onViewClicked'");
    target.mRbAllType = finder.castView(view, R.id.rb_all_type, "field 'mRbAllType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sort, "field 'mRbSort' and method 'onViewClicked'");
    target.mRbSort = finder.castView(view, R.id.rb_sort, "field 'mRbSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two result lists, the pull container and the empty-state layout get no click listener;
    // bind only fills their fields.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rv_content, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.iv_grey_img, "field 'mIvGreyImg' and method 'onViewClicked'");
    target.mIvGreyImg = finder.castView(view, R.id.iv_grey_img, "field 'mIvGreyImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_area_list, "field 'mRvAreaList'");
    target.mRvAreaList = finder.castView(view, R.id.rv_area_list, "field 'mRvAreaList'");
    view = finder.findRequiredView(source, R.id.rv_all_type_list, "field 'mRvAllTypeList'");
    target.mRvAllTypeList = finder.castView(view, R.id.rv_all_type_list, "field 'mRvAllTypeList'");
    view = finder.findRequiredView(source, R.id.tv_lately, "field 'mTvLately' and method 'onViewClicked'");
    target.mTvLately = finder.castView(view, R.id.tv_lately, "field 'mTvLately'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spring_list, "field 'mSpringList'");
    target.mSpringList = finder.castView(view, R.id.spring_list, "field 'mSpringList'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mllNoData'");
    target.mllNoData = finder.castView(view, R.id.ll_no_data, "field 'mllNoData'");
  }

  /**
   * Clears the same twelve fields, in the same order bind set them, so the target no longer holds
   * references to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvMapLocation = null;
    target.mRbAreaId = null;
    target.mRbAllType = null;
    target.mRbSort = null;
    target.mRvContent = null;
    target.mIvGreyImg = null;
    target.mRvAreaList = null;
    target.mRvAllTypeList = null;
    target.mTvLately = null;
    target.mSpringList = null;
    target.mllNoData = null;
  }
}
