// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a platform's sign-in handler (old API); there is no platform to sign in with.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    private final int requestCode;
    String targetUrl, title;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void addToSocialSDK() {
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
