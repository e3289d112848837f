/*
 * City entry with ID, plate code and letter, plus inherited topc and name.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class CitySelectBean extends ComparatorBean {
    public int cityID;
    public String licensePlateCode;
    public String provid;
    public String letter;
}
