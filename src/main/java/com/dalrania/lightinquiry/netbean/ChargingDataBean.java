/*
 * Holds the reply for charging piles near a place. The envelope's data object holds a page of
 * piles in its own data list. Each pile carries its name, address, description, coordinates,
 * distance and image.
 */
package com.dalrania.lightinquiry.netbean;

import java.util.List;

/**
 * Reply of the charging piles near a place, a page in data.data.
 */
public class ChargingDataBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One pile. All its fields are read-only.
         */
        public static class DataBean {
            private int id;
            private String name;
            private String addr;
            private String desc;
            private String m_name;
            /**
             * Both coordinates are strings, so they must be parsed before any numeric use, such as
             * placing a map marker.
             */
            private String latitude;
            private String longitude;
            /**
             * The only floating-point field. Its unit is not set by this class.
             */
            private double distence;
            private String img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddr() {
                return addr;
            }

            public String getDesc() {
                return desc;
            }

            public String getM_name() {
                return m_name;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public double getDistence() {
                return distence;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
