package com.dalrania.lightinquiry.netbean.model;

/**
 * The user of the sibling screens.
 */
public class Usermodle {
    private String id;
    private String username;
    private String photo;
    private String mobile;
    private String integral;
    private String address;
    private String open_id;
    private int sex;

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
}
