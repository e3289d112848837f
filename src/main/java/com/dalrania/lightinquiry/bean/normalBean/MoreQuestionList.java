/*
 * Holds two counts, context and id as strings, plus an int isSpecial.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class MoreQuestionList {

    public String answerCount;
    public String context;
    public String questionAnswerCount;
    public String id;
    public int isSpecial;
}
