// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the WeChat handler (old API).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    boolean toCircle;
    boolean compressToast = true;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(4);
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void showCompressToast(boolean show) {
        compressToast = show;
    }
}
