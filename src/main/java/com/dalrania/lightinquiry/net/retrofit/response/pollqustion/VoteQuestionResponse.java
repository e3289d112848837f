package com.dalrania.lightinquiry.net.retrofit.response.pollqustion;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

public class VoteQuestionResponse extends CommonResponse {

    public String data;
    public String message;
}
