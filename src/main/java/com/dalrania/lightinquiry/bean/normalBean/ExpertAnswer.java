/*
 * Holds one question with its expert answer: question and answer text and times, image strings,
 * ids and int status fields.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class ExpertAnswer {
    public String questionImage;
    public String answerContent;
    public int answerID;
    public String answerTime;
    public int awardScore;
    public String createTime;
    public int expertID;
    public String imageUrl;
    public int isReport;
    public String questionContent;
    public int questionID;
    public int questionStatus;
    public int userID;

    /**
     * Leaves every string null and every int 0 until the fields are assigned.
     */
    public ExpertAnswer() {
    }

    /**
     * Arguments map to fields in declaration order; questionID, questionStatus and userID are
     * three ints in a row, so a swap among them compiles and goes unnoticed.
     */
    public ExpertAnswer(String questionImage, String answerContent, int answerID, String answerTime, int awardScore, String createTime, int expertID, String imageUrl, int isReport, String questionContent, int questionID, int questionStatus, int userID) {
        this.questionImage = questionImage;
        this.answerContent = answerContent;
        this.answerID = answerID;
        this.answerTime = answerTime;
        this.awardScore = awardScore;
        this.createTime = createTime;
        this.expertID = expertID;
        this.imageUrl = imageUrl;
        this.isReport = isReport;
        this.questionContent = questionContent;
        this.questionID = questionID;
        this.questionStatus = questionStatus;
        this.userID = userID;
    }


}
