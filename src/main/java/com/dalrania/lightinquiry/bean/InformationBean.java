package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of information_list: a page of articles in data.data.
 */
public class InformationBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String title;
            private List<String> img_url;
            private String source;
            private String knowledge_class;
            private String create_time;
            private int browse_num;
            private List<String> all_img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImg_url() {
                return img_url;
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
        }
    }
}
