/*
 * Submits a reply to a question at Config.HOST plus /answer/addAnswer without a method string. Req
 * carries the content, IDs and speech fields, and Res holds only a message.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class AppendAskRequest extends Net<AppendAskRequest.Req, AppendAskRequest.Res> {
    public AppendAskRequest() {
        super(Config.HOST + "/answer/addAnswer");
    }

    public static class Req extends CommonResponse implements INoProguard {
        public String questionID;
        // 回复内容
        public String answerContent;
        // 回复内容类型
        public String contentType;
        public String expertID;
        public String userID;
        // 消息类型标示：1、文字，2、图片
        public String messageType = "1";
        public int speechLength;
        public String speechUrl;
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;
    }
}
