package com.dalrania.lightinquiry.ui.event;

/**
 * 我的爱车列表 刷新事件
 **/
public class RefreshLoveCarEvent {

}
