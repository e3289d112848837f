package com.dalrania.lightinquiry.eventbus;

/**
 * 影像工厂Item收藏状态更新
 */
public class BelleItemStateEvent {
}
