/*
 * Binds the image, text and container views of an IndicatorLightHolder and routes clicks on the
 * container to the holder's onclick. The click goes through a ButterKnife
 * DebouncingOnClickListener, which ignores clicks that arrive before a runnable it posts to the
 * view has run. reset nulls the three fields but leaves the listener on the view.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class IndicatorLightHolder$$ViewInjector<T extends IndicatorLightHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
        target.mImage = (ImageView) finder.castView(view, R.id.mImage, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.mText, "field 'mText'");
        target.mText = (TextView) finder.castView(view, R.id.mText, "field 'mText'");
        view = finder.findRequiredView(source, R.id.main_contain, "field 'mainContain' and method 'onclick'");
        target.mainContain = (LinearLayout) finder.castView(view, R.id.main_contain, "field 'mainContain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mImage = null;
        target.mText = null;
        target.mainContain = null;
    }
}
