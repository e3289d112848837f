package com.dalrania.lightinquiry.ui.event;

/**
 * 通知 我的界面，更改信息界面用户头像
 */
public class UpdateUserHeadEvent {
}
