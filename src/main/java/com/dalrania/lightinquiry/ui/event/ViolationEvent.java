package com.dalrania.lightinquiry.ui.event;

/**
 * 车辆列表 刷新事件 用于从添加车辆界面返回
 */
public class ViolationEvent {
}
