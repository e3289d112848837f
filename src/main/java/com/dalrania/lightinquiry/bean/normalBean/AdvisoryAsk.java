/*
 * Describes one attachment item: position, a string or int source, whether it is the last item,
 * urlType, upload path and status, and base64 content. It is Serializable, so it can be passed in
 * serialized form.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdvisoryAsk implements Serializable {
    public static final int FILE = 0;
    public static final int URL = 1;
    public static final int URLint = 2;

    /**
     * A marker with no elements kept only in source; nothing in this class is annotated with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    public int position;
    public String url;
    public int urlint;
    public boolean isLast;
    /**
     * Defaults to 0, the same value as FILE.
     */
    public int urlType;
    public String uploadPath;//上传阿里云后返回的filepath
    public boolean isUpload;//选择的文件是否已经上传
    public String base64String;

    public AdvisoryAsk(String data) {
        this.url = data;
    }

    public  AdvisoryAsk(String data, boolean isLast) {
        this.url = data;
        this.isLast = isLast;
    }

    public AdvisoryAsk() {

    }
}
