/*
 * Holds an icon URL and a name. The no-arg constructor leaves both null.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class SortBean {
    public String iconUrl;
    public String name;
    public SortBean(){}
    public SortBean(String iconUrl,String name){
        this.iconUrl = iconUrl;
        this.name = name;
    }
}
