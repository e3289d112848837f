/*
 * Maps a materials result into one DataBean holding a matter list of url and sort pairs, read as
 * getData().getMatter(). Either level may be null, so both need a check.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/Carapi/matter_select: the podcast's materials.
 */
public class MaterialBean extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MatterBean> matter;

        public List<MatterBean> getMatter() {
            return matter;
        }

        public static class MatterBean {
            private String url;
            /**
             * sort is a String, so ordering by it is textual unless parsed; for example, "10"
             * sorts before "2".
             */
            private String sort;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
