package com.dalrania.lightinquiry.eventbus;

/**
 * 打开个人中心页面后，加载菜单
 */
public class ShowLeftMenuEventBus {
}
