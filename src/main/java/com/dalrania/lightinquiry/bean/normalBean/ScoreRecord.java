/*
 * Points-record holder with per-entry fields (score, flow type, source, ids, time) and running
 * totals. It has no logic, so every field starts at the Java default.
 */
package com.dalrania.lightinquiry.bean.normalBean;

/**
 * Function:需要积分记录
 */
public class ScoreRecord {
    public String months;
    public String june;
    public int score;
    public int scoreFlowType;
    public String createTime;
    public int scoreFlowID;
    public int userID;
    public int consumpTotalScore;
    public int getTotalScore;
    public int obtainScore;
    public int consumeScore;
    public int availableScore;
    public String scoreFlowSource;

}
