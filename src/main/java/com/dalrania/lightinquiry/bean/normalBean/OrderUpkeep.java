/*
 * Holds maintenance-order list rows with the same display fields as the numbered variant, except
 * that status is only a display string with no numeric state. The static initializer fills the
 * shared list with five sample rows when the class loads.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.ArrayList;

/**
 * Function:我的订单-保养页面
 */
public class OrderUpkeep {
    public static ArrayList<OrderUpkeep> orderupkeeps = new ArrayList<OrderUpkeep>();
    public String typestr;
    public String state;
    public String money;
    public String time;
    public String detection;
    public OrderUpkeep(String typestr,String state,String money,String time,String detection){
        this.typestr = typestr;
        this.state = state;
        this.money = money;
        this.time = time;
        this.detection = detection;
    }
    //假数据
    static {
        // With i from 0 to 4, i % 4 yields 0, 1, 2, 3, 0. The pending-maintenance row is added
        // twice and the last branch runs once.
        for (int i = 0; i <5; i++) {
            if (i % 4 == 0) {
                orderupkeeps.add(new OrderUpkeep("小保养(上门)","待保养","450","待确定","待检测"));
            } else if (i % 4 == 1) {
                orderupkeeps.add(new OrderUpkeep("小保养(上门)","待付款","450","待确定","待检测"));
            } else if (i % 4 == 2) {
                orderupkeeps.add(new OrderUpkeep("小保养(上门)","已完成","450","待确定","待检测"));
            } else {
                orderupkeeps.add(new OrderUpkeep("小保养(上门)","退款中","450","2015/4/12","待检测"));
            }
        }
    }
}
