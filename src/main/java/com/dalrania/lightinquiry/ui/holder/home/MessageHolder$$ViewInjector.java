/*
 * Binds the image and four text views of a MessageHolder and wires a debounced click on
 * main_contain to the holder's onclcik method. Each lookup throws with the quoted description when
 * the id is missing, and each cast throws when the view has another type. main_contain is not kept
 * in a field, so reset clears only the five view fields and the listener stays on the view.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class MessageHolder$$ViewInjector<T extends MessageHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
        target.mImage = (ImageView) finder.castView(view, R.id.mImage, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.mTitle, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unread_msg_number'");
        target.unread_msg_number = (TextView) finder.castView(view, R.id.unread_msg_number, "field 'unread_msg_number'");
        view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
        target.mTime = (TextView) finder.castView(view, R.id.mTime, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.mContent, "field 'mContent'");
        target.mContent = (TextView) finder.castView(view, R.id.mContent, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.main_contain, "method 'onclcik'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onclcik(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mImage = null;
        target.mTitle = null;
        target.unread_msg_number = null;
        target.mTime = null;
        target.mContent = null;
    }
}
