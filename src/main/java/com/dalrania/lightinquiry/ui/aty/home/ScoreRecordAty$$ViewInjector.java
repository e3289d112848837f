/*
 * Binds the score record screen's views onto a ScoreRecordAty and releases them again. inject lets
 * the base injector bind its own fields first, then, for each of six ids, looks up a view that
 * must exist in source and casts it to the type of the matching field. reset runs in the same
 * order: the base fields first, then these six.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ScoreRecordAty$$ViewInjector<T extends ScoreRecordAty> extends BaseActivity$$ViewInjector<T> {
    /**
     * The quoted field name passed with each lookup and cast lets a missing view or a view of the
     * wrong type be reported against the field it was meant for.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
        target.mTextImage = finder.castView(view, R.id.textImage, "field 'mTextImage'");
        view = finder.findRequiredView(source, R.id.item_char, "field 'item_char'");
        target.item_char = finder.castView(view, R.id.item_char, "field 'item_char'");
        view = finder.findRequiredView(source, R.id.item_consumer, "field 'item_consumer'");
        target.item_consumer = finder.castView(view, R.id.item_consumer, "field 'item_consumer'");
        view = finder.findRequiredView(source, R.id.item_obtain, "field 'item_obtain'");
        target.item_obtain = finder.castView(view, R.id.item_obtain, "field 'item_obtain'");
        view = finder.findRequiredView(source, R.id.item_char_layout, "field 'item_char_layout'");
        target.item_char_layout = finder.castView(view, R.id.item_char_layout, "field 'item_char_layout'");
    }

    /**
     * Sets every field that inject filled back to null, so the activity holds no views after
     * unbinding; the activity's null checks on mRecycleView and mTextImage depend on this.
     */
    @Override public void reset(T target) {
        super.reset(target);
        target.mRecycleView = null;
        target.mTextImage = null;
        target.item_char = null;
        target.item_consumer = null;
        target.item_obtain = null;
        target.item_char_layout = null;
    }
}
