package com.dalrania.lightinquiry.ui.event;

/**
 * 通知MyFrg刷新代金券显示
 */
public class ShowTipEvent {
}
