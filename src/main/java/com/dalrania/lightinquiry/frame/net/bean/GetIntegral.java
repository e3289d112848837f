/*
 * Response bean for a user's points and balance. The Integral field keeps the capitalised key seen
 * in the sample reply. The balance is a String, so a value such as "0.00" keeps its two decimal
 * places.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

public class GetIntegral extends NetBean {

    /**
     * Integral : 86
     * balance : 0.00
     */

    private int Integral;
    private String balance;

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int Integral) {
        this.Integral = Integral;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
