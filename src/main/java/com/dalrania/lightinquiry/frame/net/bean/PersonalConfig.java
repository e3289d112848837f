/*
 * Maps a config result into one DataBean with a content text and a version number held as a
 * String. Comparing versions therefore needs parsing first; as text, "1.10" sorts before "1.9".
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Reply of api/CarApi/getPersonal_Config: the app version text.
 */
public class PersonalConfig extends NetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String version_num;

        public String getContent() {
            return content;
        }

        public String getVersion_num() {
            return version_num;
        }
    }
}
