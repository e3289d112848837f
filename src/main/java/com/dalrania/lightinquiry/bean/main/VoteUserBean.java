/*
 * Holds one voter's numeric user id, vote count and head image URL as public fields.
 */
package com.dalrania.lightinquiry.bean.main;

public class VoteUserBean {
    public int userId;
    public int voteCount;
    public String headUrl;
}
