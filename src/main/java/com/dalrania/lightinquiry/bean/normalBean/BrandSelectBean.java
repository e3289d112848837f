/*
 * Adds an icon, an index letter and a brand id to the fields inherited from ComparatorBean.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class BrandSelectBean extends ComparatorBean {
    public String icon;
    public String letter;
    public int brandId;
}
