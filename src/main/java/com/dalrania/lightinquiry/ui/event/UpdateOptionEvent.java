package com.dalrania.lightinquiry.ui.event;

/**
 * 通知ExpertDetail 界面刷新 语音包option
 */
public class UpdateOptionEvent {
}
