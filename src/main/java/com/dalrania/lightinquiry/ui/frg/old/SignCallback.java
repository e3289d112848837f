package com.dalrania.lightinquiry.ui.frg.old;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.net.request.SignRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.event.CheckEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;

/**
 * Sign-in reply of the old home pages (HomeFrgOld and HomeFrg_1). data is the number of points
 * earned; 0 means the user has already signed in today. The sign button comes back when the result
 * dialog is dismissed, or at once when no dialog is shown.
 */
class SignCallback implements NetHelper.NetCallback<SignRequest.SignRes> {
    private HomeFrgOld homeFrgOld;
    private HomeFrg_1 homeFrg1;
    private final Account account;

    SignCallback(HomeFrgOld fragment, Account account) {
        this.homeFrgOld = fragment;
        this.account = account;
    }

    SignCallback(HomeFrg_1 fragment, Account account) {
        this.homeFrg1 = fragment;
        this.account = account;
    }

    @Override
    public void onCompleted(VolleyError error, SignRequest.SignRes res) {
        if (res != null && res.code == 200) {
            if (res.data != 0) {
                if (account.loginState) {
                    account.accountscore += res.data;
                    Hawk.put("account", account);
                    BusProvider.getInstance().post(new CheckEvent(true));
                }
                showMessageDialog("获得" + res.data + "积分\n积分可以抵扣现金哦", "恭喜你,签到成功");
            } else {
                showMessageDialog("请明日再点击签到", "今天已经签到");
            }
            return;
        }
        if (res != null && homeFrgOld != null && homeFrgOld.getActivity() != null) {
            Toast.makeText(homeFrgOld.getActivity(), res.message, Toast.LENGTH_SHORT).show();
        } else if (res != null && homeFrg1 != null && homeFrg1.getActivity() != null) {
            Toast.makeText(homeFrg1.getActivity(), res.message, Toast.LENGTH_SHORT).show();
        }
        new DialogDismissListener(homeFrgOld, homeFrg1).onDismiss(null);
    }

    private void showMessageDialog(String message, String title) {
        if (homeFrgOld != null) {
            homeFrgOld.showMessageDialog(message, title);
        } else {
            homeFrg1.showMessageDialog(message, title);
        }
    }
}
