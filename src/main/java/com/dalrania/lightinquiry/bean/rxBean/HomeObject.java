package com.dalrania.lightinquiry.bean.rxBean;

import java.util.List;

public class HomeObject {


    /**
     * Item kinds run consecutively from 0: CONTENT 0, HEAD 1, AD 2.
     */
    public static final int CONTENT = 0;
    public static final int HEAD = 1;
    public static final int AD = 2;


    /**
     * title : string     标题
     * content : string   发布内容
     * headUrl : string   用户头像图片url地址
     * nickName : string  呢称
     * commonCount : int  评论数量
     * questionID : int           问题编号
     * isHasAdopt : boolean    是否有采纳的回答
     * imgUrlList : ["string"] 图片URL
     * carBrandName : string 发表时车辆品牌名称
     * time : string        发表时间
     * tag                  标签
     * imgGoUrl             跳转图片url
     */

    public int type;

    //常规属性
    public int id;
    public String title;
    public boolean isFirstItem;

    public String content;
    public String headUrl;
    public String nickName;
    public int commonCount;
    public int questionID;
    public int gender;

    public String userID;
    public String carBrandName;
    public String time;
    public String tag;//发布问题的标签分类


    /**
     * Entries are ImageBean objects, not the bare strings listed in the field notes above.
     */
    public List<ImageBean> imgUrlList;


    /*-------*///自定义属性-是否问题精选的标题
    public boolean isHasAdopt;
    public boolean isTitle;
    public String topMoreUrl;

    /**
     * One image entry. Besides the address, it carries a title, the target in `imgGoUrl`, sharing
     * text and a click-statistics flag.
     */
    public static class ImageBean {
        public String imgTitle;
        public String imgDescription;
        public String imgUrl;
        public int imgId;
        public String imgGoUrl;
        public String posterSubheading;
        public String posterSharedLink;
        public int selectType;
        public boolean isNeedStatisticClick;
    }
}
