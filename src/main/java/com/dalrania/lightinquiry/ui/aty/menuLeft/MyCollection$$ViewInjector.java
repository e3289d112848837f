/*
 * Looks up the collection screen's list, empty-state text and image views by resource ID and
 * assigns them to the activity's fields, after the base activity's own views are bound; reset
 * later clears the same three fields.
 */
package com.dalrania.lightinquiry.ui.aty.menuLeft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyCollection$$ViewInjector<T extends MyCollection> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first so the inherited fields are bound before these subclass
        // fields.
        super.inject(finder, target, source);

        View view;
        // findRequiredView reports a failure naming the field instead of returning null when the
        // ID is absent from the layout.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
        target.mTextImage = finder.castView(view, R.id.textImage, "field 'mTextImage'");
        view = finder.findRequiredView(source, R.id.img, "field 'iv'");
        target.iv = finder.castView(view, R.id.img, "field 'iv'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields after the base reset drops the activity's references to its views.
        super.reset(target);

        target.mRecycleView = null;
        target.mTextImage = null;
        target.iv = null;
    }
}
