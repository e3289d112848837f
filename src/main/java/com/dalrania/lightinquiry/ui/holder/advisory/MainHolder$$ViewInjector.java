/*
 * Binds views for MainHolder. inject finds six required views by id, casts them and stores them on
 * target. The main_contain view gets only a click listener and no field. reset nulls the six
 * fields and leaves the listener in place.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

import me.grantland.widget.AutofitTextView;

public class MainHolder$$ViewInjector<T extends MainHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'mHead'");
    target.mHead = (ImageView) finder.castView(view, R.id.head, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.mPhone, "field 'mPhone'");
    target.mPhone = (TextView) finder.castView(view, R.id.mPhone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.Mdescimgcontain, "field 'Mdescimgcontain'");
    target.Mdescimgcontain = (LinearLayout) finder.castView(view, R.id.Mdescimgcontain, "field 'Mdescimgcontain'");
    view = finder.findRequiredView(source, R.id.mHandlestate, "field 'mHandlestate'");
    target.mHandlestate = (ImageView) finder.castView(view, R.id.mHandlestate, "field 'mHandlestate'");
    view = finder.findRequiredView(source, R.id.mDesc, "field 'mDesc'");
    target.mDesc = (AutofitTextView) finder.castView(view, R.id.mDesc, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.mTime, "field 'mTime'");
    // The description names only the method, because main_contain is found solely to attach the
    // click listener; it still must exist, or findRequiredView throws.
    view = finder.findRequiredView(source, R.id.main_contain, "method 'onclick'");
    view.setOnClickListener(
      new ContainClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mHead = null;
    target.mPhone = null;
    target.Mdescimgcontain = null;
    target.mHandlestate = null;
    target.mDesc = null;
    target.mTime = null;
  }
}
