/*
 * Maps a message-list result into a two-level list read as getData().getData(). Each message has
 * an id, a user name and picture, content, an int msg_type and a creation time held as text.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;
import java.util.List;

/**
 * Reply of api/CarApi/message_lists: a page of a podcast's messages.
 */
public class SocketMsgDiscussBean extends NetBean {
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
            private String mid;
            private String username;
            private String user_picture;
            private String msg_content;
            /**
             * An int code for the kind of message. Its values are given no meaning here, and an
             * unset value reads 0.
             */
            private int msg_type;
            /**
             * Text, unlike the long times in the notice beans.
             */
            private String create_time;

            public String getMid() {
                return mid;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_picture() {
                return user_picture;
            }

            public String getMsg_content() {
                return msg_content;
            }

            public int getMsg_type() {
                return msg_type;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
