/*
 * Event carrying an ArrayList of CommonProblemGuide beans, stored by reference from the
 * constructor.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.CommonProblemGuide;

import java.util.ArrayList;

public class CommonProblemEvent {
    public ArrayList<CommonProblemGuide> beans;

    public CommonProblemEvent(ArrayList<CommonProblemGuide> beans) {
        this.beans = beans;
    }
}
