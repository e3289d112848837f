/*
 * Holds either a five-field record or a car number, money and score record; each constructor fills
 * only its own set, leaving the other fields null.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class Endorsement {
    public String title;
    public String content;
    public String score;
    public String money;
    public String time;

    /**
     * Set only by the three-argument constructor, separate from money and score.
     */
    public String mMoney;
    public String mScore;

    public String mCarNumber;

    public Endorsement(String title, String content, String score, String money, String time) {
        this.title = title;
        this.content = content;
        this.score = score;
        this.money = money;
        this.time = time;

    }

    public Endorsement(String mCarNumber, String mMoney, String mScore) {
        this.mCarNumber = mCarNumber;
        this.mMoney = mMoney;
        this.mScore = mScore;
    }
}
