package com.dalrania.lightinquiry.ui.event;

/**
 * 通知HomeFrg，更新底部的列表展示
 */
public class RefreshHomeFrgAskEvent {

}
