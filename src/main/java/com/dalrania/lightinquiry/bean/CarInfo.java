/*
 * Plain holder for a car entry with display fields, ids and a linked Car object. The constructors
 * set only logo, name and optionally imageurl, and isTop starts false.
 */
package com.dalrania.lightinquiry.bean;

public class CarInfo {

    public String logo;
    public String name;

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

    public String showName;

    public boolean isTop = false;

    public String imageurl;

    public int id;

    public int carBrandId;

    public Car car;


}
