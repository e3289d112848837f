package com.dalrania.lightinquiry.ui.event;

/**
 * 返回到首页
 */
public class ViolationBackEvent {
}
