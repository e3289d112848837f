/*
 * Reuses AdvisoryQuestion's fields; its own static tag hides the parent's and leaves the parent's
 * sample titles unchanged.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 类描述：保养问题
 */
public class MaintainGuide extends AdvisoryQuestion {

    public static String tag = "保养";

}
