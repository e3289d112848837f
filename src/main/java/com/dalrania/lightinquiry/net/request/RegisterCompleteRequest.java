/*
 * Registers a user with a POST to user/userRegisterNew. Req carries account, profile, client and
 * car fields, and Res returns a winning type and text in data. Res is declared before Req, but the
 * class parameters keep the usual Req-then-Res order.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

/**
 * PATH: user/userRegisterNew
 * POST方式
 */
public class RegisterCompleteRequest extends Net<RegisterCompleteRequest.Req, RegisterCompleteRequest.Res> {

    public RegisterCompleteRequest() {
        super("user/userRegisterNew", "post");
    }

    public static class Res extends CommonResponse implements INoProguard {

        public String message;

        public DataEntity data;

        public static class DataEntity {
            public int winningType; //	中奖类型  《0.未中奖，1.一等奖，2.二等奖，3.三等奖，4.四等奖，5.五等奖，6.六等奖》
            public String winningText; //	中奖文本描述
        }
    }

    public static class Req extends CommonResponse implements INoProguard {
        public int userID; //	用户id,
        public String userPhone; //	用户手机号,
        /**
         * appType starts at 1, and every other int defaults to 0. Since the car ID comments give 0
         * for missing data, leaving a car field unassigned already matches that rule.
         */
        public int appType = 1; //	所使用的客户端
        public String headUrl; //		用户头像路径,
        public String version; //		app版本,
        public String userToken; //	用户token,
        public String cityName; //		所在城市,
        public String password; //		密码,
        public String nickname; //	昵称,
        public int sex; //	（1男，2女）

        public int carModelID; //	车型ID（没有车型数据填0）
        public int carSerieID; //	车系ID（没有车系数据填0）
        public int carOriginID;//		来源记录id 对应用户车列表的id(至少要传一个除自己车型ID外的参数，要标明用户来源)
        public int carBrandID; //	品牌ID（没有品牌数据填0）
        public int carYearID;  //	车年ID（没有车年数据填0）
    }
}
