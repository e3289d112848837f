package com.dalrania.lightinquiry.ui.event;

/**
 * 车辆删除刷新列表
 */
public class ViolationCarRefish {
}
