/*
 * Binds the image and two text views of a MaintenanceHolder and attaches a debounced click
 * listener on main_contain that calls the holder's onclick. main_contain is looked up only for the
 * listener and stored in no field, so reset clears just mImgurl, mTontent and mTime. A missing id
 * or a wrongly typed view makes inject throw with the quoted description.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class MaintenanceHolder$$ViewInjector<T extends MaintenanceHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mImgurl, "field 'mImgurl'");
        target.mImgurl = (ImageView) finder.castView(view, R.id.mImgurl, "field 'mImgurl'");
        view = finder.findRequiredView(source, R.id.mTontent, "field 'mTontent'");
        target.mTontent = (TextView) finder.castView(view, R.id.mTontent, "field 'mTontent'");
        view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
        target.mTime = (TextView) finder.castView(view, R.id.mTime, "field 'mTime'");
        // The description names a method because no field receives this view; it only appears in
        // the error raised when main_contain is absent.
        view = finder.findRequiredView(source, R.id.main_contain, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mImgurl = null;
        target.mTontent = null;
        target.mTime = null;
    }
}
