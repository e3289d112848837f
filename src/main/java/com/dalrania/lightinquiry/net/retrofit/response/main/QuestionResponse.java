package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class QuestionResponse extends CommonResponse {

    public String questionContent;
    public String answerCount;
    public String questionImage;
    public String answerContent;
    public String nickName;
    public String createTime;
    public String questionID;
    public List<String> headImgUrl;
}
