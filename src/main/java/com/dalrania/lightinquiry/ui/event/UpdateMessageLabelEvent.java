package com.dalrania.lightinquiry.ui.event;

/**
 * 通知ChatRecordListFrg 点击标签发送TestMessage内容
 */
public class UpdateMessageLabelEvent {
}
