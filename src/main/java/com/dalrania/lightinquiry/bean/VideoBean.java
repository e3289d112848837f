/*
 * Reply of a page of videos, nested as data.data, whose items are the shared VideoItemModel type
 * rather than a nested class.
 */
package com.dalrania.lightinquiry.bean;

import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import java.util.List;

/**
 * Reply of forum_lists: a page of videos in data.data.
 */
public class VideoBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<VideoItemModel> data;

        public List<VideoItemModel> getData() {
            return data;
        }
    }
}
