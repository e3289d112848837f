package com.dalrania.lightinquiry.ui.event;

//真对车影（ALL）界面的事件（车身型号图片，对应车系Name）
//设置默认车身型号 刷新页面 （用于显示选择的车辆，和分享）
public class RefreshDefaultCarEvent {
}
