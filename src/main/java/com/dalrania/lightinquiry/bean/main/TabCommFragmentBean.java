/*
 * Holds the data for one question item: question text and image, author nickname, gender and
 * avatar, answer and like counts, a favourite flag, car names, an optional poll, a voter list,
 * special topics and head images. The long constructor wraps each head image URL string in a
 * TopHeadBean, and several accessors use other names than their fields: getLikeCount reads
 * applaudCount, getUserHeadImage reads avatarUrl, getCarType and setCarType use car, and
 * setVoteUserCount sets the voter list.
 */
package com.dalrania.lightinquiry.bean.main;

import java.util.ArrayList;
import java.util.List;

public class TabCommFragmentBean {
    private List<VoteUserBean> voteUserBeanList;
    private PollQuestionBean pollQuestionBean;
    private String createTime;
    private String questionImage;
    private int answerCount;
    private String nickName;
    private String questionID;
    private String questionContent;
    private List<TopHeadBean> headImgUrl;
    private String answerContent;
    private String gender;//性别
    private int applaudCount;//赞个数
    private boolean isCollect;//是否收藏[精华]
    /**
     * Public and separate from the private car field; neither constructor nor getCarType touches
     * carName.
     */
    public String carName;//车型名称

    /**
     * Starts at 1 for both constructors until setQuestionType changes it.
     */
    private int questionType = 1;//问题类型

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    /**
     * Stored and returned as given; nothing in this class reads its value.
     */
    private String show;

    /**
     * Public and set by neither constructor, so it is null until a caller assigns it.
     */
    public List<SpecialBean> specialBean;

    public List<VoteUserBean> getVoteUserBeanList() {
        return voteUserBeanList;
    }

    /**
     * Despite the name, it stores the list itself, which getVoteUserBeanList returns.
     */
    public void setVoteUserCount(List<VoteUserBean> voteUserBeanList) {
        this.voteUserBeanList = voteUserBeanList;
    }

    /**
     * Leaves every list, including headImgUrl, null.
     */
    public TabCommFragmentBean() {

    }

    /**
     * One head image entry; the URL-only constructor leaves auditingStatus false and userID 0.
     */
    public static class TopHeadBean {
        public boolean auditingStatus;
        public String avatarUrl;
        public int userID;

        public TopHeadBean(boolean auditingStatus, String avatarUrl, int userID) {
            this.auditingStatus = auditingStatus;
            this.avatarUrl = avatarUrl;
            this.userID = userID;
        }


        public TopHeadBean(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public TopHeadBean() {

        }
    }

    /**
     * Plain public fields; clickCount starts at 0 and posterClickCountFlag is a String here.
     */
    public static class SpecialBean {
        public String specialID;
        public String specialName;
        public String specialImage;
        public String sharedLink;
        public String specialDesc;
        public String specialUrl;
        public String subheading;
        public int clickCount = 0;
        public String posterClickCountFlag;
        public int selectType;//选中模式
    }


    /**
     * Sets every text and count field, but voteUserBeanList, pollQuestionBean and specialBean stay
     * null and questionType stays 1.
     */
    public TabCommFragmentBean(String createTime, String questionImage, int answerCount, String answerContent, String nickName, String questionID, String questionContent, List<String> headImgUrl, int applaudCount, String avatarUrl, String car, String gender, boolean isCollect, String show) {
        this.createTime = createTime;
        this.questionImage = questionImage;
        this.answerCount = answerCount;
        this.answerContent = answerContent;
        this.nickName = nickName;
        this.questionID = questionID;
        this.questionContent = questionContent;
        this.applaudCount = applaudCount;
        // avatarUrl and car are declared further down; instance fields can be assigned here
        // whatever their position in the class.
        this.avatarUrl = avatarUrl;
        this.car = car;
        this.gender = gender;
        this.isCollect = isCollect;
        this.show = show;

        List<String> strings ;
        // Null and empty input both give an empty list, so headImgUrl is never null after this
        // constructor.
        if (headImgUrl == null || headImgUrl.size() <= 0) {
            strings = new ArrayList<>();
        } else {
            strings = headImgUrl;
        }
        List<TopHeadBean> list = new ArrayList<>();

        // For example ["a", "b"] yields two TopHeadBean items with only avatarUrl set; a null
        // string still becomes an item with a null URL.
        for (String bean : strings) {
            list.add(new TopHeadBean(bean));
        }
        this.headImgUrl = list;
    }

    private String avatarUrl;

    private String car;

    /**
     * Like count lives in applaudCount, which only this constructor and setApplaudCount write.
     */
    public int getLikeCount() {
        return applaudCount;
    }

    /**
     * True only when gender equals the exact text "女"; null or any other value gives false.
     */
    public boolean isFemale() {
        return "女".equals(gender);
    }

    /**
     * Returns avatarUrl, set by the long constructor or setAvatarUrl.
     */
    public String getUserHeadImage() {
        return avatarUrl;
    }

    /**
     * Reads car, the value given to the constructor's car parameter, not carName.
     */
    public String getCarType() {
        return car;
    }

    public void setCarType(String car) {
        this.car = car;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public List<TopHeadBean> getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Replaces the list directly; no conversion from strings happens here.
     */
    public void setHeadImgUrl(List<TopHeadBean> headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public PollQuestionBean getPollQuestionBean() {
        return pollQuestionBean;
    }

    /**
     * The only way to attach a poll; neither constructor sets it.
     */
    public void setPollQuestionBean(PollQuestionBean pollQuestionBean) {
        this.pollQuestionBean = pollQuestionBean;
    }
}
