/*
 * Holds one poll option as public fields: its display text, a float percent value and an integer
 * id, with a full constructor and an empty one.
 */
package com.dalrania.lightinquiry.bean.main;

public class PollOptionBean {
    public String text;
    public float percent;
    public int id;

    public PollOptionBean(String text, float percent, int id) {
        this.text = text;
        this.percent = percent;
        this.id = id;
    }

    public PollOptionBean() {
    }
}
