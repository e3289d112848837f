package com.dalrania.lightinquiry.ui.event;

/**
 * 通知HomeAty
 */
public class NotifyHomeComeHere {
}
