/*
 * Pairs a brand id with a query string; the constructor takes the id first.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 在输入品牌得时候，选择某个自动补充的文字，通知下边的执行查询操作。
 */


public class OnQueryListFrgsRefrshEvent {

    public int BrandId;
    public String QueryString;

    public OnQueryListFrgsRefrshEvent(int brandId ,String queryString ) {
        this.BrandId = brandId;
        this.QueryString = queryString;

    }
}
