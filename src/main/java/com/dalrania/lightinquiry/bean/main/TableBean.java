package com.dalrania.lightinquiry.bean.main;

/**
 * 首页版块（tab）：名称和类型。type "1" 是热点精华，"2" 是我的车款，其他是车友话题等普通版块。
 * The name is also the Hawk key under which MainCommFragment caches the tab's first page.
 */
public class TableBean {
    private String name;
    private String type;

    public TableBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
