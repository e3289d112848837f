/*
 * Groups an emission name and id with its years, each year carrying an id, name and highlight
 * flag.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.util.List;

public class EmissionSelectBean {

    public String emissionName;
    public int emissionId;
    public List<Year> years;

    public static class Year {

        public boolean isHightLight;
        public int yearId;
        public String yearName;
    }
}
