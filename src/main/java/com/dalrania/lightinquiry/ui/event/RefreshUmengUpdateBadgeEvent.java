package com.dalrania.lightinquiry.ui.event;

/**
 * 主界面 更新rb 更新的提示信息
 */
public class RefreshUmengUpdateBadgeEvent {
}
