/*
 * Base holding topc and name, inherited by CarValuationRecordBean and CitySelectBean.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class ComparatorBean {
    public String topc;
    public String name;
}
