package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Adds no fields and relies entirely on the inherited envelope. The sample reply carries only
 * result and message.
 */
public class SelectIsFollowBean extends NetBean {

   /* {"result":0,"message":"参数不正确"}
    */

}
