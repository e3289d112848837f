/*
 * Holds one public image count, which is zero until assigned.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 光影资讯详情接口返回信息图片总数
 */

public class InformationImageSumBean {

    public int imageSum;
}
