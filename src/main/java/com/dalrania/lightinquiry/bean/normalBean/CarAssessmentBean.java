/*
 * Extends ComparatorBean with one int type field, whose two values are listed on it.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class CarAssessmentBean extends ComparatorBean {
    public int type;// 1:车系 2:车型
}
