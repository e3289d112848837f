/*
 * Carries a DialogPlus instance as an event payload so subscribers can reach that dialog.
 */
package com.dalrania.lightinquiry.ui.frg;

import com.orhanobut.dialogplus.DialogPlus;

public class HasExpandDialogEvent {
    public DialogPlus dialogPlus;

    public HasExpandDialogEvent(DialogPlus dialogPlus) {
        this.dialogPlus = dialogPlus;
    }
}
