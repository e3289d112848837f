/*
 * Binds four views from the login layout into the activity's fields: the title tab strip, the
 * pager, the progress bar and the skin title background, each by its id and after the parent
 * injector's bindings. reset calls the parent reset first and then nulls the same four fields.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class LoginNormalAty$$ViewInjector<T extends LoginNormalAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mTitleTab, "field 'mTitleTab'");
    target.mTitleTab = finder.castView(view, R.id.mTitleTab, "field 'mTitleTab'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.skin_title_bg, "field 'skin_title_bg'");
    target.skin_title_bg = finder.castView(view, R.id.skin_title_bg, "field 'skin_title_bg'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTitleTab = null;
    target.pager = null;
    target.pb = null;
    target.skin_title_bg = null;
  }
}
