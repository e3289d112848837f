/*
 * Describes one entry whose content comes from a URL string, an int value or a file, along with
 * its upload state, position and an optional base64 payload. urlType is meant to hold URL, URLint
 * or FILE, but no code here checks that.
 */
package com.dalrania.lightinquiry.bean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdvisoryAsk implements Serializable{

    /**
     * With source retention this marker exists only for compile-time use and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
    public String url;
    public int urlint;
    public boolean isUpload;
    public boolean isLast;
    public String uploadPath;
    public int position;
    public String base64String;

    public int urlType;
    public static final int URL = 1;
    public static final int URLint = 2;
    public static final int FILE = 0;

    public AdvisoryAsk(String url) {
        this.url = url;
    }

    public AdvisoryAsk(String url, boolean isLast) {
        this.url = url;
        this.isLast = isLast;
    }

    public AdvisoryAsk() {
    }
}
