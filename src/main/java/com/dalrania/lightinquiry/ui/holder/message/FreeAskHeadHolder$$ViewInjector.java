/*
 * Binds seven views of the free-ask header layout onto a FreeAskHeadHolder. inject looks each id
 * up in source and casts it to the field's type without adding any click listeners. reset sets the
 * same seven fields back to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

import me.grantland.widget.AutofitTextView;

public class FreeAskHeadHolder$$ViewInjector<T extends FreeAskHeadHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.<ImageView>castView(view, R.id.head, "field 'head'");
    // The id mHandlestate maps to the field handlestate. The description string names the field
    // and appears in the failure raised when the id is absent.
    view = finder.findRequiredView(source, R.id.mHandlestate, "field 'handlestate'");
    target.handlestate = finder.<ImageView>castView(view, R.id.mHandlestate, "field 'handlestate'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.<TextView>castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<AutofitTextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<TextView>castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.<TextView>castView(view, R.id.time, "field 'time'");
    // The view is cast to RecyclerView, so the layout view for this id must be one.
    view = finder.findRequiredView(source, R.id.imgContainRv, "field 'imgContainRv'");
    target.imgContainRv = finder.<RecyclerView>castView(view, R.id.imgContainRv, "field 'imgContainRv'");
  }

  @Override public void reset(T target) {
    target.head = null;
    target.handlestate = null;
    target.nickName = null;
    target.title = null;
    target.content = null;
    target.time = null;
    target.imgContainRv = null;
  }
}
