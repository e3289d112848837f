/*
 * Receives callbacks from the XG push SDK and turns them into stored state or app actions.
 * Registration stores the token in Hawk, and tag results are only logged. Clicked and shown
 * notifications carry JSON custom content, which Gson parses into a PushBean; its type picks the
 * screen to open or the event to post on the BusProvider bus. The Account stored in Hawk under
 * Config.Account decides, for several types, whether a user-specific screen or the main screen
 * opens. isBackground restricts text-message and shown-notification handling to times when the app
 * is in the foreground.
 */
package com.dalrania.lightinquiry.global;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.pushBean.PushBean;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.car.MyCarCenter;
import com.dalrania.lightinquiry.ui.aty.home.OngoingSigninAty;
import com.dalrania.lightinquiry.ui.aty.menuLeft.MyAsk;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.dalrania.lightinquiry.ui.aty.my.MyWebView;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.OnFreeAskDetailRefreshEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.List;

public class XinGeReceiver extends XGPushBaseReceiver
{
    /**
     * One parser per receiver instance, shared by both notification handlers.
     */
    private Gson gson = new Gson();

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        Logger.d("token:" + result.getToken());
        // The token is saved only when registration succeeds; on failure any earlier stored token
        // stays as it was.
        if(errorCode == XGPushBaseReceiver.SUCCESS)
        {
            Hawk.put(Config.xinGeToken, result.getToken());
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Logger.d("onUnregisterResult");
        // Only a successful unregister touches the stored token.
        if(errorCode == XGPushBaseReceiver.SUCCESS)
        {
            Hawk.put(Config.xinGeToken, null);
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Logger.d("onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Logger.d("onDeleteTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Logger.d("onTextMessage");

        // Text messages that arrive while the app is in the background are dropped; nothing is
        // kept for later.
        if(!isBackground(context)){

            Account account = Hawk.get(Config.Account);

            // TextUtils.equals accepts null content, so a message with no content fails this test
            // instead of throwing. The content must match exactly, and the account must exist and
            // not be temporary.
            if(TextUtils.equals(xgPushTextMessage.getContent(), "Delete_Message_By_CRM") && account != null && !account.isCreateTempAccount)
            {
                // The posted event is a PushBean with only curPenetrateString set here.
                PushBean bean = new PushBean();
                bean.curPenetrateString = "Delete_Message_By_CRM";
                BusProvider.getInstance().post(bean);
            }
        }
    }
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        // Only click action type 0 is handled; other action types do nothing.
        if(message.getActionType() == 0)
        {
            Account account = Hawk.get(Config.Account);

            // Gson returns null for a null or empty payload, which the check below skips.
            // Malformed JSON throws instead.
            PushBean pushBean = gson.fromJson(message.getCustomContent(), PushBean.class);

            if(pushBean != null)
            {
                // A type not listed here matches no case and leaves the click without effect.
                switch (pushBean.type)
                {
                    case PushBean.PUSH_QUESTION:
                        // Opening the question detail is passed as a lambda, so whether and when
                        // it runs is up to doSomethingAfterLoginServer.
                        BaseActivity.doSomethingAfterLoginServer(context, null, () -> {
                            FreeAskDetailAty.startAtyForPush(context, pushBean.questionID, pushBean.caption, false);
                        }, XinGeReceiver.class);
                        break;
                    case PushBean.PUSH_ARTICLE:
                        MyWebView.startAtyForPush(context, pushBean.url, pushBean.caption);
                        break;
                    case PushBean.PUSH_SIGN_IN:
                    // Both sign-in types open the same screen.
                    case PushBean.PUSH_REMIND_SIGN_IN:
                        OngoingSigninAty.startAtyForPush(context);
                        break;
                    case PushBean.PUSH_QUESTIONS:
                        // With no account or a temporary one, the main screen opens at index 0
                        // instead of the user's own questions.
                        if(account == null || account.isCreateTempAccount) {
                            MainActivity.startAtyForPush(context, 0);
                        }else {
                            MyAsk.startAtyForPush(context);
                        }
                        break;
                    case PushBean.PUSH_USER_NO_CAR:
                        MyCarCenter.startAtyForPush(context);
                        break;
                    case PushBean.PUSH_USER_TIMING_SYS:
                    case PushBean.FEEDBACK_ADOPT:
                    case PushBean.Delete_Answer:
                    case PushBean.CAR_CERTIFICATION:
                        if(account == null || account.isCreateTempAccount) {
                            if(!isBackground(context) && account != null && !account.isCreateTempAccount && pushBean.isNotifyList) {
                                PushBean bean = new PushBean();
                                bean.curPenetrateString = "Delete_Message_By_CRM";
                                BusProvider.getInstance().post(bean);
                            }else {
                                MainActivity.startAtyForPush(context, 0);
                            }
                        }else {
                            // Only a real logged-in account reaches the message detail, which is
                            // looked up by messageID.
                            SystemMessageDetailAty.startAtyForPush(context, pushBean.messageID);
                        }
                        break;
                    case PushBean.PUSH_USER_TIMING_URL:
                        MyWebView.startAtyForPush(context, pushBean.url, pushBean.caption);
                        break;
                    case PushBean.Account_freeze:
                        if(account == null || account.isCreateTempAccount) {
                            MainActivity.startAtyForPush(context, 0);
                        }else {
                            // A click passes -1 as the notification id, while the
                            // shown-notification path passes the real one.
                            MainActivity.startAtyForFreeze(context, -1, pushBean.caption);
                        }
                        break;
                    case PushBean.Account_freedom:
                        MainActivity.startAtyForPush(context, 0);
                        break;
                    case PushBean.SPECIAL_WITH_COMMON_PUSH:
                    {
                        int specialID = pushBean.specialID;
                        int type = pushBean.specialType;
                        // The bean's url is appended to the shared prefix, so a prefix "P" and url
                        // "x" give "Px"; the url must not repeat the prefix.
                        String url = PushBean.getUrlPreFix() + pushBean.url;
                        String title = pushBean.caption;
                        HowToGoWebView.readygoWebViewForXGPush(context, url, title, type);
                    }
                    break;
                }
            }

        }

    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {

        // Only shown notifications with action type 1 are handled, and only while the app is in
        // the foreground.
        if(message.getNotificationActionType() == 1)
        {
            Account account = Hawk.get(Config.Account);

            if(!isBackground(context))
            {
                PushBean pushBean = gson.fromJson(message.getCustomContent(), PushBean.class);

                if(pushBean != null)
                {
                    switch (pushBean.type)
                    {
                        case PushBean.PUSH_QUESTION:
                            // The refresh event carries the id of the notification that was shown.
                            BusProvider.getInstance().post(new OnFreeAskDetailRefreshEvent(message.getNotifactionId()));
                            break;
                        case PushBean.Account_freeze: {
                            if (account != null && !account.isCreateTempAccount) {
                                // The freeze screen opens while the app is in the foreground, and
                                // only for a real account. A logged-out user gets nothing here.
                                MainActivity.startAtyForFreeze(context, message.getNotifactionId(), pushBean.caption);
                            }
                        }
                        break;
                    }
                }
            }

        }

    }

    /**
     * Checks the process whose name equals the package name. Any importance other than
     * IMPORTANCE_FOREGROUND counts as background, including a visible process.
     */
    protected final boolean isBackground(Context context)
    {

        //判断app进程是否在后台（未找到进程时视为前台）
        boolean isBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(context.getPackageName())) {
                if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isBackground = true;
                }
                // The loop stops at the first matching process, so later entries with the same
                // name are never checked.
                break;
            }
        }
        return isBackground;
    }
}
