/*
 * Extends the base new-list binder. After the base fields are bound, it finds the required
 * rg_group and tv_title views and casts them into mRgGroup and mTvTitle. unbind clears these two
 * fields after the base unbind has run. If either id is missing from the layout, binding fails.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListNewFragment$$ViewBinder;

public class VideoFragemnt$$ViewBinder<T extends VideoFragemnt> extends BaseListNewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'mRgGroup'");
    target.mRgGroup = finder.castView(view, R.id.rg_group, "field 'mRgGroup'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRgGroup = null;
    target.mTvTitle = null;
  }
}
