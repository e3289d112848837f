/*
 * Holds rows for a maintenance-order list, each with an int state code and display strings for
 * service type, status, price, time and inspection. A shared static list is filled with five
 * sample rows by the static initializer when the class loads.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.ArrayList;

/**
 * Function:我的订单-保养页面
 */
public class MyOrderUpkeep {
    public static ArrayList<MyOrderUpkeep> orderupkeeps = new ArrayList<MyOrderUpkeep>();
    public int state;
    public String typestr;
    public String statestr;
    public String money;
    public String time;
    public String detection;
    public MyOrderUpkeep(int state,String typestr,String statestr,String money,String time,String detection){
        this.state = state;
        this.typestr = typestr;
        this.statestr = statestr;
        this.money = money;
        this.time = time;
        this.detection = detection;
    }
    //假数据
    static {
        // Five passes over i % 4 give states 0, 1, 2, 3, then 0 again. The list therefore ends
        // with two state-0 rows, and each state code matches its status text.
        for (int i = 0; i <5; i++) {
            if (i % 4 == 0) {
                orderupkeeps.add(new MyOrderUpkeep(0,"小保养(上门)","待保养","450","待确定","待检测"));
            } else if (i % 4 == 1) {
                orderupkeeps.add(new MyOrderUpkeep(1,"小保养(上门)","待付款","450","待确定","待检测"));
            } else if (i % 4 == 2) {
                orderupkeeps.add(new MyOrderUpkeep(2,"小保养(上门)","已完成","450","待确定","待检测"));
            } else {
                orderupkeeps.add(new MyOrderUpkeep(3,"小保养(上门)","退款中","450","2015/4/12","待检测"));
            }
        }
    }
}
