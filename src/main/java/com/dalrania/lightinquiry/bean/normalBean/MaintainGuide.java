/*
 * Extends AdvisoryQuestion, adding only a static tag string shared by all instances.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * 保养指南
 */

public class MaintainGuide extends AdvisoryQuestion{

    public static String tag = "保养";
}
