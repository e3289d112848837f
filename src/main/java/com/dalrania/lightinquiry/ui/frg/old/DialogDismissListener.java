/*
 * Lets the old home pages sign again once the sign dialog closes. HomeFrgOld gets its signView
 * enabled again, and HomeFrg_1 has its signInProgress flag cleared. The three constructors decide
 * which of the two references is set; the other stays null.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.content.DialogInterface;

/**
 * The sign result dialog is gone: the old home pages accept the next sign tap.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    private HomeFrgOld homeFrgOld;
    private HomeFrg_1 homeFrg1;

    DialogDismissListener(HomeFrgOld fragment) {
        this.homeFrgOld = fragment;
    }

    DialogDismissListener(HomeFrg_1 fragment) {
        this.homeFrg1 = fragment;
    }

    DialogDismissListener(HomeFrgOld homeFrgOld, HomeFrg_1 homeFrg1) {
        this.homeFrgOld = homeFrgOld;
        this.homeFrg1 = homeFrg1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null fragment, or a HomeFrgOld whose signView is null, is skipped rather than failing,
        // so the listener is safe to call with either page set.
        if (homeFrgOld != null && homeFrgOld.signView != null) {
            homeFrgOld.signView.setEnabled(true);
        }
        if (homeFrg1 != null) {
            homeFrg1.signInProgress = false;
        }
    }
}
