/*
 * Holds the browsing-history reply. A page of items sits two levels deep: the envelope's data
 * object holds a list that is also named data, and each item carries the content's id, title,
 * image, source and counts.
 */
package com.dalrania.lightinquiry.netbean;

import java.util.List;

/**
 * Reply of browseList: a page of the user's browsing history.
 */
public class BrowaeNetBean extends NetBean {
    /**
     * Null when the reply carries no data, so callers check it before reading the list.
     */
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
         * One history entry. Only select can be changed after parsing.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String img_url;
            private String source;
            /**
             * The publish time is kept as text, in whatever form the reply gives it.
             */
            private String publish_when;
            private String knowledge_class_name;
            private int attend_num;
            private int column_type;
            /**
             * Starts false unless the reply sets it. The setter lets a list screen mark entries
             * for a batch action.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSource() {
                return source;
            }

            public String getPublish_when() {
                return publish_when;
            }

            public String getKnowledge_class_name() {
                return knowledge_class_name;
            }

            public int getAttend_num() {
                return attend_num;
            }

            public int getColumn_type() {
                return column_type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
