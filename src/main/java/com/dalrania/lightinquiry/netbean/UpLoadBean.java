package com.dalrania.lightinquiry.netbean;

/**
 * Reply of the file upload: error 0 and the url of the file.
 */
public class UpLoadBean {
    private int error;
    private String message;
    private String url;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
