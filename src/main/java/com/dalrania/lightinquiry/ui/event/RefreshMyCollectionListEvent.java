package com.dalrania.lightinquiry.ui.event;

/**
 * 通知MyCollectionCenterAty,提示信息刷新数据,fragment显示刷新
 */
public class RefreshMyCollectionListEvent {
}
