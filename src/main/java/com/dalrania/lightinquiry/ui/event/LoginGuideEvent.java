/*
 * Event carrying an int state meant to be one of the STATE constants, 1 to 4; the no-argument
 * constructor leaves state 0, which matches none of them.
 */
package com.dalrania.lightinquiry.ui.event;

public class LoginGuideEvent {
    /**
     * 普通登录
     */
    public static final int STATE_LOGIN_NORMAL = 1;


    public static final int STATE_LOGIN_CODE = 2;

    /**
     * 注册页面
     */
    public static final int STATE_REGISTER = 3;

    /**
     * 关闭Activity
     */
    public static final int STATE_MAIN_FINISH = 4;

    public int state;

    public LoginGuideEvent() {

    }

    public LoginGuideEvent(int state) {
        this.state = state;
    }
}
