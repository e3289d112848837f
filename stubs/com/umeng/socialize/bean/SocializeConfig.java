// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the share settings of a UMSocialService (old API): the SSO handlers by request code.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {
    private final List<UMSsoHandler> handlers = new ArrayList<>();
    private boolean toast = true;

    public void setSsoHandler(UMSsoHandler handler) {
        handlers.remove(handler);
        handlers.add(handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler h : handlers) if (h.getRequestCode() == requestCode) return h;
        return null;
    }

    public void closeToast() {
        toast = false;
    }

    public void cleanListeners() {
    }
}
