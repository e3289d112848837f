package com.dalrania.lightinquiry.ui.event;

/**
 * 刷新 car 列表里面的item
 * 在车辆列表里面有一个勾选默认的功能，这个时候，列表里面的() 类似于radio
 */
public class RefreshFuelListEvent {

}
