/*
 * Maps a login result into a list of user DataBean records with an id, name, photo, mobile,
 * points, balance, address, open id, speaker flag, sex and grade. Only username, photo, mobile,
 * address and sex have setters, so those can be changed on a stored user object while the rest
 * stay as parsed.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

import java.util.List;

/**
 * Reply of api/CarApi/Login: the user (the first of data), kept in Hawk under "user_msg".
 */
public class LoginBean extends NetBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String username;
        private String photo;
        private String mobile;
        /**
         * Points and balance are Strings, so arithmetic needs parsing first.
         */
        private String integral;
        private String balance;
        private String address;
        private String open_id;
        /**
         * is_speaker and sex are ints, and unset values read 0.
         */
        private int is_speaker;
        private int sex;
        /**
         * Public with no getter or setter, so code reads and writes grade directly on the object.
         */
        public int grade;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIntegral() {
            return integral;
        }

        public String getBalance() {
            return balance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOpen_id() {
            return open_id;
        }

        public int getIs_speaker() {
            return is_speaker;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
