/*
 * Loads one page of free-inquiry posts. The constructor builds Config.HOST + /freeInquiry/select
 * with pageNum and numPerPage in the query and hands it, with a Context and "get", to the
 * queue-package Net, so Req stays empty. The address and the nested Res layout match HomeRequest
 * exactly but are declared as separate types, so a change to one does not reach the other. Res
 * holds a page envelope, its pageData posts and the user attached to each.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

/**
 * @Description：更多义诊列表接口
 */
public class MoreFreeAskRequest extends Net<MoreFreeAskRequest.Req, MoreFreeAskRequest.Res> {
    //一页有多少内容
    public MoreFreeAskRequest(@NonNull Context context, @NonNull String pageNum, String number) {
        // pageNum and number are appended without URL encoding. pageNum "3" with number "15" ends
        // the address in ?pageNum=3&numPerPage=15.
        super(context, Config.HOST + "/freeInquiry/select?pageNum=" + pageNum + "&numPerPage=" + number, "get");
    }

    public static class Req extends CommonResponse implements INoProguard {
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;
        public String datahot;

        /**
         * DataEntity, PageDataEntity and UserEntity are non-static inner classes, each tied to an
         * instance of the class around it.
         */
        public class DataEntity {
            public int pageNo;
            public boolean prevPage;
            public boolean nextPage;
            public int pageSize;
            public int startOfPage;
            public int pageTotal;
            public int dataTotal;

            public List<PageDataEntity> pageData;

            public class PageDataEntity {
                public String id;
                public String userId;
                public String freeChatList;
                public String title;
                public int status;
                public int top;

                public long createTime;
                public UserEntity user;

                public class UserEntity {
                    public String id;
                    public String name;
                    public String token;
                    public String phone;
                    public String avatar;
                    public String email;
                    public String nickname;
                    public String validCode;
                    public int status;
                    public String originPassword;
                    public String createTime;
                    public int score;
                    public int gender;
                    public String password;
                    public String easemobId;
                }
            }
        }
    }
}
