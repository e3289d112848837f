/*
 * Maps a podcast-list result whose items sit two levels deep, under data and then data again, so a
 * caller reads getData().getData() and must check both levels for null. Each item holds ids, a
 * name, photo, speaker, category title, three counts, a star value and is_ing, all through getters
 * only.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

import java.util.List;

/**
 * Reply of api/CarApi/podcast_lists: a page of podcasts in data.data.
 */
public class HomeBokeListBean extends NetBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Wrapper for the outer data object; only its inner data list is kept here.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String user_id;
            private String name;
            private String photo;
            private String speaker;
            private String cate_title;
            private int partake_num;
            private int part_num;
            private int care_num;
            private int star;
            /**
             * An int flag, not a boolean, and an unset value reads 0, the same as an explicit 0.
             */
            private int is_ing;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getSpeaker() {
                return speaker;
            }

            public String getCate_title() {
                return cate_title;
            }

            public int getPartake_num() {
                return partake_num;
            }

            public int getPart_num() {
                return part_num;
            }

            public int getCare_num() {
                return care_num;
            }

            public int getStar() {
                return star;
            }

            public int getIs_ing() {
                return is_ing;
            }
        }
    }
}
