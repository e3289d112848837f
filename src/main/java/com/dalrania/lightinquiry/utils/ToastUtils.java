/*
 * Shows short-duration toasts, either on the application context from App.getInstance(), which
 * needs no Activity, or on a context the caller passes.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.widget.Toast;

import com.dalrania.lightinquiry.ui.App;

public class ToastUtils {

    public static void showMsg(String msg) {
        Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
