package com.dalrania.lightinquiry.ui.event;

//品牌选择 关闭 成功注册、 无默认车辆 首页关闭
public class WebBrandCloseEvent {
}
