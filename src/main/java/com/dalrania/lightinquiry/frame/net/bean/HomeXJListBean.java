/*
 * Maps a video-list result with items under data and then data again, so callers go through
 * getData().getData() and check both levels for null. Each item holds an id, title, name, icon, a
 * long create_time and two counts.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

import java.util.List;

/**
 * Reply of the video ("XJ") lists: a page of videos in data.data.
 */
public class HomeXJListBean extends NetBean {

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
            private String id;
            private String title;
            private String name;
            private String icon;
            private long create_time;
            private int part_num;
            /**
             * Public, unlike every other field here, so code can read or write it directly as well
             * as through getPartake_num.
             */
            public int partake_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getPart_num() {
                return part_num;
            }

            public int getPartake_num() {
                return partake_num;
            }
        }
    }
}
