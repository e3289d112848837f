/*
 * Wraps one AlertDialog, which is created in the constructor. Each setter forwards to it and
 * returns this, so calls can be chained before show(). Button texts go to the dialog at once.
 * Their View listeners are only stored, and show() attaches them: AlertDialog creates its button
 * views when it is shown, and getButton gives null before that. Attaching a View listener replaces
 * AlertDialog's own click handling for that button.
 */
package com.dalrania.lightinquiry.ui.widget.materialdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A title/message dialog with up to two buttons, set up by chained calls and then shown. The
 * buttons do not close the dialog by themselves: their listeners call dismiss() when they should.
 */
public class MaterialDialog {

    /**
     * Created once and reused, so show() and dismiss() may be called repeatedly on the same
     * instance.
     */
    private final AlertDialog mAlertDialog;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;

    public MaterialDialog(Context context) {
        mAlertDialog = new AlertDialog.Builder(context).create();
    }

    public MaterialDialog setTitle(CharSequence title) {
        mAlertDialog.setTitle(title);
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        mAlertDialog.setMessage(message);
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The null DialogInterface listener still makes the button appear; its real handler is the
        // View listener that show() attaches.
        mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        mPositiveListener = listener;
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        mNegativeListener = listener;
        return this;
    }

    public MaterialDialog setCancelable(boolean cancelable) {
        mAlertDialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
        return this;
    }

    public MaterialDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mAlertDialog.setOnCancelListener(listener);
        return this;
    }

    /**
     * Every setter must be called before this. A button added after show() gets its text but not
     * its View listener.
     */
    public void show() {
        mAlertDialog.show();
        // A button set with a null View listener gets nothing attached and keeps AlertDialog's
        // default click handling.
        if (mPositiveListener != null) {
            mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(mPositiveListener);
        }
        if (mNegativeListener != null) {
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(mNegativeListener);
        }
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }
}
