/*
 * Reply of a page of car brands, nested as data.data; the fields have no setters and are filled by
 * reflection from the JSON keys.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of brand: a page of car brands in data.data.
 */
public class BrandBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Holds the list itself; a reply without it leaves getData() null, so both levels need a null
     * check.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String logo;
            private String img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
