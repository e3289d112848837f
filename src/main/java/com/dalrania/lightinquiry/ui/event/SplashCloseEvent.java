package com.dalrania.lightinquiry.ui.event;

/**
 * 发给splashActivity 用于关闭
 */
public class SplashCloseEvent {

}
