/*
 * Looks up three required views in the source, a recycler with id rv_lv, a text view tv_my_grown
 * and a BrowserLayout webView, casts each to its field type on the target, and nulls all three in
 * reset. The base injector runs first in both methods, so its views are bound before these and
 * cleared before these.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class MyGradeAty$$ViewInjector<T extends MyGradeAty> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv_lv, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_lv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_my_grown, "field 'tv_my_grown'");
        target.tv_my_grown = (TextView) finder.castView(view, R.id.tv_my_grown, "field 'tv_my_grown'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (BrowserLayout) finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mRecyclerView = null;
        target.tv_my_grown = null;
        target.webView = null;
    }
}
