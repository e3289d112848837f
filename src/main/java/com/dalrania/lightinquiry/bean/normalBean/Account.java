/*
 * Holds a user's account data as public fields: login state, id, name, phone, password, avatar,
 * score, token, nickname, easemobId and easemobPwd, a password flag, and expert and certification
 * details. PollQuestionBean reads a stored Account from Hawk under Config.Account and uses its
 * accountId in storage keys.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class Account {
    //account
    public boolean loginState;
    public String accountId;
    public String accountName;
    public String accountPhone;
    public String accountPassword;
    public String accountHeadUrl;
    public int accountscore;
    public String token;
    public String accountNickName;
    public String easemobId;//登录环信返回的环信ID
    public String easemobPwd;//登录环信返回的环信密码
    /**
     * An int flag rather than a boolean, so callers compare numbers.
     */
    public int hasSetPassword;//用户是否设置了密码


    //专家信息
    public String version;
    public int carCertificationStatus;//认证状态
    public String gender;
    public String level;//专家等级
    public String levelName;
    public String remark;
    //是否创建过临时账号
    public boolean isCreateTempAccount;

    public Account() {

    }

    /**
     * Leaves token, version, carCertificationStatus, gender, level, levelName, remark and
     * isCreateTempAccount at their defaults.
     */
    public Account(boolean loginState, String accountId, String accountName, String accountPhone, String accountPassword, String accountHeadUrl, int accountscore, String accountNickName, String easemobId, String easemobPwd, int hasSetPassword) {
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
        this.hasSetPassword = hasSetPassword;
    }
}
