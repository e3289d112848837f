/*
 * Binds three views of an ExpertAnswerAty's layout into its fields through ButterKnife's Finder,
 * and clears them again. inject runs the parent injector first, then looks up each id with
 * findRequiredView, which fails if the view is absent, and casts it to the field's type. reset
 * undoes the parent's bindings and nulls the same three fields.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ExpertAnswerAty$$ViewInjector<T extends ExpertAnswerAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.ll_no_praise, "field 'll_no_praise'");
        target.ll_no_praise = (LinearLayout) finder.castView(view, R.id.ll_no_praise, "field 'll_no_praise'");
        view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
        target.mTextImage = (TextView) finder.castView(view, R.id.textImage, "field 'mTextImage'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling these references means the activity keeps no views after reset.
        target.mRecycleView = null;
        target.ll_no_praise = null;
        target.mTextImage = null;
    }
}
