// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the Sina Weibo sign-in handler (old API).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
        super(1);
    }
}
