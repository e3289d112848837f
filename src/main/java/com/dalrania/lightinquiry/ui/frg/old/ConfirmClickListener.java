/*
 * Closes the MaterialDialog it was built with when its view is tapped; each dialog needs its own
 * instance, since the dialog is fixed at construction.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.view.View;

import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

/**
 * The sign result dialog's confirm button closes it.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final HomeFrgOld fragment;
    private final MaterialDialog dialog;

    ConfirmClickListener(HomeFrgOld fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is the whole action; nothing is saved or sent.
        dialog.dismiss();
    }
}
