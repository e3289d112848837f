/*
 * Binds a MainActivity's layout views to its fields and sends clicks on some of them to its single
 * onViewClicked handler, using ButterKnife's Finder. bind looks up each id in source and casts the
 * view into the matching target field. Views that also need a click handler get a
 * DebouncingOnClickListener that forwards to the target. bind has to run before the activity reads
 * any bound field. unbind clears the same 18 fields that bind filled.
 */
package com.dalrania.lightinquiry.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.views.CusImageView;

/**
 * The type parameter lets one binder fill the fields of MainActivity or any subclass of it.
 */
public class MainActivity$$ViewBinder<T extends com.dalrania.lightinquiry.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener has to follow its own
    // findRequiredView directly, or it would attach to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.main_frame, "field 'mMainFrame'");
    target.mMainFrame = finder.castView(view, R.id.main_frame, "field 'mMainFrame'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'mTvMain'");
    target.mTvMain = finder.castView(view, R.id.tv_main, "field 'mTvMain'");
    // The description names both the field and the method because this view fills a field and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.ly_main, "field 'mLyMain' and method 'onViewClicked'");
    target.mLyMain = finder.castView(view, R.id.ly_main, "field 'mLyMain'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can capture it; every listener calls the same
        // onViewClicked, which picks its action by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mTvVideo = finder.castView(view, R.id.tv_video, "field 'mTvVideo'");
    view = finder.findRequiredView(source, R.id.ly_video, "field 'mLyVideo' and method 'onViewClicked'");
    target.mLyVideo = finder.castView(view, R.id.ly_video, "field 'mLyVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_car, "field 'mTvSelectCar'");
    target.mTvSelectCar = finder.castView(view, R.id.tv_select_car, "field 'mTvSelectCar'");
    view = finder.findRequiredView(source, R.id.ly_select_car, "field 'mLySelectCar' and method 'onViewClicked'");
    target.mLySelectCar = finder.castView(view, R.id.ly_select_car, "field 'mLySelectCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.ly_more, "field 'mLyMore' and method 'onViewClicked'");
    target.mLyMore = finder.castView(view, R.id.ly_more, "field 'mLyMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is cast to CusImageView, so the layout must declare that type for this id or
    // castView fails.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'mUserPic' and method 'onViewClicked'");
    target.mUserPic = finder.castView(view, R.id.user_pic, "field 'mUserPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_lv, "field 'mUserLv'");
    target.mUserLv = finder.castView(view, R.id.user_lv, "field 'mUserLv'");
    view = finder.findRequiredView(source, R.id.integral, "field 'mIntegral' and method 'onViewClicked'");
    target.mIntegral = finder.castView(view, R.id.integral, "field 'mIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onViewClicked'");
    target.mTvSign = finder.castView(view, R.id.tv_sign, "field 'mTvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brwose, "field 'mTvBrwose' and method 'onViewClicked'");
    target.mTvBrwose = finder.castView(view, R.id.tv_brwose, "field 'mTvBrwose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collected, "field 'mTvCollected' and method 'onViewClicked'");
    target.mTvCollected = finder.castView(view, R.id.tv_collected, "field 'mTvCollected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The drawer is bound only as a field; the activity adds its drawer listener later in
    // initView.
    view = finder.findRequiredView(source, R.id.dl_main, "field 'mDlMain'");
    target.mDlMain = finder.castView(view, R.id.dl_main, "field 'mDlMain'");
    // ly_drawable_root, ly_to_lv and tv_my_download get only a click listener and no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ly_drawable_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_to_lv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_download, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields; listeners already set on the views stay attached.
   */
  @Override
  public void unbind(T target) {
    target.mMainFrame = null;
    target.mTvMain = null;
    target.mLyMain = null;
    target.mTvVideo = null;
    target.mLyVideo = null;
    target.mTvSelectCar = null;
    target.mLySelectCar = null;
    target.mTvMore = null;
    target.mLyMore = null;
    target.mUserPic = null;
    target.mUserName = null;
    target.mUserLv = null;
    target.mIntegral = null;
    target.mTvSign = null;
    target.mTvBrwose = null;
    target.mTvCollected = null;
    target.mTvSetting = null;
    target.mDlMain = null;
  }
}
