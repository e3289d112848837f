/*
 * Reply for the home carousel: CommonResponse plus message and a list of poster entries. Each
 * entry has an ID, select type, name, description, image, target link, click-count flag,
 * subheading, creation time and share link.
 */
package com.dalrania.lightinquiry.net.retrofit.response;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

/**
 * 车专家首页轮播列表数据
 */
public class HomeListSliderResponse extends CommonResponse {

    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public int posterID;
        public int selectType;
        public String posterName;
        public String posterDesc;
        public String posterImage;
        public String posterGotoUrl;
        public int posterClickCountFlag;
        public String posterSubheading;
        public String createTime;
        public String posterSharedLink;
    }
}
