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

public class VoteTabResponse extends CommonResponse {

    public String message;
    public DataEntity data;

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
        public PageData pageData;

        public class PageData{
            public List<TabCommFragmentBean> list = new ArrayList<>();

            public PageData(JSONArray jsonArray) {
                if (jsonArray != null) {
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        try {
                            JSONObject optionObj = jsonArray.getJSONObject(i);
                            TabCommFragmentBean bean = new TabCommFragmentBean();
                            bean.setQuestionType(0);
                            int myVoteCount = 0;
                            String voteId = "0";
                            if (optionObj.has("voteCount")){
                                myVoteCount = optionObj.getInt("voteCount");
                                bean.setApplaudCount(myVoteCount);
                            }
                            if (optionObj.has("voteId")){
                                voteId = optionObj.getString("voteId");
                                bean.setQuestionID(voteId);
                            }
                            PollQuestionBean pollQuestionBean = new PollQuestionBean(voteId, myVoteCount);
                            if (optionObj.has("topVoteUsers")){
                                JSONArray jsonArray1 = (JSONArray) optionObj.get("topVoteUsers");
                                List<VoteUserBean> userBeanList = new ArrayList<>();
                                for (int k = 0; k < jsonArray1.length(); k++){
                                    JSONObject jsonObject = (JSONObject) jsonArray1.get(k);
                                    VoteUserBean voteUserBean = new VoteUserBean();
                                    voteUserBean.headUrl = jsonObject.getString("avatarUrl");
                                    voteUserBean.userId = jsonObject.getInt("userID");
                                    voteUserBean.voteCount = optionObj.has("voteCount")?optionObj.getInt("voteCount"):0;
                                    userBeanList.add(voteUserBean);
                                }
                                bean.setVoteUserCount(userBeanList);
                            }

                            boolean isFinishVote = false;
                            if (optionObj.has("isVoteEnd")){
                                isFinishVote = optionObj.getBoolean("isVoteEnd");
                            }
                            pollQuestionBean.setFinish(isFinishVote);
                            int myvoted = -1;
                            if (optionObj.has("cuVoteOptionId")){
                                myvoted = optionObj.getInt("cuVoteOptionId");
                            }
                            if (optionObj.has("optionInfo")){
                                JSONArray optionJsonArray = optionObj.getJSONArray("optionInfo");
                                int length = optionJsonArray.length();
                                List<PollOptionBean> pollOptions = new ArrayList<>();
                                for (int k = 0; k < length; k++){
                                    JSONObject pollOptionObject = optionJsonArray.getJSONObject(k);
                                    if (myvoted != -1){
                                        int optionId = pollOptionObject.getInt("optionId");
                                        if (myvoted == optionId){
                                            pollQuestionBean.setMySelectedOption(optionId);
                                        }
                                    }
                                    PollOptionBean pollOption = new PollOptionBean();

                                    if (pollOptionObject.has("optionContent")){
                                        pollOption.text = pollOptionObject.getString("optionContent");
                                    }

                                    // once voted or finished, options show percentages; otherwise they carry ids to vote on
                                    if (isFinishVote ||myvoted!=-1){
                                        if (pollOptionObject.has("votePercent")){
                                            pollOption.percent = pollOptionObject.getInt("votePercent");
                                        }
                                    }else {
                                        if (pollOptionObject.has("optionId")){
                                            pollOption.id = pollOptionObject.getInt("optionId");
                                        }
                                    }
                                    pollOptions.add(pollOption);
                                }
                                pollQuestionBean.setPollOptions(pollOptions);
                            }

                            if (optionObj.has("userID")){
                                String userID = optionObj.getString("userID");
                                pollQuestionBean.setUserId(userID);
                            }
                            if (optionObj.has("avatarUrl")){
                                String avatarUrl = optionObj.getString("avatarUrl");
                                bean.setAvatarUrl(avatarUrl);
                            }
                            if (optionObj.has("car")){
                                String carType = optionObj.getString("car");
                                bean.setCarType(carType);
                            }
                            if (optionObj.has("gender")){
                                String gender = optionObj.getString("gender");
                                bean.setGender(gender);
                            }
                            if (optionObj.has("nickName")){
                                String nickName = optionObj.getString("nickName");
                                bean.setNickName(nickName);
                            }
                            if (optionObj.has("voteImg")){
                                String questionImage = optionObj.getString("voteImg");
                                bean.setQuestionImage(questionImage);
                            }
                            if (optionObj.has("voteTitle")){
                                String questionContent = optionObj.getString("voteTitle");
                                bean.setQuestionContent(questionContent);
                            }

                            if (optionObj.has("topVoteUsers")){
                                JSONArray headUserArray = optionObj.getJSONArray("topVoteUsers");
                                int headUserLength = headUserArray.length();
                                List<TabCommFragmentBean.TopHeadBean> topHeadBeanList = new ArrayList<>();
                                for (int k = 0; k < headUserLength; k++){
                                    JSONObject jsonHeadUserIn = headUserArray.getJSONObject(k);
                                    TabCommFragmentBean.TopHeadBean topHeadBean = new TabCommFragmentBean.TopHeadBean();
                                    topHeadBean.avatarUrl = jsonHeadUserIn.getString("avatarUrl");
                                    topHeadBean.auditingStatus = jsonHeadUserIn.getBoolean("auditingStatus");
                                    topHeadBean.userID = jsonHeadUserIn.getInt("userID");
                                    topHeadBeanList.add(topHeadBean);
                                }
                                bean.setHeadImgUrl(topHeadBeanList);
                            }

                            if (optionObj.has("isCuCollect")){
                                boolean isCuCollect = optionObj.getBoolean("isCuCollect");
                                bean.setCollect(isCuCollect);
                            }

                            bean.setPollQuestionBean(pollQuestionBean);
                            // cache collect state per question id: 1 collected, 2 not collected
                            Hawk.put(bean.getQuestionID(), bean.isCollect()?1:2);
                            list.add(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                    }
                }
            }
        }

        public DataEntity(JSONObject data) {
            try {
                JSONObject jsonObject = data.getJSONObject("question");
                this.pageNo = jsonObject.getInt("pageNo");
                this.pageSize = jsonObject.getInt("pageSize");
                this.dataTotal = jsonObject.getInt("dataTotal");
                this.pageTotal = jsonObject.getInt("pageTotal");
                this.pageNumStart = jsonObject.getInt("pageNumStart");
                this.pageNumEnd = jsonObject.getInt("pageNumEnd");
                this.showPageNum = jsonObject.getInt("showPageNum");
                this.startOfPage = jsonObject.getInt("startOfPage");
                this.prevPage = jsonObject.getBoolean("prevPage");
                this.nextPage = jsonObject.getBoolean("nextPage");

                this.pageData = new PageData(jsonObject.getJSONArray("pageData"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public VoteTabResponse(String stingEntity) {
        if (!TextUtils.isEmpty(stingEntity)) {
            try {
                JSONObject jsonObject = new JSONObject(stingEntity);
                this.code = jsonObject.getInt("code");
                this.message = jsonObject.getString("message");

                JSONObject data = jsonObject.getJSONObject("data");
                this.data = new DataEntity(data);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
