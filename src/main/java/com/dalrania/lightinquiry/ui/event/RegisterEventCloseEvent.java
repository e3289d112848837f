package com.dalrania.lightinquiry.ui.event;

/**
 * 发给选择品牌界面 用于关闭
 */
public class RegisterEventCloseEvent {

}
