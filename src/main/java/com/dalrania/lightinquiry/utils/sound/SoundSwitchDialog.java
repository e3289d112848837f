/*
 * Shows a SoundSwitchView in a dialog with a transparent background that fills the whole display,
 * and starts the view while the dialog is built. Cancelling the dialog reports onFinish to the
 * caller's listener.
 */
package com.dalrania.lightinquiry.utils.sound;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalrania.lightinquiry.R;

public class SoundSwitchDialog {

    private final Context context;
    private final Display display;
    private Dialog dialog;

    public SoundSwitchDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Each call builds a new view and dialog and replaces the field, so dismiss() affects only the
     * latest one.
     */
    private SoundSwitchDialog builder(SoundSwitchView.ResultListener resultListener) {
        SoundSwitchView view = new SoundSwitchView(context);
        view.setMinimumWidth(display.getWidth());
        view.setResultListener(resultListener);
        dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        dialog.setOnCancelListener(dialogInterface -> resultListener.onFinish());
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent);
        // Anchored at the top-left and sized to the display's width and height so the view covers
        // the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        dialogWindow.setAttributes(lp);
        view.start();
        return this;
    }

    private void show() {
        dialog.show();
    }

    public void showDialog(SoundSwitchView.ResultListener resultListener) {
        builder(resultListener).show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();

    }
}
