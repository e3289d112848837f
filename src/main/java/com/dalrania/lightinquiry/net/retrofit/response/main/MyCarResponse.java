package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class MyCarResponse extends CommonResponse {

    public DataEntity data;
    public String message;

    public static class DataEntity {

        public QuestionEntity question;

        public static class QuestionEntity {

            public int dataTotal;
            public int pageNo;
            public int pageSize;
            public int showPageNum;
            public int startOfPage;
            public int pageNumStart;
            public int pageNumEnd;
            public boolean prevPage;
            public int pageTotal;
            public boolean nextPage;
            public List<PageDataEntity> pageData;

            public static class PageDataEntity {

                public String answerContent;
                public String car;
                public String createTime;
                public String nickName;
                public String questionContent;
                public int answerCount;
                public String questionImage;
                public String questionID;
                public int applaudCount;
                public boolean isCollect;
                public List<String> headImgUrl;

                public String gender;
                public String avatarUrl;
                public String show;

            }
        }

        public String car;
    }
}
