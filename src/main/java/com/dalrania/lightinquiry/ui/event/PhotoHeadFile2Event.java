/*
 * Holds a File reference, unlike PhotoHeadFileEvent, which holds a headUrl string.
 */
package com.dalrania.lightinquiry.ui.event;

import java.io.File;

/**
 * 头像文件上传，自定义事件
 */
public class PhotoHeadFile2Event {
    public File file;

    public PhotoHeadFile2Event(File file) {
        this.file = file;
    }
}
