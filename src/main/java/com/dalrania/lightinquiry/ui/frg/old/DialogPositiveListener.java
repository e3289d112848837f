/*
 * Tapping the bound view dismisses the MaterialDialog given at construction, for HomeFrg_1's
 * dialogs.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.view.View;

import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

/**
 * The sign result dialog's confirm button closes it.
 */
class DialogPositiveListener implements View.OnClickListener {
    private final HomeFrg_1 fragment;
    private final MaterialDialog dialog;

    DialogPositiveListener(HomeFrg_1 fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is used here; closing it is the entire effect.
        dialog.dismiss();
    }
}
