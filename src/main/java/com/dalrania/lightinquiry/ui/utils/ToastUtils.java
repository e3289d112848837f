/*
 * Extends the base ToastUtils so its methods are reachable through this class; showSuccess only
 * delegates to the inherited showMsg, while showToastDialog builds its own short toast centred on
 * screen.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.global.App;

/**
 * The app's toasts, plus a centred toast with an icon above the text.
 */
public class ToastUtils extends com.dalrania.lightinquiry.utils.ToastUtils {

    public static void showSuccess(String msg) {
        showMsg(msg);
    }

    //iconRes为0时不显示图标
    public static void showToastDialog(int iconRes, String msg) {
        Context context = App.mAppContext;
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        Toast toast = new Toast(context);
        // setView replaces the standard toast layout with this bare TextView.
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
