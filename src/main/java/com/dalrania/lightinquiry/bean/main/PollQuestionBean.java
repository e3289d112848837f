/*
 * Keeps one poll question's option list and the current user's chosen option in Hawk storage, so
 * they can be read back by later instances. The constructor stores the question id and ballot
 * count, then fills userId from the Account stored under Config.Account. Every storage key is
 * questionID + userId plus a fixed suffix, so both ids must be final before the poll getters and
 * setters are used. Getters reload from Hawk on each call and fall back to the in-memory field;
 * setters write through to Hawk.
 */
package com.dalrania.lightinquiry.bean.main;

import android.text.TextUtils;

import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class PollQuestionBean {
    private List<PollOptionBean> pollOptions;
    private String questionID;
    private String userId;
    private String voteContent;//投票问题

    /**
     * -1 means no choice; the setter ignores negative values, so once an index is set it cannot be
     * reset to -1 through setMySelectedOption.
     */
    private int mySelectedOption = -1;
    /**
     * Only kept in memory; unlike the options and selection, it is not written to Hawk.
     */
    private boolean isFinish;//是否已经点击确定本地化
    //投票的总人数
    private int ballot;

    /**
     *
     * @param id 问题ID
     * @param ballot 问题的投票总数
     */
    public PollQuestionBean(String id, int ballot) {
        questionID = id;
        this.ballot = ballot;

        // userId is always null here on a new object, so this only tests whether an account is
        // stored. If none is, userId stays null and string concatenation puts the text "null" into
        // every key.
        if (TextUtils.isEmpty(userId) && Hawk.get(Config.Account) != null) {
            Account account = Hawk.get(Config.Account);
            if (account != null) {
                userId = account.accountId;
            }
        }
    }

    public List<PollOptionBean> getPollOptions() {
        try {
            // The cast to List is unchecked; a stored value that is not a List throws, and the
            // catch keeps the last in-memory list, which is null if nothing was ever set.
            Object pollObj = Hawk.get(questionID + userId + "_poll_option");
            if (pollObj != null) {
                pollOptions = (List<PollOptionBean>) pollObj;
            }
        } catch (Exception e) {

        }
        return pollOptions;
    }

    public void setPollOptions(List<PollOptionBean> pollOptions) {
        this.pollOptions = pollOptions;
        // Storing null under the key is passed straight to Hawk; the getter then sees null and
        // returns the in-memory field.
        Hawk.put(questionID + userId + "_poll_option", pollOptions);
    }

    /**
     * 当前用户在当前问题选中的option
     */
    public int getMySelectedOption() {
        try {
            Object selectedOption = Hawk.get(questionID + userId + "_selected_option");
            if (selectedOption != null) {
                // Unboxes a stored Integer; any other stored type throws and the catch returns the
                // cached value, -1 by default.
                mySelectedOption = (int) selectedOption;
            }
        } catch (Exception e) {

        }
        return mySelectedOption;
    }

    public void setMySelectedOption(int mySelectedOption) {
        // For example 2 is kept and stored, while -1 leaves both the field and storage unchanged.
        if (mySelectedOption>=0) {//选中的index
            this.mySelectedOption = mySelectedOption;
            Hawk.put(questionID + userId + "_selected_option", mySelectedOption);
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public String getQuestionID() {
        return questionID;
    }

    /**
     * Changing the id after construction makes later reads and writes use a different storage key,
     * so earlier stored options are no longer found.
     */
    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Same effect as changing questionID: later calls read and write under the new user's key.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }
}
