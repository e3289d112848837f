/*
 * Reply of a page of articles or videos, nested as data.data. InformationBean extends this class
 * with nothing added, so both replies parse into the same DataBean shape. Every field is read-only
 * and filled by reflection from JSON keys of the same name.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of information_brand_new and information_list (InformationBean): a page of articles or videos in data.data.
 */
public class BrandDetailBean extends NetBean {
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
         * One article or video. Missing numbers read as 0 and missing strings or lists as null.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String source;
            private String knowledge_class;
            private String create_time;
            private int browse_num;
            /**
             * all_img is a list of image URLs while img is a single one, so a row can use either,
             * depending on which key the reply sends.
             */
            private List<String> all_img;
            private String img;
            private String icon;
            /**
             * all_num, like browse_num, is an int, so a missing key reads as 0 rather than null.
             */
            private int all_num;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getKnowledge_class() {
                return knowledge_class;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getBrowse_num() {
                return browse_num;
            }

            public List<String> getAll_img() {
                return all_img;
            }

            public String getImg() {
                return img;
            }

            public String getIcon() {
                return icon;
            }

            public int getAll_num() {
                return all_num;
            }
        }
    }
}
