/*
 * Binds the views of the comment-message screen. `inject` first runs the parent injector, then
 * looks up the `recycleView` and `textImage` ids in `source` and stores them in the target's
 * fields, and `reset` nulls those same fields after the parent's reset.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SystemMessageCommentAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.message.SystemMessageCommentAty>
        extends BaseActivity$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        // `findRequiredView` fails with the quoted field label if the id is not found, so a layout
        // without either id breaks here and not later.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
        target.mTextImage = finder.castView(view, R.id.textImage, "field 'mTextImage'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mRecycleView = null;
        target.mTextImage = null;
    }
}
