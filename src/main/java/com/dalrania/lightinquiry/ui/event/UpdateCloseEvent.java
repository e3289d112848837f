package com.dalrania.lightinquiry.ui.event;

/**
 * 发给UpdateActivity 的 更新管理
 */
public class UpdateCloseEvent {

}
