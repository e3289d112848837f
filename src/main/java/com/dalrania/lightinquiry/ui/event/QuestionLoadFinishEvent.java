package com.dalrania.lightinquiry.ui.event;

/**
 * 加载更多问题完成事件
 */
public class QuestionLoadFinishEvent {
}
