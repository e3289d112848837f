/*
 * POSTs one message ID to /userMessage/systemMessageRead. The request body class is Res, holding
 * only msgID, and the reply class Rep returns a message string and an int in data.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class OneSystemMessageReadRequest extends Net<OneSystemMessageReadRequest.Res , OneSystemMessageReadRequest.Rep> {

    public OneSystemMessageReadRequest() {
        super("/userMessage/systemMessageRead", "post");
    }
    public static class Res implements INoProguard{
        public Res(String msgID) {
            this.msgID = msgID;
        }

        public String msgID;

    }

    public static class Rep extends CommonResponse implements INoProguard{
        public String message;
        public int data;
    }
}
