package com.dalrania.lightinquiry.ui.emchat.utils;

import com.easemob.util.PathUtil;

import java.io.File;

/**
 * Where a chat picture and its thumbnail are kept: the image folder, by the file name of the url.
 */
public class ImageUtils {

    public static String getImagePath(String remoteUrl) {
        String name = remoteUrl == null ? "" : remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
        return new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
    }

    public static String getThumbnailImagePath(String url) {
        String name = url == null ? "" : url.substring(url.lastIndexOf("/") + 1);
        return new File(PathUtil.getInstance().getImagePath(), "th" + name).getAbsolutePath();
    }
}
