package com.dalrania.lightinquiry.bean;

/**
 * 用户设置，存在 Hawk 的 "userConfig" 下
 */
public class UserConfig {
    /** 天气显示的城市 */
    public String cityName;
    /** 城市是否是用户自己选的（是则不再按定位结果改） */
    public boolean choice;
}
