/*
 * Copies five views from a source into a GradeActivity's fields. bind finds each id through the
 * ButterKnife finder, casts the view to the field's type and assigns it, and unbind sets the same
 * five fields back to null. findRequiredView fails on a missing id instead of leaving a field
 * null, and puts the quoted field name in that failure message.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

public class GradeActivity$$ViewBinder<T extends GradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.ly_title, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    view = finder.findRequiredView(source, R.id.tv_my_grown, "field 'mTvMyGrown'");
    target.mTvMyGrown = finder.castView(view, R.id.tv_my_grown, "field 'mTvMyGrown'");
    view = finder.findRequiredView(source, R.id.rv_lv, "field 'mRvLv'");
    target.mRvLv = finder.castView(view, R.id.rv_lv, "field 'mRvLv'");
    // The webView id is stored as a LinearLayout, the container that GradeActivity builds its web
    // view into.
    view = finder.findRequiredView(source, R.id.webView, "field 'mLyWebView'");
    target.mLyWebView = finder.castView(view, R.id.webView, "field 'mLyWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleLayout = null;
    target.mTvTab = null;
    target.mTvMyGrown = null;
    target.mRvLv = null;
    target.mLyWebView = null;
  }
}
