package com.dalrania.lightinquiry.eventbus;

/**
 * 通知咨询浏览历史记录删除项
 */

public class InformationyBrowseRecordEvent {
}
