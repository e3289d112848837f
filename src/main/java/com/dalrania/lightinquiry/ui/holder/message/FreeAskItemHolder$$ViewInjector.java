/*
 * Binds the five views of one free-ask list row onto a FreeAskItemHolder and later releases them.
 * inject looks up each id under the given source through the finder, casts the view to the field's
 * declared type and writes it straight into the holder's public field; reset sets those five
 * fields back to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAskItemHolder$$ViewInjector<T extends FreeAskItemHolder> implements ButterKnife.Injector<T> {
    /**
     * If an id is absent or its view has the wrong type, the finder throws, and fields bound
     * before that point keep their views.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
        // The content field is bound to the appendContent id, so the layout must define that id.
        view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
        target.content = finder.castView(view, R.id.appendContent, "field 'content'");
        view = finder.findRequiredView(source, R.id.imgContainRv, "field 'imgContainRv'");
        target.imgContainRv = finder.castView(view, R.id.imgContainRv, "field 'imgContainRv'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override public void reset(T target) {
        target.head = null;
        target.nickName = null;
        target.content = null;
        target.imgContainRv = null;
        target.time = null;
    }
}
