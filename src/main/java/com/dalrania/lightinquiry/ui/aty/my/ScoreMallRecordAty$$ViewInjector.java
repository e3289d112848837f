/*
 * Binds the record screen's list and empty-tip views to the activity after the base bindings,
 * looking each one up by id and failing if it is missing. reset clears both fields again, which is
 * why the activity checks its list for null before changing visibility.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ScoreMallRecordAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.ScoreMallRecordAty> extends BaseActivity$$ViewInjector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
        target.mTextImage = (TextView) finder.castView(view, R.id.textImage, "field 'mTextImage'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only the references are cleared; the views themselves are left as they are.
        target.mRecycleView = null;
        target.mTextImage = null;
    }
}
