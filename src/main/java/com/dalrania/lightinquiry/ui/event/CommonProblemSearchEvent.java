/*
 * Event carrying an ArrayList of CommonProblemSearchGuide items in bean, stored by reference from
 * the constructor.
 */
package com.dalrania.lightinquiry.ui.event;

import com.dalrania.lightinquiry.bean.normalBean.CommonProblemSearchGuide;

import java.util.ArrayList;

public class CommonProblemSearchEvent {
    public ArrayList<CommonProblemSearchGuide> bean;

    public CommonProblemSearchEvent(ArrayList<CommonProblemSearchGuide> bean) {
        this.bean = bean;
    }
}
