/*
 * Binds EndorsementHeadHolder's three text views by id, failing with the field name when an id is
 * missing. reset clears those three fields; no listeners are involved.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class EndorsementHeadHolder$$ViewInjector<T extends EndorsementHeadHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCarNumber, "field 'mCarNumber'");
    target.mCarNumber = finder.castView(view, R.id.mCarNumber, "field 'mCarNumber'");
    view = finder.findRequiredView(source, R.id.mMoney, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.mMoney, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.mScore, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.mScore, "field 'mScore'");
  }

  /**
   * Leaves the views intact and only releases the holder's references to them.
   */
  @Override public void reset(T target) {
    target.mCarNumber = null;
    target.mMoney = null;
    target.mScore = null;
  }
}
