/*
 * Carries a head image URL as a string, unlike PhotoHeadFile2Event's File.
 */
package com.dalrania.lightinquiry.ui.event;

/**
 * 头像文件上传，自定义事件
 */
public class PhotoHeadFileEvent {
    public String headUrl;

    public PhotoHeadFileEvent(String headUrl) {
        this.headUrl = headUrl;
    }
}
