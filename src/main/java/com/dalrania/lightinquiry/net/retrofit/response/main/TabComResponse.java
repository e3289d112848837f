package com.dalrania.lightinquiry.net.retrofit.response.main;

public class TabComResponse extends MyCarResponse {
}
