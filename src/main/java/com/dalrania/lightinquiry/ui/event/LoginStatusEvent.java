/*
 * Event carrying login status and its source; neither constructor sets fromFlagClass, so it stays
 * null unless assigned directly.
 */
package com.dalrania.lightinquiry.ui.event;

public class LoginStatusEvent {
    public boolean isLogin;
    public String from="";
    public Class<?> fromFlagClass;//来自哪个界面


    public LoginStatusEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public LoginStatusEvent(boolean isLogin, String fromFlag) {
        this.isLogin = isLogin;
        from = fromFlag;
    }

}
