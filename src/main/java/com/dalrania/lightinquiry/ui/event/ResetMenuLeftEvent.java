package com.dalrania.lightinquiry.ui.event;

/**
 * 登录成功之后发送的(此时退出界面了)
 */
public class ResetMenuLeftEvent {

}
