/*
 * Binds MyAsk's two fields after the base injector has bound its own, and reset clears them after
 * the base reset. findRequiredView fails if the layout lacks recycleView or textImage. The text
 * passed with each lookup names the field for that failure's message.
 */
package com.dalrania.lightinquiry.ui.aty.menuLeft;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyAsk$$ViewInjector<T extends MyAsk> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        target.mRecycleView = (SuperRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'"), R.id.recycleView, "field 'mRecycleView'");
        target.mTextImage = (TextView) finder.castView(finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'"), R.id.textImage, "field 'mTextImage'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mRecycleView = null;
        target.mTextImage = null;
    }
}
