/*
 * Holds one user's account data as public mutable fields that callers read and write directly,
 * with no checks on any value. The full constructor copies its ten arguments into the matching
 * fields in order. isCreateTempAccount is not among those arguments, so it keeps its default of
 * false until set.
 */
package com.dalrania.lightinquiry.bean;

public class Account {
    /**
     * 登录状态
     */
     public boolean loginState;
    /**
     * id
     */
    public String accountId;
    /**
     * 真实名
     */
    public String accountName;
    /**
     * 手机号
     */
    public String accountPhone;
    /**
     * 密码
     */
    public String accountPassword;
    /**
     * 头像
     */
    public String accountHeadUrl;
    /**
     * 积分
     */
    public int accountscore;
    /**
     * 昵称
     */
    public String accountNickName;
    /**
     * 是否创建了临时账号
     */
    public boolean isCreateTempAccount;
    /**
     * 环信id
     */
    public String easemobId;

    public String easemobPwd;

    /**
     * Leaves every field at its default: strings null, both flags false and the score 0.
     */
    public Account() {
    }

    /**
     * Argument order matters because several neighbours share a type: the three strings after
     * accountId are name, phone and password, and easemobId comes before easemobPwd.
     */
    public Account(boolean loginState, String accountId, String accountName,
                   String accountPhone, String accountPassword, String accountHeadUrl,
                   int accountscore, String accountNickName, String easemobId, String easemobPwd) {
        this.loginState = loginState;
        this.accountId = accountId;
        this.accountName = accountName;
        this.accountPhone = accountPhone;
        this.accountPassword = accountPassword;
        this.accountHeadUrl = accountHeadUrl;
        this.accountscore = accountscore;
        this.accountNickName = accountNickName;
        this.easemobId = easemobId;
        this.easemobPwd = easemobPwd;
    }
}
