package com.dalrania.lightinquiry.ui.event;

/**
 * 查询已经保存过车辆记录
 */
public class ViolationSaveOrQueryEvent {
}
