package com.dalrania.lightinquiry.bean;

/**
 * A common question for the search box of the common-question list: its name, the first letter of
 * its pinyin (header), the first letters of every character (allHeader) and its whole pinyin.
 */
public class Question {
    public String name;
    public String header;
    public String allHeader;
    public String pinying;

    public Question(String name, String header, String allHeader, String pinying) {
        this.name = name;
        this.header = header;
        this.allHeader = allHeader;
        this.pinying = pinying;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getAllHeader() {
        return allHeader;
    }

    public String getPinying() {
        return pinying;
    }
}
