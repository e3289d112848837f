/*
 * Filled through one of two separate sets of fields. The five-argument constructor sets title,
 * content, score, money and time. The three-argument one sets only mCarNumber, mMoney and mScore,
 * and leaves all the rest null.
 */
package com.dalrania.lightinquiry.bean;

public class Endorsement {

    public String title;
    public String content;
    public String score;
    public String money;
    public String time;
    public String mCarNumber;
    public String mMoney;//fine
    public String mScore;


    public Endorsement(String title, String content, String score, String money, String time) {
        this.title = title;
        this.content = content;
        this.score = score;
        this.money = money;
        this.time = time;
    }

    public Endorsement(String carNumber, String fine, String score) {
        this.mCarNumber = carNumber;
        this.mMoney = fine;
        this.mScore = score;
    }

}
