package com.dalrania.lightinquiry.ui.event;

/**
 * 添加车辆界面 关闭操作
 */
public class ViolationAddEvent {
}
