/*
 * Binds the views of a ViolationHolder row to its fields and wires two tap targets to its onclick
 * handler. inject looks up each view by id in the source, casts it to the field's type and stores
 * it on the target, then attaches debounced click listeners. reset later drops the stored field
 * references.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class ViolationHolder$$ViewInjector<T extends ViolationHolder> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call throws, naming the quoted field or method, if the id is absent,
     * so the row layout must contain every id listed here. castView likewise throws if the view is
     * not of the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.carLicense, "field 'carLicense'");
        target.carLicense = (TextView) finder.castView(view, R.id.carLicense, "field 'carLicense'");
        view = finder.findRequiredView(source, R.id.nprocessedCount, "field 'nprocessedCount'");
        target.nprocessedCount = (TextView) finder.castView(view, R.id.nprocessedCount, "field 'nprocessedCount'");
        view = finder.findRequiredView(source, R.id.peccancyAmount, "field 'peccancyAmount'");
        target.peccancyAmount = (TextView) finder.castView(view, R.id.peccancyAmount, "field 'peccancyAmount'");
        view = finder.findRequiredView(source, R.id.peccancyDemerit, "field 'peccancyDemerit'");
        target.peccancyDemerit = (TextView) finder.castView(view, R.id.peccancyDemerit, "field 'peccancyDemerit'");
        view = finder.findRequiredView(source, R.id.break_search_title_bg_rl, "field 'titleBg'");
        target.titleBg = (RelativeLayout) finder.castView(view, R.id.break_search_title_bg_rl, "field 'titleBg'");
        // Both mainContain and iv_edit forward to the same onclick, which tells them apart by view
        // id. The debouncing listener ignores further clicks until a re-enable step it posts to
        // the view's queue has run.
        view = finder.findRequiredView(source, R.id.mainContain, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_edit, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Clears only the view fields; the click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.carLicense = null;
        target.nprocessedCount = null;
        target.peccancyAmount = null;
        target.peccancyDemerit = null;
        target.titleBg = null;
    }
}
