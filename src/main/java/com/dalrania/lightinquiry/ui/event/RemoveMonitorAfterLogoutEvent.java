package com.dalrania.lightinquiry.ui.event;

/**
 * 登出成功，告诉SplashActivity 移除监听
 */
public class RemoveMonitorAfterLogoutEvent {

}
