/*
 * Holds one message of a question conversation: question, user and expert ids, time, content,
 * avatar, sender type, adoption and assessment flags, voice length, display type, and expert
 * details typed by AskConsaversionRequest_v143's response entity.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.request.AskConsaversionRequest_v143;

public class AskConversation {
    public String questionId;

    public String userId;
    public String expertId;

    public String time;
    public String content;
    public String userHeadUrl;
    public int conversationType;
    public int isAdopt;
    public boolean isAssess;
    public int speechLength;
    public int currentType;
    public AskConsaversionRequest_v143.Res.DataEntity.AssessExpertDetailEntity expertDetail;

    /**
     * Values that conversationType can hold; 99 lies far outside the others.
     */
    public static final int CONVERSATION_TYPE_EXPERT = 0;
    public static final int CONVERSATION_TYPE_CAR_USER = 1;
    public static final int CONVERSATION_TYPE_OTHER = 99;

    /**
     * Seven distinct item kinds from 1 to 7, covering text, image and voice in send and receive
     * forms plus ADOPT_MESSAGE; currentType is an int that can hold them.
     */
    public static final int Txt_Send = 1;
    public static final int Txt_Receiver = 2;
    public static final int Img_Receiver = 3;
    public static final int Img_Send = 4;
    public static final int ADOPT_MESSAGE = 5;
    public static final int Voice_Send = 6;
    public static final int Voice_Receiver = 7;
}
