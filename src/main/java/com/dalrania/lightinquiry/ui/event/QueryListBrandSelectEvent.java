/*
 * Pairs a brand name with its id; the constructor takes the name first, the reverse of
 * OnQueryListFrgsRefrshEvent.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 在输入品牌得时候，选择某个自动补充的文字，通知下边的执行查询操作。
 */


public class QueryListBrandSelectEvent {

    public int BrandId;
    public String BrandName;


    public QueryListBrandSelectEvent(String brandName ,int brandId) {
        this.BrandName = brandName;
        this.BrandId = brandId;
    }
}
