/*
 * Holds one car valuation record, filled field by field from a response DataEntity or left at
 * defaults by the no-arg constructor.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.response.car300.CarAssessmentRecordResponse;

public class CarValuationRecordBean extends ComparatorBean {

    public String detailUrl;
    public String city;
    public String createTime;
    public String dealerPrice;
    public String mile;
    public int recordID;
    public String regDate;
    public String remark;
    public String title;
    public int userID;

    public CarValuationRecordBean() {
    }

    /**
     * Copies ten fields straight across; the inherited topc and name are not set here and stay
     * null, and a field added to DataEntity is not carried over unless it is copied here too.
     */
    public CarValuationRecordBean(CarAssessmentRecordResponse.DataEntity dataEntity) {
        this.city = dataEntity.city;
        this.createTime = dataEntity.createTime;
        this.dealerPrice = dataEntity.dealerPrice;
        this.mile = dataEntity.mile;
        this.recordID = dataEntity.recordID;
        this.regDate = dataEntity.regDate;
        this.remark = dataEntity.remark;
        this.title = dataEntity.title;
        this.userID = dataEntity.userID;
        this.detailUrl = dataEntity.detailUrl;
    }
}
