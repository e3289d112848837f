/*
 * Serializable holder of five public user fields (uid, typeId, nickName, gender, headUrl), read
 * and written directly with no logic.
 */
package com.dalrania.lightinquiry.ui.utils.login;

import java.io.Serializable;

public class UMUserInfo implements Serializable{
    /**
     * UID
     */
    public String uid;

    public int typeId;
    /**
     *nickName
     */
    public String nickName;

    /**
     * Gender
     */
    public String gender;

    /**
     * HeadUrl
     */
    public String headUrl;


}
