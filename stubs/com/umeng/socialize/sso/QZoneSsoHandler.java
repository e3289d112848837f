// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the QZone sign-in handler (old API).
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(3);
    }
}
