// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the QQ sign-in handler (old API).
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(2);
    }
}
