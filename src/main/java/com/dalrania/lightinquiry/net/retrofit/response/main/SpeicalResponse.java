package com.dalrania.lightinquiry.net.retrofit.response.main;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

public class SpeicalResponse extends CommonResponse {

    public String specialDesc;
    public String specialImage;
    public String specialUrl;
    public String specialID;
}
