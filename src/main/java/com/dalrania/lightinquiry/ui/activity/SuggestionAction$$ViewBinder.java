/*
 * Binds the feedback screen. bind stores the title bar, content box, length counter and phone box
 * on the target. It also makes the submit button call onViewClicked with no arguments, matching
 * that method's empty parameter list. The button is not kept in a field, so unbind clears only the
 * four stored views. Each lookup fails during bind if the layout lacks the id.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class SuggestionAction$$ViewBinder<T extends SuggestionAction> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.suggest_content, "field 'mSuggestContent'");
    target.mSuggestContent = finder.castView(view, R.id.suggest_content, "field 'mSuggestContent'");
    view = finder.findRequiredView(source, R.id.showLength, "field 'mShowLength'");
    target.mShowLength = finder.castView(view, R.id.showLength, "field 'mShowLength'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_suggest, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLyTitle = null;
    target.mSuggestContent = null;
    target.mShowLength = null;
    target.mEtPhone = null;
  }
}
