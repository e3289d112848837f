package com.dalrania.lightinquiry.bean.normalBean;

/**
 * Function:滚动图片
 */
public class RollImage {
}
