/*
 * Reply for home content: CommonResponse plus message and a list of sections. Each section has a
 * type number and a resultList holding a title, a car type, a more value and question entries.
 * Each question entry carries author details, a message count and a status.
 */
package com.dalrania.lightinquiry.net.retrofit.response;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

/**
 * 车专家首页内容
 */
public class HomeListContentResponse extends CommonResponse {

    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public int type;
        public ResultListEntity resultList;

        public static class ResultListEntity {

            public String title;
            public String carType;
            public String more;
            public List<QuestionListEntity> questionList;

            public static class QuestionListEntity {

                public boolean isTitle;
                public int questionID;
                public String questionTitle;
                public String createTime;
                public int msgCount;
                public int gender;
                public String avatarUrl;
                public String nickName;
                public String tagID;
                public String stdName;
                public int questionStatus;
            }
        }
    }
}
