package com.dalrania.lightinquiry.ui.event;

/**
 * 关闭正常登陆的
 */
public class OnLoginNormolAtyCloseEvent {
}
