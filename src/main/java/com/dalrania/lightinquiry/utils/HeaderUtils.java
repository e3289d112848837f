/*
 * Builds a new map of HTTP header names to values on each call, reading its settings from Hawk.
 * User-Agent is always "android". The kernel, version and push-token headers carry null when their
 * stored value is missing or empty. userID carries the account ID only when a stored account
 * exists and its loginState is true.
 */
package com.dalrania.lightinquiry.utils;

import android.text.TextUtils;

import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtils {

    public static final String Kernel = "Kernel";
    public static final String Version = "Version";
    public static final String IMEI = "IMEI";
    public static final String USER_ID = "userID";
    public static final String User_Agent = "User-Agent";


    public  static Map<String, String> getHeader() {
        Map<String, String> headerMap = new HashMap<>();
        Account mAccount = Hawk.get(Config.Account);

        String pushToken = Hawk.get(Config.xinGeToken);
        String AppVersion = Hawk.get(Config.AppVerison);
        String kernel = Hawk.get(Config.UMENG_Kernel);

        headerMap.put("User-Agent", "android");
        headerMap.put(Kernel, TextUtils.isEmpty(kernel) ? null : kernel);
        headerMap.put(Version, TextUtils.isEmpty(AppVersion) ? null : AppVersion);
        headerMap.put(USER_ID, (mAccount != null&&mAccount.loginState) ? mAccount.accountId : null);
        // The IMEI header carries the stored push token, not a device identifier.
        headerMap.put(IMEI, TextUtils.isEmpty(pushToken) ? null : pushToken);//信鸽推送tokenID
        return headerMap;
    }

}
