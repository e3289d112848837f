package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that QuestionHeadHolder$$ViewInjector sets on a bound view: passes the click to QuestionHeadHolder.onclick.
 */
class QuestionMoreClickListener extends DebouncingOnClickListener {
    private final QuestionHeadHolder target;

    QuestionMoreClickListener(QuestionHeadHolder$$ViewInjector injector, QuestionHeadHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onclick(v);
    }
}
