/*
 * Binds the eight views of the question header row to its holder and wires its one clickable area.
 * inject finds each view by id, casts it and stores it on target. The last view, appendAskContain,
 * also gets a click listener that hands clicks to target.onClick. reset nulls all eight fields so
 * the holder drops its view references.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class FreeAsk_ITEM_HEAD$$ViewInjector<T extends FreeAsk_ITEM_HEAD> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.titleContent, "field 'titleContent'");
        target.titleContent = finder.castView(view, R.id.titleContent, "field 'titleContent'");
        view = finder.findRequiredView(source, R.id.imgContainRv, "field 'imgContainRv'");
        target.imgContainRv = finder.castView(view, R.id.imgContainRv, "field 'imgContainRv'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.carName, "field 'carName'");
        target.carName = finder.castView(view, R.id.carName, "field 'carName'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.appendAsk, "field 'appendAsk'");
        target.appendAsk = finder.castView(view, R.id.appendAsk, "field 'appendAsk'");
        // The message names both the field and the onClick method because this one view serves as
        // both.
        view = finder.findRequiredView(source, R.id.appendAskContain, "field 'appendAskContain' and method 'onClick'");

        target.appendAskContain = finder.castView(view, R.id.appendAskContain, "field 'appendAskContain'");
        // The debouncing listener ignores a click that comes too soon after another, so a quick
        // double tap posts one event rather than two. target is final so this inner class can
        // reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {

        target.head = null;
        target.titleContent = null;
        target.imgContainRv = null;
        target.tag = null;
        target.carName = null;
        target.time = null;
        target.appendAsk = null;
        target.appendAskContain = null;
    }
}
