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
        private List<InfoModel> knowledge_list;
        private List<VideoItemModel> forum_list;

        public List<InfoModel> getKnowledge_list() {
            return knowledge_list;
        }

        public List<VideoItemModel> getForum_list() {
            return forum_list;
        }
    }
}
