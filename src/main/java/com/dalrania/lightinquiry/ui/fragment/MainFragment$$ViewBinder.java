/*
 * Finds each view the main fragment needs in the given source by resource id, stores it in the
 * target's matching field, and sends clicks on the four header layouts to the target's
 * onViewClicked. bind fills the fields and unbind sets them back to null, so unbind belongs after
 * bind, once the views are no longer in use. Every lookup is required, so a layout without one of
 * these ids fails during bind, with the quoted field description in the error.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.views.CusViewPage;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a failed lookup shows which
    // binding broke.
    view = finder.findRequiredView(source, R.id.ly_left_menu, "field 'mLyLeftMenu' and method 'onViewClicked'");
    target.mLyLeftMenu = finder.castView(view, R.id.ly_left_menu, "field 'mLyLeftMenu'");
    // The debouncing listener drops rapid repeat clicks before forwarding them; all four clickable
    // layouts share one handler that tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_search, "field 'mLySearch' and method 'onViewClicked'");
    target.mLySearch = finder.castView(view, R.id.ly_search, "field 'mLySearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_gift, "field 'mLyGift' and method 'onViewClicked'");
    target.mLyGift = finder.castView(view, R.id.ly_gift, "field 'mLyGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The pager, tab strip, top bar and stub get no listener here; the fragment wires the pager
    // and tab strip itself.
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.vp_content, "field 'mVpContent'");
    view = finder.findRequiredView(source, R.id.ly_more, "field 'mLyMore' and method 'onViewClicked'");
    target.mLyMore = finder.castView(view, R.id.ly_more, "field 'mLyMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.viewpagertab, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.ly_top, "field 'mLyTop'");
    target.mLyTop = finder.castView(view, R.id.ly_top, "field 'mLyTop'");
    // The stub is bound before it is inflated; the fragment inflates it later and finds the views
    // inside it by id.
    view = finder.findRequiredView(source, R.id.stub, "field 'mStub'");
    target.mStub = finder.castView(view, R.id.stub, "field 'mStub'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mLyLeftMenu = null;
    target.mLySearch = null;
    target.mLyGift = null;
    target.mVpContent = null;
    target.mLyMore = null;
    target.mSmartTabLayout = null;
    target.mLyTop = null;
    target.mStub = null;
  }
}
