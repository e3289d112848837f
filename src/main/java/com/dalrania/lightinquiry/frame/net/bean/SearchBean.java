/*
 * Maps a search result into one DataBean whose forum list holds an id, title, icon and join count
 * for each entry, read as getData().getForum().
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/search: the matching forums.
 */
public class SearchBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only the forum list is kept. getData() or getForum() can return null, so check both
         * before iterating.
         */
        private List<ForumBean> forum;

        public List<ForumBean> getForum() {
            return forum;
        }

        public static class ForumBean {
            private String id;
            private String title;
            private String icon;
            /**
             * An int, so an unset value reads 0.
             */
            private int join_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public int getJoin_num() {
                return join_num;
            }
        }
    }
}
