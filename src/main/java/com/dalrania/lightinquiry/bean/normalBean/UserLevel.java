package com.dalrania.lightinquiry.bean.normalBean;

/**
 * Function: 用户等级对象
 */
public class UserLevel {
    /**
     * Holds both the user's own range (myMinExp, myMaxExp) and this level's range (minExp,
     * maxExp).
     */
    public int level;
    public int myMinExp;
    public int myMaxExp;
    public int currentLevel;//当前可以升级的等级
    public int type;//LevelType
    /*状态字段*/
    public boolean isLast;//最高级标识
    public boolean isCurrent;//当前级别
    public boolean isSelect;//被选择
    public String remark;//不满足/可进行省级的理由
    public int minExp;//不同等级的就有的积分
    public int maxExp;//不同等级的最大积分
}
