/*
 * Shows a caller-chosen layout in a dialog with a transparent window; the close button and the
 * content text forward taps to listeners set after construction. The listeners are read at click
 * time, so setting one at any point before a tap takes effect.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.dalrania.lightinquiry.R;

/**
 * How to collect a won prize: tapping the service-line text hands over to its listener, the close
 * button to the dismiss listener. The layout must contain tv_content and close.
 */
public class SpoilDialog extends Dialog {

    private OnDismissClickListener onDismissClickListener;
    private OnTextClickListener onTextClickListener;

    public SpoilDialog(Context context, int layout) {
        super(context, R.style.Translucent_NoTitle);
        // The window feature must be requested before content is set, which is why this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = getLayoutInflater().inflate(layout, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a dismiss listener set the dialog does not close itself; the listener must
                // call dismiss if it should close. Without one, close simply dismisses.
                if (onDismissClickListener != null) {
                    onDismissClickListener.onDismiss();
                } else {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no text listener, tapping the text does nothing and the dialog stays open.
                if (onTextClickListener != null) {
                    onTextClickListener.onTextClick();
                }
            }
        });
        // The view is inflated without a parent and becomes the content only after both click
        // listeners are attached.
        setContentView(view);
    }

    public void setOnDismissClickListener(OnDismissClickListener listener) {
        this.onDismissClickListener = listener;
    }

    public void setOntextclicklistener(OnTextClickListener listener) {
        this.onTextClickListener = listener;
    }

    public interface OnDismissClickListener {
        void onDismiss();
    }

    public interface OnTextClickListener {
        void onTextClick();
    }
}
