/*
 * Binds BrandDetailsActivity's tab strip and page container. bind finds tab_title and vp_content
 * in source, casts them to TabLayout and CusViewPage and stores them in the two fields, throwing
 * an exception if either view is missing. unbind clears both fields.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.views.CusViewPage;

public class BrandDetailsActivity$$ViewBinder<T extends BrandDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_title, "field 'mTabTitle'");
    target.mTabTitle = finder.castView(view, R.id.tab_title, "field 'mTabTitle'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.vp_content, "field 'mVpContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTabTitle = null;
    target.mVpContent = null;
  }
}
