package com.dalrania.lightinquiry.eventbus;

/**
 * 是否显示浏览历史记录项
 */

public class EvaluationBrowseRecordEvent {
}
