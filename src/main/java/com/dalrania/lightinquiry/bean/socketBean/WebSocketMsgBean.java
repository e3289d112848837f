/*
 * Data holder for a message that arrives over a web socket, read by Gson into either a single msg
 * or a msg_list batch, on top of what WebSocketCallBackBean carries. Each MsgBean holds one
 * message's content, sender fields, type, creation time, up count and up status. Plain getters and
 * setters expose every field; nothing is validated or derived.
 */
package com.dalrania.lightinquiry.bean.socketBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WebSocketMsgBean extends WebSocketCallBackBean {

    /**
     * Set when the payload carries one message; Gson leaves this null when the msg key is absent,
     * for example when only msg_list is sent.
     */
    private MsgBean msg;
    private List<MsgBean> msg_list;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public List<MsgBean> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<MsgBean> msg_list) {
        this.msg_list = msg_list;
    }

    /**
     * Implements Serializable so a message can be written with Java serialization; every field is
     * a String, long or int, and all of these serialize.
     */
    public static class MsgBean implements Serializable{

        private String msg_content;
        private String user_id;
        private String msg_type;
        /**
         * Kept as a String rather than a boolean, so comparisons must use the exact text found in
         * the payload.
         */
        private String is_speaker;
        private String mid;
        /**
         * A primitive long, so a missing create_time reads as 0 rather than null.
         */
        private long create_time;
        private String username;
        private String user_picture;
        private String appellation;
        private String temp;
        /**
         * Read from the JSON key type; the Java name typeX differs from the key, so the getter and
         * setter use typeX.
         */
        @SerializedName("type")
        private String typeX;
        /**
         * Read from the JSON key podcast_id into podcast_idX.
         */
        @SerializedName("podcast_id")
        private String podcast_idX;
        /**
         * up_num and up_status are ints and default to 0 when they are absent from the JSON.
         */
        private int up_num;
        private int up_status;

        public int getUp_status() {
            return up_status;
        }

        public void setUp_status(int up_status) {
            this.up_status = up_status;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getPodcast_idX() {
            return podcast_idX;
        }

        public void setPodcast_idX(String podcast_idX) {
            this.podcast_idX = podcast_idX;
        }

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUser_picture() {
            return user_picture;
        }

        public void setUser_picture(String user_picture) {
            this.user_picture = user_picture;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }


        public String getIs_speaker() {
            return is_speaker;
        }

        public void setIs_speaker(String is_speaker) {
            this.is_speaker = is_speaker;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
