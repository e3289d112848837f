package com.dalrania.lightinquiry.ui.event;

/**
 * 快速咨询，（同时）我的收藏 点赞 列表。刷新事件。
 */
public class RefreshExpertListEvent {
}
