// Stand-in for the Tencent XG push SDK (a push service that can't be had): the receiver the app extends for push events. No push server sends broadcasts
// here; onReceive hands on the registration and unregistration results XGPushManager broadcasts (ACTION_FEEDBACK, as the SDK does).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_FEEDBACK.equals(intent.getAction())) return;
        if (intent.getBooleanExtra("unregister", false)) onUnregisterResult(context, SUCCESS);
        else onRegisterResult(context, SUCCESS, new XGPushRegisterResult(intent.getStringExtra("token")));
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
