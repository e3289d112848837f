/*
 * Plain pair of a car brand's id and name, set once by the constructor.
 */
package com.dalrania.lightinquiry.bean;

/**
 * 汽车品牌：id 与名称（品牌选择页按名称找回 id）。
 */
public class Brand {
    public int id;
    public String name;

    public Brand(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
