/*
 * Upload reply bean holding an error code, a message and the stored file's url. The sample url is
 * a server path beginning with /uploads, not a full address.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

public class UploadImageBean extends NetBean {


    /**
     * error : 1
     * message :
     * url : /uploads/avatar/20160730/a7dfb5f95b65e9fd6ba6419f96e58826.jpg
     */

    public int error;
    public String message;
    public String url;
}
