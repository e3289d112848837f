/*
 * Serializable value of one car: brand, model and series, each as an id and a name, plus the car's
 * own id. All seven fields are ints or Strings, so the object serializes whole; any field added
 * later must be serializable too.
 */
package com.dalrania.lightinquiry.bean;

import java.io.Serializable;

/**
 * 一辆车：品牌、车型、车系（由 Intent 传给选车、改车页面）
 */
public class Car implements Serializable {
    /**
     * Public and mutable, so a screen that receives the car can edit it directly.
     */
    public int id;
    public int brandId;
    public String brandName;
    public int modelId;
    public String modelName;
    public int seriesId;
    public String seriesName;

    public Car(int id, int brandId, String brandName, int modelId, String modelName, int seriesId, String seriesName) {
        this.id = id;
        this.brandId = brandId;
        this.brandName = brandName;
        this.modelId = modelId;
        this.modelName = modelName;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }
}
