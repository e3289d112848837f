/*
 * Row with public fields and no constructor; callers assign them after new NewCar().
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * 我的车辆列表的一行：车名、两行说明、是否默认车辆。
 */
public class NewCar {
    public String carName;
    public String content1;
    public String content2;
    public boolean isDefault;
}
