/*
 * Holds a car's traffic-violation record: owner id, plate, frame and engine numbers, plus
 * unprocessed count, demerit points, condition detail and fine amount. Every field is a String,
 * including the counts and amounts.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/** 违章查询-车辆信息
 * 表（t_violation_car）结构
 * userId ，前台用户id
 * car_license ，车牌号
 * car_frame，车架号
 * car_engine，引擎号
 * unprocessed_count，未处理订单数
 * peccancy_demerit，违规扣分
 * car_stats_detail，车辆状况（可能）
 * peccancy_amount，违章金额
 */
public class ViolationCar {

    public String userId;
    public String carLicense;
    public String carFrame;
    public String carEngine;
    public String nprocessedCount;
    public String peccancyDemerit;
    public String carStatsDetail;
    public String peccancyAmount;

    public ViolationCar(String userId, String carLicense, String carFrame,
                        String carEngine, String nprocessedCount,
                        String peccancyDemerit, String carStatsDetail,
                        String peccancyAmount){
        this.userId = userId;
        this.carLicense = carLicense;
        this.carFrame = carFrame;
        this.carEngine = carEngine;
        this.nprocessedCount = nprocessedCount;
        this.peccancyDemerit = peccancyDemerit;
        this.carStatsDetail = carStatsDetail;
        this.peccancyAmount = peccancyAmount;
    }

    /**
     * Short form for the identifying fields only. The count, demerit, condition and amount fields
     * stay null when built this way.
     */
    public ViolationCar(String userId, String carLicense, String carFrame,String carEngine){
        this.userId = userId;
        this.carLicense = carLicense;
        this.carFrame = carFrame;
        this.carEngine = carEngine;
    }
}
