/*
 * Binds the chat screen's views into an ExpertAdvisoryAty after the base class binds its own. It
 * wires the left icon, the right icon and the send button to the target's single onClick handler.
 * reset undoes the work, setting each of the seven fields back to null after the base reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ExpertAdvisoryAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.home.ExpertAdvisoryAty> extends com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings run first, so base-class fields are set before this subclass's.
    // findRequiredView throws when an id below is absent from the inflated layout.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.left_ic, "field 'mLeftIc' and method 'onClick'");
    target.mLeftIc = finder.castView(view, R.id.left_ic, "field 'mLeftIc'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // released. All three buttons share one onClick, which switches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_ic, "field 'mRightIc' and method 'onClick'");
    target.mRightIc = finder.castView(view, R.id.right_ic, "field 'mRightIc'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mInput, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.mInput, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onClick'");
    target.mSend = finder.castView(view, R.id.send, "field 'mSend'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field name differs from its id: the layout id mInputRightTab fills the mInputTab field.
    view = finder.findRequiredView(source, R.id.mInputRightTab, "field 'mInputTab'");
    target.mInputTab = finder.castView(view, R.id.mInputRightTab, "field 'mInputTab'");
    view = finder.findRequiredView(source, R.id.mainContain, "field 'mainContain'");
    target.mainContain = finder.castView(view, R.id.mainContain, "field 'mainContain'");
  }

  @Override public void reset(T target) {
    // Clearing the fields drops the references to the views, so no view is reached through the
    // target after reset.
    super.reset(target);

    target.mRecycleView = null;
    target.mLeftIc = null;
    target.mRightIc = null;
    target.mInput = null;
    target.mSend = null;
    target.mInputTab = null;
    target.mainContain = null;
  }
}
