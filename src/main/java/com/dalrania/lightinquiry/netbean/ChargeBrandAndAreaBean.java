/*
 * Holds the charging filter reply: a flat list of areas and the pile brands. The two are wrapped
 * differently: area is a list directly under data, while brand is an object whose own data field
 * holds the list.
 */
package com.dalrania.lightinquiry.netbean;

import java.util.List;

/**
 * Reply of the charging filters: the areas and the pile brands.
 */
public class ChargeBrandAndAreaBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<AreaBean> area;
        /**
         * An object, not a list, so the brands are reached through brand.getData().
         */
        private BrandBean brand;

        public List<AreaBean> getArea() {
            return area;
        }

        public BrandBean getBrand() {
            return brand;
        }

        /**
         * One area. Unlike the brand entries it has setters, so callers can create or change
         * entries after parsing.
         */
        public static class AreaBean {
            private int id;
            /**
             * Kept as an int, like id; an unset int reads as 0.
             */
            private int pid;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class BrandBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One brand, read-only: an id and a display name.
             */
            public static class DataBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
