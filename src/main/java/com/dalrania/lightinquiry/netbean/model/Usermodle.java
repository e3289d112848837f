/*
 * Holds the user record that the registration reply returns. id and open_id can only be read. The
 * profile fields and the password have setters, so a screen can update the object in place after
 * an edit.
 */
package com.dalrania.lightinquiry.netbean.model;

/**
 * The user of the sibling screens.
 */
public class Usermodle {
    /**
     * The id is text, not a number.
     */
    private String id;
    private String username;
    private String photo;
    private String mobile;
    private String integral;
    private String address;
    private String open_id;
    /**
     * An int code; its values are not set by this class.
     */
    private int sex;
    private String grade;
    private String password;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAddress() {
        return address;
    }

    public String getOpen_id() {
        return open_id;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The setters start here. None exist for id or open_id, so those keep the values the object
     * was built with.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
