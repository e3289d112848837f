/*
 * Binds the ten views of a first-level expert reply row to its holder and wires two click areas.
 * inject finds each view by id and casts it to its field's type. appendAsk and adopt each get
 * their own debouncing listener, and both forward to the same target.onClick, which tells them
 * apart by view id. reset nulls all ten fields.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class FreeAsk_ITEM_LEVEL1_EXPERT$$ViewInjector<T extends FreeAsk_ITEM_LEVEL1_EXPERT> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (ImageView) finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
        target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.touxian, "field 'touxian'");
        target.touxian = (TextView) finder.castView(view, R.id.touxian, "field 'touxian'");
        view = finder.findRequiredView(source, R.id.adoptflag, "field 'adoptflag'");
        target.adoptflag = (ImageView) finder.castView(view, R.id.adoptflag, "field 'adoptflag'");
        view = finder.findRequiredView(source, R.id.isAuth, "field 'isAuth'");
        target.isAuth = (ImageView) finder.castView(view, R.id.isAuth, "field 'isAuth'");
        // The view with id appendContent is stored in the field named content, so the id and the
        // field name differ here.
        view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.appendContent, "field 'content'");
        view = finder.findRequiredView(source, R.id.imgContainRv, "field 'imgContainRv'");
        target.imgContainRv = (RecyclerView) finder.castView(view, R.id.imgContainRv, "field 'imgContainRv'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.appendAsk, "field 'appendAsk' and method 'onClick'");
        target.appendAsk = (LinearLayout) finder.castView(view, R.id.appendAsk, "field 'appendAsk'");
        // Debouncing drops a click that arrives too soon after the previous one, so one tap posts
        // at most one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view is reassigned here, but the appendAsk listener is already attached to the
        // earlier view, so that listener is not affected.
        view = finder.findRequiredView(source, R.id.adopt, "field 'adopt' and method 'onClick'");
        target.adopt = (LinearLayout) finder.castView(view, R.id.adopt, "field 'adopt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing the fields lets the holder stop referencing the row's views once it is unbound.
     */
    @Override
    public void reset(T target) {
        target.head = null;
        target.nickName = null;
        target.touxian = null;
        target.adoptflag = null;
        target.isAuth = null;
        target.content = null;
        target.imgContainRv = null;
        target.time = null;
        target.appendAsk = null;
        target.adopt = null;
    }
}
