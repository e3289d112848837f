/*
 * Describes a car by brand, origin, model, series and year, each as an ID with a name, plus an
 * image URL and the owning carID and userID. Outside this class, instances are created through
 * createDefaultCarBean, since the constructor is private.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class DefaultCarBean {
    private DefaultCarBean(int carID, int userID, int carBrandID, int carOriginID, int carModelID, int carSerieID, int carYearID, String carBrandName, String carOriginName, String carModelName, String carSerieName, String carYearName, String imageUrl) {
        this.carID = carID;
        this.userID = userID;
        this.carBrandID = carBrandID;
        this.carOriginID = carOriginID;
        this.carModelID = carModelID;
        this.carSerieID = carSerieID;
        this.carYearID = carYearID;
        this.carBrandName = carBrandName;
        this.carOriginName = carOriginName;
        this.carModelName = carModelName;
        this.carSerieName = carSerieName;
        this.carYearName = carYearName;
        this.imageUrl = imageUrl;
    }

    /**
     * Passes its thirteen arguments straight through in the same order; several ints and strings
     * sit side by side, so swapping, say, carModelID and carSerieID still compiles and goes
     * unnoticed.
     */
    public static DefaultCarBean createDefaultCarBean(int carID, int userID, int carBrandID, int carOriginID, int carModelID, int carSerieID, int carYearID, String carBrandName, String carOriginName, String carModelName, String carSerieName, String carYearName, String imageUrl) {
        return new DefaultCarBean(carID, userID,  carBrandID,  carOriginID,  carModelID,  carSerieID,  carYearID, carBrandName,  carOriginName,  carModelName,  carSerieName,  carYearName,  imageUrl);
    }

    public int carID;
    public int userID;
    /**
     * Neither year bound is set by the factory; both stay null until assigned directly.
     */
    public String max_reg_year;
    public String min_reg_year;

    public int carSerieID;

    public int carOriginID;

    public int carBrandID;

    public String carModelName;

    public int carModelID;

    public String carOriginName;

    public String carBrandName;

    public String carSerieName;

    public String carYearName;

    public int carYearID;

    public String imageUrl;
}
