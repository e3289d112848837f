/*
 * Binds the views of an AnswerMyQuestionHolder row to its fields and routes taps and long presses
 * on fl_main to the holder. inject finds each view by id in the source, casts it and stores it on
 * the target, then sets one debounced click listener and one long-click listener on the same view.
 * reset clears the view fields.
 */
package com.dalrania.lightinquiry.ui.holder.menuleft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class AnswerMyQuestionHolder$$ViewInjector<T extends AnswerMyQuestionHolder> implements ButterKnife.Injector<T> {
    /**
     * A missing id makes findRequiredView throw, and a view of the wrong type makes castView
     * throw, each quoting the field name. The layout must therefore supply all six field ids plus
     * fl_main.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.appendContent, "field 'appendContent'");
        target.appendContent = (TextView) finder.castView(view, R.id.appendContent, "field 'appendContent'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.awardScore, "field 'awardScore'");
        target.awardScore = (TextView) finder.castView(view, R.id.awardScore, "field 'awardScore'");
        view = finder.findRequiredView(source, R.id.ll_awardScore, "field 'll_awardScore'");
        target.ll_awardScore = (LinearLayout) finder.castView(view, R.id.ll_awardScore, "field 'll_awardScore'");
        view = finder.findRequiredView(source, R.id.tv_unread_num, "field 'tv_unread_num'");
        target.tv_unread_num = (TextView) finder.castView(view, R.id.tv_unread_num, "field 'tv_unread_num'");
        view = finder.findRequiredView(source, R.id.fl_main, "method 'onClick' and method 'onLongClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // Long clicks pass straight through without debouncing, and the holder's boolean return
        // tells Android whether the press was consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(
                    View p0
            ) {
                return target.onLongClick(p0);
            }
        });
    }

    /**
     * The listeners on fl_main are left in place.
     */
    @Override public void reset(T target) {
        target.appendContent = null;
        target.time = null;
        target.tv_num = null;
        target.awardScore = null;
        target.ll_awardScore = null;
        target.tv_unread_num = null;
    }
}
