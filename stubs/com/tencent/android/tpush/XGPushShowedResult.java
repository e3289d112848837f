// Stand-in for the Tencent XG push SDK (a push service that can't be had): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final int notificationActionType;
    private final String customContent;
    private final int notifactionId;

    public XGPushShowedResult(int notificationActionType, String customContent, int notifactionId) {
        this.notificationActionType = notificationActionType;
        this.customContent = customContent;
        this.notifactionId = notifactionId;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotifactionId() {
        return notifactionId;
    }
}
