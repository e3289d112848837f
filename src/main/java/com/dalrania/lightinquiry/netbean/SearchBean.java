/*
 * Holds the search reply. Two generic PageBean pages carry the matches, one for knowledge items
 * and one for forum videos. Each page pairs the rows it carries with a count of all matches.
 */
package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.InfoModel;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import java.util.List;

/**
 * Reply of search: the matching knowledge and forums.
 */
public class SearchBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The same PageBean shape holds both result kinds, each with its own row type.
         */
        private PageBean<InfoModel> knowledge_list;
        private PageBean<VideoItemModel> forum_list;

        public PageBean<InfoModel> getKnowledge_list() {
            return knowledge_list;
        }

        public PageBean<VideoItemModel> getForum_list() {
            return forum_list;
        }
    }

    /**
     * One page of results and the number of all matches.
     */
    public static class PageBean<T> {
        private List<T> data;
        /**
         * Counts every match, not only those in data. For example, total 35 with 10 rows means 25
         * more exist beyond this page.
         */
        private int total;

        public List<T> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }
}
