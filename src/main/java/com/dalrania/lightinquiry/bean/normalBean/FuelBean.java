package com.dalrania.lightinquiry.bean.normalBean;

/**
 * One fuel-card denomination on the recharge page: face value, discount (in percent, e.g. 98 is
 * shown as "98折"), the price paid for one card (face value times the discount) and the card's
 * description. isSelect marks the card chosen in the grid.
 */
public class FuelBean {
    public float faceVal;
    public int discount;
    public float price;
    public String des;
    public boolean isSelect;

    public FuelBean(String cardAmount, int discount, String des) {
        this.faceVal = Float.valueOf(cardAmount);
        this.discount = discount;
        this.price = faceVal * discount / 100f;
        this.des = des;
    }
}
