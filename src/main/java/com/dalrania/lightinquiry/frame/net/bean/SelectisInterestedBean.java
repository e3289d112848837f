package com.dalrania.lightinquiry.frame.net.bean;

import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * Adds no fields. In both sample replies result is 0, so only the message text tells the collected
 * case from the other.
 */
public class SelectisInterestedBean extends NetBean {

   /* {"result":0,"message":" 已经收藏"}//  收藏了
    {"result":0,"message":"没有收藏"}
    */

}
