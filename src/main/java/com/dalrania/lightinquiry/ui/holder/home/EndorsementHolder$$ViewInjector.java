/*
 * Binds EndorsementHolder's seven views by id. Five text views and the RelativeLayout are cast to
 * their field types, while mView is stored as a plain View. Every lookup fails with the quoted
 * field name when its id is missing. reset nulls all seven fields, and no click handling is set
 * up.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class EndorsementHolder$$ViewInjector<T extends EndorsementHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.mTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mContent, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.mContent, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.mScore, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.mScore, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.mMoney, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.mMoney, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
    // mView is declared as View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView = view;
    // main_contain is kept only as a field here; unlike the question holders, no listener is
    // attached to it.
    view = finder.findRequiredView(source, R.id.main_contain, "field 'mainContain'");
    target.mainContain = finder.castView(view, R.id.main_contain, "field 'mainContain'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mScore = null;
    target.mMoney = null;
    target.mTime = null;
    target.mView = null;
    target.mainContain = null;
  }
}
