/*
 * Connects a PersonalActivity's annotated fields to the views with matching IDs in the source, and
 * sends taps on six row layouts to its onViewClicked method. Seven views are stored in fields. The
 * six rows get a click listener and are not stored. bind must run before the activity touches any
 * of these fields, and unbind clears only the fields.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.CusImageView;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: findRequiredView puts the description string into the error it
    // raises when the ID is absent, and castView fits the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_edit_pwd, "field 'mTvEditPwd'");
    target.mTvEditPwd = finder.castView(view, R.id.tv_edit_pwd, "field 'mTvEditPwd'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    // The row layouts are not kept in fields. Only a listener is attached, and onViewClicked tells
    // the rows apart by view ID.
    view = finder.findRequiredView(source, R.id.ly_pic, "method 'onViewClicked'");
    // DebouncingOnClickListener holds back repeated taps that arrive close together and passes
    // each accepted tap to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_nick, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_sex, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_binding_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_edit_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_city, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the seven view fields are nulled. The listeners set on the row layouts stay attached to
   * those views.
   */
  @Override
  public void unbind(T target) {
    target.mLyTitle = null;
    target.mTvNick = null;
    target.mTvSex = null;
    target.mTvPhone = null;
    target.mTvEditPwd = null;
    target.mTvCity = null;
    target.mIvPic = null;
  }
}
