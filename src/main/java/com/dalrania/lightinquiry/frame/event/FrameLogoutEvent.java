/*
 * Event object holding a single package-private boolean flag, false by default.
 */
package com.dalrania.lightinquiry.frame.event;

/**
 * 用户退出登录事件
 */

public class FrameLogoutEvent {
    boolean isLogoutEvent;

}
