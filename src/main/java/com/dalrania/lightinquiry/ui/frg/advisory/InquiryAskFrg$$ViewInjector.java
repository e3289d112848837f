/*
 * Binds the three views of the ask form to an InquiryAskFrg. inject looks up each required view by
 * id and casts it into its field, failing if one is missing, and reset nulls the same three
 * fields. No listeners are attached here.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class InquiryAskFrg$$ViewInjector<T extends InquiryAskFrg> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
        target.titleEdit = finder.castView(view, R.id.mTitle, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.mDesc, "field 'mDesc'");
        target.descEdit = finder.castView(view, R.id.mDesc, "field 'mDesc'");
        view = finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'");
        target.imageRecycler = finder.castView(view, R.id.mRecycleView, "field 'mRecycleView'");
    }

    @Override public void reset(T target) {
      target.titleEdit = null;
      target.descEdit = null;
      target.imageRecycler = null;
    }
}
