/*
 * Holds one car brand or series entry for display: ids, name, logo, image URL, display name, a top
 * flag and an attached Car. The constructors set only logo and name, and optionally imageurl;
 * every other field keeps its default.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.bean.Car;

public class CarInfo {
    public int id;
    public int carBrandId;
    public String name;//车品牌/车系

    public String logo;//车标

    public String imageurl;

    public String showName;

    public boolean isTop = false;//true吸顶显示

    public Car car;

    public CarInfo() {
    }

    public CarInfo(String logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public CarInfo(String logo, String name, String imageurl) {
        this.logo = logo;
        this.name = name;
        this.imageurl = imageurl;
    }

}
