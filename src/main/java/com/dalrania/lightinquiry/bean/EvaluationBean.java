/*
 * Reply of a page of reviews, nested as data.data. Each item holds read-only server fields plus
 * two local flags with setters. The list screens can toggle those flags on the parsed items
 * without a new request.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import java.util.List;

/**
 * Reply of getEvaluationList / followList: a page of reviews in data.data.
 */
public class EvaluationBean extends NetBean {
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
         * One review. evaluation_type and number_play are ints and read as 0 when missing;
         * show_pic and avatar are strings and read as null.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String img_url;
            private String headline;
            private String source;
            private int evaluation_type;
            private int number_play;
            private String show_pic;
            private String avatar;
            /**
             * showEdit and select are the only fields with setters. The code sets them itself, and
             * they start false unless the JSON carries keys of the same names.
             */
            private boolean showEdit;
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

            public String getHeadline() {
                return headline;
            }

            public String getSource() {
                return source;
            }

            public int getEvaluation_type() {
                return evaluation_type;
            }

            public int getNumber_play() {
                return number_play;
            }

            public boolean isShowEdit() {
                return showEdit;
            }

            public void setShowEdit(boolean showEdit) {
                this.showEdit = showEdit;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Reads show_pic, a separate field from img_url; each is filled only from its own key.
             */
            public String getShow_pic() {
                return show_pic;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
