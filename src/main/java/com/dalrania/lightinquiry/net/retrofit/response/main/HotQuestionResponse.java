/*
 * Turns the raw JSON text of the hot-question reply into typed fields by hand with org.json
 * instead of a converter. The top constructor reads code, message and data. DataEntity reads the
 * paging numbers and hands the pageData array to PageData, which turns each item into a
 * TabCommFragmentBean for a question, a group of specials or a poll. As a side effect, each
 * question and poll item writes its collect state into Hawk storage under its question ID. Missing
 * optional keys are tolerated and a bad item is dropped, while a missing paging key stops the rest
 * of data.
 */
package com.dalrania.lightinquiry.net.retrofit.response.main;

import android.text.TextUtils;

import com.dalrania.lightinquiry.bean.main.PollOptionBean;
import com.dalrania.lightinquiry.bean.main.PollQuestionBean;
import com.dalrania.lightinquiry.bean.main.TabCommFragmentBean;
import com.dalrania.lightinquiry.bean.main.VoteUserBean;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门问答
 */

public class HotQuestionResponse extends CommonResponse {

    public String message;
    /**
     * Stays null on empty or malformed input, or when code or message is missing, because those
     * reads come first.
     */
    public DataEntity data;

    /**
     * Parses json in place, and the caller gets an object even when nothing could be read, so
     * callers must check code, message and data for defaults. The reads run in the order code,
     * message, data, and the first failure stops the rest. For example, with code 200 and no
     * message key, code is 200 while message and data stay null.
     */
    public HotQuestionResponse(String json) {
        // A null or empty string skips all parsing and leaves every field at its default.
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed text throws JSONException here, which the catch below handles like any
                // other failure.
                JSONObject jsonObject = new JSONObject(json);

                code = jsonObject.getInt("code");
                message = jsonObject.getString("message");
                // DataEntity catches its own JSONException, so a missing paging key does not reach
                // the catch below. Only a missing or non-object data key does.
                data = new DataEntity(jsonObject.getJSONObject("data"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Paging wrapper around the parsed list, with the items in pageData.
     */
    public static class DataEntity {
        public int pageNo;
        public int pageSize;
        public int dataTotal;
        public int pageTotal;
        public int pageNumStart;
        public int pageNumEnd;
        public int showPageNum;
        public int startOfPage;
        public boolean prevPage;
        public boolean nextPage;

        /**
         * Null whenever any paging key before it, or pageData itself, is missing, because it is
         * assigned last.
         */
        public PageData pageData;

        /**
         * Every paging key is required. They are read in order, and the first one that is missing
         * or of the wrong type ends the constructor, leaving it and all later fields, pageData
         * included, at their defaults.
         */
        public DataEntity(JSONObject dataObject) {
            try {
                // getInt accepts numbers and numeric strings and drops any fraction, so both 10
                // and "10" give 10. Other values throw.
                pageNo = dataObject.getInt("pageNo");
                pageSize = dataObject.getInt("pageSize");
                dataTotal = dataObject.getInt("dataTotal");
                pageTotal = dataObject.getInt("pageTotal");
                pageNumStart = dataObject.getInt("pageNumStart");
                pageNumEnd = dataObject.getInt("pageNumEnd");
                showPageNum = dataObject.getInt("showPageNum");
                startOfPage = dataObject.getInt("startOfPage");
                prevPage = dataObject.getBoolean("prevPage");
                nextPage = dataObject.getBoolean("nextPage");
                pageData = new PageData(dataObject.getJSONArray("pageData"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * An inner rather than a nested class, so each instance belongs to the DataEntity that
         * builds it.
         */
        public class PageData {
            /**
             * Never null after construction. It is empty for an empty array and otherwise holds
             * one bean per item that parsed.
             */
            public List<TabCommFragmentBean> list;

            /**
             * Classifies each item by the first of three keys it has, checked in the order
             * question, special, questionVote. An item with none of them is skipped without error,
             * and an item with several is parsed only by the first matching branch. For an array
             * holding a question item, an unknown item and a poll item, list holds two beans.
             */
            public PageData(JSONArray tempArray) {

                list = new ArrayList<>();

                if (tempArray != null) {

                    int len = tempArray.length();
                    for (int i = 0; i < len; i++) {

                        // A JSONException in any item skips only that item. Earlier and later
                        // items stay in list. With five items and a bad third one, list holds four.
                        try {


                            // getJSONObject throws for an element that is not an object, so the
                            // catch below drops that element.
                            JSONObject jsonObject1 = tempArray.getJSONObject(i);

                            JSONObject jsonObject2 ;


                            if (jsonObject1.has("question")){

                                // Question branch: every field is optional and is copied only when
                                // its key is present, so an absent key leaves the bean's own
                                // default.
                                TabCommFragmentBean tabCommFragmentBean = new TabCommFragmentBean();

                                jsonObject2 = jsonObject1.getJSONObject("question");

                                if (jsonObject2.has("answerContent"))
                                {
                                    tabCommFragmentBean.setAnswerContent(jsonObject2.getString("answerContent"));
                                }
                                if (jsonObject2.has("answerCount"))
                                {
                                    tabCommFragmentBean.setAnswerCount(jsonObject2.getInt("answerCount"));
                                }
                                if (jsonObject2.has("createTime"))
                                {
                                    tabCommFragmentBean.setCreateTime(jsonObject2.getString("createTime"));
                                }
                                if (jsonObject2.has("nickName"))
                                {
                                    tabCommFragmentBean.setNickName(jsonObject2.getString("nickName"));
                                }
                                if (jsonObject2.has("questionContent"))
                                {
                                    tabCommFragmentBean.setQuestionContent(jsonObject2.getString("questionContent"));
                                }
                                if (jsonObject2.has("questionID"))
                                {
                                    // getString turns a numeric questionID into its decimal text,
                                    // so 1024 becomes "1024". This string later serves as the Hawk
                                    // key.
                                    tabCommFragmentBean.setQuestionID(jsonObject2.getString("questionID"));
                                }
                                if (jsonObject2.has("questionImage"))
                                {
                                    tabCommFragmentBean.setQuestionImage(jsonObject2.getString("questionImage"));
                                }
                                if (jsonObject2.has("applaudCount"))
                                {
                                    tabCommFragmentBean.setApplaudCount(jsonObject2.getInt("applaudCount"));
                                }
                                if (jsonObject2.has("avatarUrl"))
                                {
                                    tabCommFragmentBean.setAvatarUrl(jsonObject2.getString("avatarUrl"));
                                }

                                if (jsonObject2.has("car"))
                                {
                                    // The JSON key car fills the car type.
                                    tabCommFragmentBean.setCarType(jsonObject2.getString("car"));
                                }

                                if (jsonObject2.has("gender"))
                                {
                                    // gender is read as text, so a number such as 1 is stored as
                                    // "1".
                                    tabCommFragmentBean.setGender(jsonObject2.getString("gender"));
                                }

                                if (jsonObject2.has("headImgUrl"))
                                {
                                    // In this branch headImgUrl is an array of plain strings, each
                                    // wrapped in a TopHeadBean. The poll branch instead builds
                                    // TopHeadBean objects from user records.
                                    JSONArray headImgUrls = jsonObject2.getJSONArray("headImgUrl");

                                    List<TabCommFragmentBean.TopHeadBean> headImgBean = new ArrayList<>();
                                    int len1 = headImgUrls.length();
                                    for (int j = 0; j < len1; j++) {
                                        headImgBean.add(new TabCommFragmentBean.TopHeadBean(headImgUrls.getString(j)));
                                    }

                                    tabCommFragmentBean.setHeadImgUrl(headImgBean);

                                }
                                if (jsonObject2.has("isCollect"))
                                {
                                    tabCommFragmentBean.setCollect(jsonObject2.getBoolean("isCollect"));
                                }

                                // Records the collect state under the question ID: 1 when the bean
                                // reports collected, 2 otherwise. A later item with the same ID
                                // overwrites the earlier value.
                                Hawk.put(tabCommFragmentBean.getQuestionID(), tabCommFragmentBean.isCollect() ? 1 : 2);

                                list.add(tabCommFragmentBean);

                            }else if (jsonObject1.has("special"))
                            {

                                // Special branch: the value must be an array, or getJSONArray
                                // throws and the item is dropped. All entries become one bean, so
                                // three specials give a single list element holding three
                                // SpecialBeans.
                                JSONArray jsonArray = jsonObject1.getJSONArray("special");

                                if (jsonArray != null) {
                                    TabCommFragmentBean tabCommFragmentBean = new TabCommFragmentBean();

                                    List<TabCommFragmentBean.SpecialBean> specialBeans = new ArrayList<>();

                                    int len2 = jsonArray.length();

                                    for (int j = 0; j < len2; j++) {
                                        // An entry that is not an object throws and drops the
                                        // whole special item, not just that entry.
                                        JSONObject jsonObject3 = jsonArray.getJSONObject(j);
                                        if (jsonObject3 != null) {

                                            TabCommFragmentBean.SpecialBean specialBean = new TabCommFragmentBean.SpecialBean();

                                            if (jsonObject3.has("specialUrl")) {
                                                specialBean.specialUrl = jsonObject3.getString("specialUrl");
                                            }
                                            if (jsonObject3.has("specialImage")) {
                                                specialBean.specialImage = jsonObject3.getString("specialImage");
                                            }
                                            if (jsonObject3.has("specialID")) {
                                                specialBean.specialID = jsonObject3.getString("specialID");
                                            }
                                            if (jsonObject3.has("specialDesc")) {
                                                specialBean.specialDesc = jsonObject3.getString("specialDesc");
                                            }
                                            // clickCount and selectType are read as numbers and
                                            // the other fields as text. A non-numeric clickCount
                                            // or selectType throws and drops the whole special
                                            // item.
                                            if (jsonObject3.has("clickCount")) {
                                                specialBean.clickCount = jsonObject3.getInt("clickCount");
                                            }
                                            if (jsonObject3.has("posterClickCountFlag")) {
                                                specialBean.posterClickCountFlag = jsonObject3.getString("posterClickCountFlag");
                                            }
                                            if (jsonObject3.has("sharedLink")) {
                                                specialBean.sharedLink = jsonObject3.getString("sharedLink");
                                            }
                                            if (jsonObject3.has("specialName")) {
                                                specialBean.specialName = jsonObject3.getString("specialName");
                                            }
                                            if (jsonObject3.has("subheading")) {
                                                specialBean.subheading = jsonObject3.getString("subheading");
                                            }
                                            if (jsonObject3.has("selectType")) {
                                                specialBean.selectType = jsonObject3.getInt("selectType");
                                            }

                                            specialBeans.add(specialBean);
                                        }
                                    }
                                    // An empty special array still yields a bean, with an empty
                                    // list.
                                    tabCommFragmentBean.specialBean = specialBeans;
                                    list.add(tabCommFragmentBean);
                                }
                            }
                            else if(jsonObject1.has("questionVote"))
                            {

                                {
                                    // Poll branch: the bean is marked with question type 0 and
                                    // carries a PollQuestionBean holding the vote details.
                                    TabCommFragmentBean tabCommFragmentBean = new TabCommFragmentBean();
                                    tabCommFragmentBean.setQuestionType(0);
                                    JSONObject jsonObject = jsonObject1.getJSONObject("questionVote");

                                    // These defaults apply when voteCount or voteId is absent. The
                                    // PollQuestionBean is built from them right away, so it gets 0
                                    // and "0" while the outer bean's question ID stays unset if
                                    // voteId is missing.
                                    int count = 0;
                                    String questionID = "0";

                                    if (jsonObject.has("voteCount"))
                                    {
                                        count = jsonObject.getInt("voteCount");
                                        tabCommFragmentBean.setApplaudCount(count);
                                    }
                                    if (jsonObject.has("voteId"))
                                    {
                                        questionID = jsonObject.getString("voteId");
                                        tabCommFragmentBean.setQuestionID(questionID);
                                    }

                                    // Built before the options are read, so later setters fill in
                                    // finish state, selection, options and owner.
                                    PollQuestionBean pollQuestionBean = new PollQuestionBean(questionID, count);

                                    if(jsonObject.has("topVoteUsers")) {
                                        // The cast expects an array, and the cast on each element
                                        // expects an object. Any other type raises
                                        // ClassCastException, which the per-item catch does not
                                        // handle, so it ends at the top constructor's catch and
                                        // data stays null for the whole response.
                                        JSONArray topVoteUsersArray = (JSONArray) jsonObject.get("topVoteUsers");
                                        List<VoteUserBean> voteUserBeanList = new ArrayList<>();
                                        for (int j = 0; j <topVoteUsersArray.length() ; j++) {
                                            JSONObject iJsonObject = (JSONObject) topVoteUsersArray.get(j);
                                            VoteUserBean voteUserBean = new VoteUserBean();
                                            // avatarUrl and userID are required in every entry. A
                                            // missing one throws JSONException and drops the poll
                                            // item.
                                            voteUserBean.headUrl = iJsonObject.getString("avatarUrl");// url
                                            voteUserBean.userId = iJsonObject.getInt("userID");// userId
                                            // Every user gets the poll's total voteCount rather
                                            // than a count of their own. With voteCount 37 and
                                            // three top users, all three hold 37.
                                            voteUserBean.voteCount = jsonObject.has("voteCount") ? jsonObject.getInt("voteCount") : 0;// 投票人数
                                            voteUserBeanList.add(voteUserBean);
                                        }
                                        tabCommFragmentBean.setVoteUserCount(voteUserBeanList);
                                    }

                                    // isFinish and isVoteState together decide below whether each
                                    // option gets an id or a percent.
                                    boolean isFinish = false;
                                    if(jsonObject.has("isVoteEnd"))
                                    {
                                         isFinish = jsonObject.getBoolean("isVoteEnd");
                                    }
                                    pollQuestionBean.setFinish(isFinish);
                                    // -1 means no current choice. It stays when cuVoteOptionId is
                                    // absent, and a server value of -1 reads the same way.
                                    int isVoteState = -1;
                                    if(jsonObject.has("cuVoteOptionId"))
                                    {
                                        isVoteState = jsonObject.getInt("cuVoteOptionId");
                                    }
                                    if(jsonObject.has("optionInfo")) {
                                        JSONArray optionInfobArray = jsonObject.getJSONArray("optionInfo");
                                        int optionInfoLen =  optionInfobArray.length();
                                        List<PollOptionBean> pollOptions = new ArrayList<>();
                                        for (int j = 0; j < optionInfoLen; j++) {
                                            JSONObject optionInfoObject = optionInfobArray.getJSONObject(j);
                                            // The chosen option is recorded only if it equals one
                                            // of the listed optionId values. optionId is required
                                            // here; if it is missing, this item is dropped.
                                            if(isVoteState != -1){
                                                if( isVoteState == optionInfoObject.getInt("optionId") )
                                                {
                                                    pollQuestionBean.setMySelectedOption(isVoteState);
                                                }
                                            }
                                            PollOptionBean pollOptionBean = new PollOptionBean();
                                            if(optionInfoObject.has("optionContent")) {
                                                pollOptionBean.text = optionInfoObject.getString("optionContent");
                                            }
                                            // While the poll is open and no choice is recorded,
                                            // each option gets its optionId and no percent is
                                            // read. Once the poll has ended or a choice exists,
                                            // only votePercent is read and id keeps its default.
                                            // With isVoteEnd false and cuVoteOptionId 12, options
                                            // get percents, and the option whose optionId is 12 is
                                            // marked as selected.
                                            if(!isFinish && isVoteState == -1 ) {
                                                if (optionInfoObject.has("optionId")) {
                                                    pollOptionBean.id = optionInfoObject.getInt("optionId");
                                                }
                                            }
                                            else{
                                                if( optionInfoObject.has("votePercent") ) {
                                                    pollOptionBean.percent = optionInfoObject.getInt("votePercent");
                                                }
                                            }
                                            pollOptions.add(pollOptionBean);
                                        }
                                        // Without an optionInfo key, no option list is set on the
                                        // PollQuestionBean.
                                        pollQuestionBean.setPollOptions(pollOptions);
                                    }


                                    // The poll owner's userID is read as text, so 55 becomes "55".
                                    if(jsonObject.has("userID")) {

                                        pollQuestionBean.setUserId(jsonObject.getString("userID"));
                                    }

                                    if (jsonObject.has("avatarUrl"))
                                    {
                                        tabCommFragmentBean.setAvatarUrl(jsonObject.getString("avatarUrl"));
                                    }
                                    if (jsonObject.has("car"))
                                    {
                                        tabCommFragmentBean.setCarType(jsonObject.getString("car"));
                                    }
                                    if (jsonObject.has("gender"))
                                    {
                                        tabCommFragmentBean.setGender(jsonObject.getString("gender"));
                                    }
                                    if (jsonObject.has("nickName"))
                                    {
                                        tabCommFragmentBean.setNickName(jsonObject.getString("nickName"));
                                    }
                                    // voteImg and voteTitle fill the same image and content fields
                                    // that a question item uses.
                                    if (jsonObject.has("voteImg"))
                                    {
                                        tabCommFragmentBean.setQuestionImage(jsonObject.getString("voteImg"));   // 投票 问题 图片地址
                                    }
                                    if (jsonObject.has("voteTitle"))
                                    {
                                        tabCommFragmentBean.setQuestionContent(jsonObject.getString("voteTitle"));        // 投票 问题 标题
                                    }

                                    if(jsonObject.has("topVoteUsers")) {
                                        // topVoteUsers is read a second time, here as head images.
                                        // Every entry needs avatarUrl, auditingStatus and userID,
                                        // or the JSONException drops this item.
                                        JSONArray headImgUrls = jsonObject.getJSONArray("topVoteUsers");
                                        List<TabCommFragmentBean.TopHeadBean> headImgBean = new ArrayList<>();
                                        int headImgLen = headImgUrls.length();
                                        for (int j = 0; j < headImgLen; j++) {
                                            JSONObject iJsonObject = headImgUrls.getJSONObject(j);
                                            TabCommFragmentBean.TopHeadBean topHeadBean = new TabCommFragmentBean.TopHeadBean();
                                            topHeadBean.avatarUrl = iJsonObject.getString("avatarUrl");
                                            topHeadBean.auditingStatus = iJsonObject.getBoolean("auditingStatus");
                                            topHeadBean.userID = iJsonObject.getInt("userID");
                                            headImgBean.add(topHeadBean);
                                        }
                                        tabCommFragmentBean.setHeadImgUrl(headImgBean);
                                    }
                                    // The poll branch reads isCuCollect, not the isCollect key
                                    // that the question branch reads.
                                    if (jsonObject.has("isCuCollect")) {
                                        tabCommFragmentBean.setCollect(jsonObject.getBoolean("isCuCollect"));
                                    }
                                    tabCommFragmentBean.setPollQuestionBean(pollQuestionBean);

                                    // Same Hawk write as for questions, keyed by the voteId text.
                                    // A poll and a question that share an ID overwrite each
                                    // other's entry.
                                    Hawk.put(tabCommFragmentBean.getQuestionID(), tabCommFragmentBean.isCollect() ? 1:2);
                                    list.add(tabCommFragmentBean);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                    }
                }
            }
        }
    }
}
