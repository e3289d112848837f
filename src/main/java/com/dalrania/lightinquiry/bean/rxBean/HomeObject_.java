package com.dalrania.lightinquiry.bean.rxBean;

import com.dalrania.lightinquiry.bean.banner.BannerBean;
import com.dalrania.lightinquiry.bean.main.TableBean;

import java.util.List;

public class HomeObject_ {

    /**
     * unReadMsgCount : int     未读消息数量
     * questionCount : string   问题数量（文本形式-超过9999 的情况返回 10000+）
     * unReadSysMsgCount : int  未读系统消息数量
     * unReadUserMsgCount : int 未读用户消息数量
     * bannerList : [Banner]    Banner列表
     * Banner{"title":"string","desc":"string","img":"string"}
     * title : 标题
     * desc : 标题描述
     * img : 图片地址
     * tables : [TableBean]    版块列表 ()
     * Table{"title":"string","desc":"string","img":"string","goURL":"string"}
     * title : 版块名称
     * desc : 版块描述
     * img : 版块图片地址
     * goURL : 跳转地址(html)
     */


    public int unReadMsgCount;

    /**
     * A String, not an int, because past 9999 the count arrives as the text "10000+".
     */
    public String questionCount;

    public int unReadSysMsgCount;
    /**
     * The two unread counts are kept apart from the total in `unReadMsgCount`.
     */
    public int unReadUserMsgCount;


    public List<BannerBean> bannerList;
    public List<TableBean> tables;

}
