package com.dalrania.lightinquiry.ui.event;

/**
 * 是登陆状态的消息中心请求的
 */
public class ResetBadgeViewEvent {
}
