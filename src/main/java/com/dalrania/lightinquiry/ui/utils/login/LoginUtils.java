/*
 * Copies the login response's fields into a new Account, stores it and the phone with Hawk under
 * their Config keys, sets the app's login flag and only then posts LoginStatusEvent(true, from).
 * Posting last means subscribers that read the stored account or the flag already see the new
 * values.
 */
package com.dalrania.lightinquiry.ui.utils.login;

import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.LoginPhone;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.LoginNormalRequest;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;

/**
 * After a successful login: stores the account and tells the screens (LoginStatusEvent), so the
 * screen named by from runs what it asked to do after login.
 */
public class LoginUtils {

    public static void loginSuccess(LoginNormalRequest.LoginRes res, String from) {
        // res and its data must be non-null, or this throws before anything is stored.
        LoginNormalRequest.LoginRes.DataEntity data = res.data;
        Account account = new Account();
        // The login state is set to true here, not taken from the response.
        account.loginState = true;
        account.accountId = data.userId;
        account.accountName = data.userName;
        account.accountPhone = data.userPhone;
        account.accountNickName = data.nickName;
        account.accountHeadUrl = data.avatarUrl;
        account.accountscore = data.score;
        account.token = data.userToken;
        account.easemobId = data.easemobId;
        account.easemobPwd = data.easemobPwd;
        account.hasSetPassword = data.hasSetPassword;
        account.version = data.version;
        account.level = data.level;
        account.levelName = data.levelName;
        account.remark = data.remark;
        Hawk.put(Config.Account, account);
        // The phone is stored under its own key, apart from the account.
        Hawk.put(Config.LoginPhone, new LoginPhone(data.userPhone));
        App.getInstance().isLogin = true;
        BusProvider.getInstance().post(new LoginStatusEvent(true, from));
    }
}
