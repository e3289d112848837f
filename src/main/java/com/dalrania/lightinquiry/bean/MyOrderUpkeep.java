/*
 * Order entry holding a numeric state code and display strings. A static initializer fills a
 * shared, mutable list with five sample orders the first time the class is used.
 */
package com.dalrania.lightinquiry.bean;

import java.util.ArrayList;

/**
 * 我的保养订单
 */
public class MyOrderUpkeep {

    public int state;
    public String typestr;
    public String statestr;
    public String money;
    public String time;
    public String detection;

    public MyOrderUpkeep(int state, String typestr, String statestr,
                         String money, String time, String detection) {
        this.state = state;
        this.typestr = typestr;
        this.statestr = statestr;
        this.money = money;
        this.time = time;
        this.detection = detection;
    }

    public static ArrayList<MyOrderUpkeep> orderupkeeps = new ArrayList<>();

    static {
        for (int i = 0; i < 5; i++) {
            // The index modulo 4 sets the state code: remainders 0, 1 and 2 give codes 0, 1 and 2,
            // and remainder 3 falls to the else branch and gives 3. With five items, i = 4 has
            // remainder 0, so the states run 0, 1, 2, 3, 0, and only the state-3 order gets a real
            // time string.
            if (i % 4 == 0) {
                orderupkeeps.add(new MyOrderUpkeep(0, "小保养(上门)", "待保养", "450", "待确定", "待检测"));
            } else if (i % 4 == 1) {
                orderupkeeps.add(new MyOrderUpkeep(1, "小保养(上门)", "待付款", "450", "待确定", "待检测"));
            } else if (i % 4 == 2) {
                orderupkeeps.add(new MyOrderUpkeep(2, "小保养(上门)", "已完成", "450", "待确定", "待检测"));
            } else {
                orderupkeeps.add(new MyOrderUpkeep(3, "小保养(上门)", "退款中", "450", "2015/4/12", "待检测"));
            }
        }


    }
}
