/*
 * Looks up six views of an IntegralRuleActivity layout through the ButterKnife finder, casts each
 * to its field's type and assigns it in bind, and unbind nulls the same six fields. A missing id
 * makes findRequiredView fail with the quoted field name rather than leave a field null.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.CusViewPage;

public class IntegralRuleActivity$$ViewBinder<T extends IntegralRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.total_integral, "field 'mTotalIntegral'");
    target.mTotalIntegral = finder.castView(view, R.id.total_integral, "field 'mTotalIntegral'");
    view = finder.findRequiredView(source, R.id.total_integral_num, "field 'mTotalIntegralNum'");
    target.mTotalIntegralNum = finder.castView(view, R.id.total_integral_num, "field 'mTotalIntegralNum'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'mTabTitle'");
    target.mTabTitle = finder.castView(view, R.id.tab_title, "field 'mTabTitle'");
    view = finder.findRequiredView(source, R.id.integral_title, "field 'mIntegralTitle'");
    target.mIntegralTitle = finder.castView(view, R.id.integral_title, "field 'mIntegralTitle'");
    // vp_content is cast to CusViewPage, the pager the activity ties its TabLayout to, so the view
    // in the layout at that id must be of that type.
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.vp_content, "field 'mVpContent'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mLyTitle = null;
    target.mTotalIntegral = null;
    target.mTotalIntegralNum = null;
    target.mTabTitle = null;
    target.mIntegralTitle = null;
    target.mVpContent = null;
  }
}
