/*
 * Routes a click on a URL or an in-app command string to the right screen. readygoWebView checks
 * the string first: http links either open SpoilWebviewAty through gotoWebview or, for
 * login-requiring types, are posted as a ClickBannerEventNeedUserId on the BusProvider bus.
 * Strings that are not http links are matched by prefix against the OPEN_ command names.
 * readygoWebViewForXGPush does the same type dispatch with no share data and with the push flag
 * set. gotoWebview adds account query parameters before starting the web view, and goNext opens a
 * prize detail page from an openProduct command.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalrania.lightinquiry.bean.banner.BannerBean;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.StatisticPosterRequest;
import com.dalrania.lightinquiry.net.request.StatisticSpecialRequest;
import com.dalrania.lightinquiry.net.utils.StringEncrypt;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.home.OngoingSigninAty;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.aty.my.ScoreMallPrizeDetailAty;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.orhanobut.hawk.Hawk;

public class HowToGoWebView {
    /**
     * Type codes. 1 and 3 post a bus event instead of opening anything. 2 opens the web view
     * without its bottom bar and 4 opens it with the bar. 0 behaves like 2, and any other value
     * does nothing.
     */
    public static final int GOWEB_NEED_LOGIN = 1;
    public static final int GOWEB_NOMAL = 2;
    public static final int GOWEB_NEED_LOGIN_SHOW_BOTTOM = 3;
    public static final int GOWEB_NOMAL_SHOW_BOTTOM = 4;
    public static final String OPEN_PRODUCT="openProduct";
    public static final String OPEN_SCOREMALL="openScoreMall";
    public static final String OPEN_CHECKIN="openCheckin";
    public static final String OPEN_DISCOVER="openDiscover";//发现
    public static final String OPEN_QUESTION="openQuestion";//使用问答
    public static final String OPEN_WEATHER="openWeather";//打开天气
    boolean forXGPush;

    /**
     * Unlike readygoWebView, this does no empty check, special-title check or statistics. It
     * passes null for every share field and marks the page as opened from a push, which is the
     * final true argument.
     */
    public static void readygoWebViewForXGPush(Context mContext, String clickUrl, String title, int type) {
        String url = "";
        switch (type) {
            case GOWEB_NEED_LOGIN:
            case GOWEB_NEED_LOGIN_SHOW_BOTTOM:
                BusProvider.getInstance().post(new BannerBean.ClickBannerEventNeedUserId(clickUrl, title, null, null, null, null, null, type, true));
                break;
            case GOWEB_NOMAL:
                url = clickUrl;
                gotoWebview(mContext, url, title, null, null, null, false, true);
                break;
            case GOWEB_NOMAL_SHOW_BOTTOM:
                url = clickUrl;
                gotoWebview(mContext, url, title, null, null, null, true, true);
                break;
            case 0: //default
                url = clickUrl;
                gotoWebview(mContext, url, title, null, null, null, false, true);
                break;

        }
    }


    //通用方法:根据url判断是h5,内置商城
    public static void readygoWebView(Context mContext, String clickUrl, String title, String ShareUrl,
                                      String ShareTitle, String ShareInfo, String peosterID, String specialID, int type) {
        if (TextUtils.isEmpty(clickUrl)) return;
        // One exact title skips URL handling and only posts a plain ClickBannerEvent; the
        // statistics below still run.
        if ("车乎抽奖".equals(title)) {
            BusProvider.getInstance().post(new BannerBean.ClickBannerEvent());
        } else if (clickUrl.startsWith("http")) {   //通过URL判断是H5 还是内置功能
            String url = "";
            switch (type) {
                case GOWEB_NEED_LOGIN:
                case GOWEB_NEED_LOGIN_SHOW_BOTTOM:
                    BusProvider.getInstance().post(new BannerBean.ClickBannerEventNeedUserId(clickUrl, title, ShareUrl, ShareTitle, ShareInfo, peosterID, specialID, type));
                    break;
                case GOWEB_NOMAL:
                    url = clickUrl;
                    gotoWebview(mContext, url, title, ShareUrl, ShareTitle, ShareInfo, false, false);
                    break;
                case GOWEB_NOMAL_SHOW_BOTTOM:
                    url = clickUrl;
                    gotoWebview(mContext, url, title, ShareUrl, ShareTitle, ShareInfo, true, false);
                    break;
                case 0: //default
                    url = clickUrl;
                    gotoWebview(mContext, url, title, ShareUrl, ShareTitle, ShareInfo, false, false);
                    break;

            }

        }else {//内置
            // openProduct, openScoreMall and openDiscover are all forwarded as the same bus event
            // carrying the raw string, so the event's subscriber decides what to open.
            if (clickUrl.startsWith(OPEN_PRODUCT)) {
                BusProvider.getInstance().post(new BannerBean.ClickBannerEventNeedUserId(clickUrl, title, ShareUrl, ShareTitle, ShareInfo, peosterID, specialID, type));
            }else if (clickUrl.startsWith(OPEN_SCOREMALL)) {
                BusProvider.getInstance().post(new BannerBean.ClickBannerEventNeedUserId(clickUrl, title, ShareUrl, ShareTitle, ShareInfo, peosterID, specialID, type));
            }else if (clickUrl.startsWith(OPEN_CHECKIN)) {
                OngoingSigninAty.startAty(mContext, OngoingSigninAty.class);

            }
            else if (clickUrl.startsWith(OPEN_DISCOVER)) {
                BusProvider.getInstance().post(new BannerBean.ClickBannerEventNeedUserId(clickUrl, title, ShareUrl, ShareTitle, ShareInfo, peosterID, specialID, type));

            }else if (clickUrl.startsWith(OPEN_QUESTION)) {//跳转到问答详情页面
                // Takes the text between the first and second '='. For example,
                // "openQuestion?id=42" gives "42" and opens question 42. A string without '='
                // throws ArrayIndexOutOfBoundsException, and non-digits throw
                // NumberFormatException.
                String questionId = clickUrl.split("=")[1].trim();
                FreeAskDetailAty.startAty(mContext, Integer.parseInt(questionId), "");

            }else if (clickUrl.startsWith(OPEN_WEATHER)) {//openWeather 跳转到定位对应的查询城市天气
                CityConfig cityConfig = Hawk.get(Config.CityConfig);
                // Falls back to a fixed city name when no CityConfig has been stored.
                String cityName= cityConfig == null ? "深圳市" : cityConfig.cityName;
                DetailWeatherAty.startAty(mContext, cityName);
            }

        }
        //海报或专题统计
        if (!TextUtils.isEmpty(peosterID)) {
            StatisticPosterRequest statisticPosterRequest = new StatisticPosterRequest();
            statisticPosterRequest.bind(mContext).setParam(new StatisticPosterRequest.Req(Integer.parseInt(peosterID)))
                    .setCallBack((e, res) -> {
                    });
        } else if (!TextUtils.isEmpty(specialID)) {
            StatisticSpecialRequest statisticPosterRequest = new StatisticSpecialRequest();
            statisticPosterRequest.bind(mContext).setParam(new StatisticSpecialRequest.Req(Integer.parseInt(specialID)))
                    .setCallBack((e, res) -> {
                    });
        }

    }


    public static void gotoWebview(Context mContext, String uri, String title, String ShareUrl, String ShareTitle, String ShareInfo, boolean isShowBottomBar, boolean forXgPush) {
        Account mAccount = Hawk.get(Config.Account);

        String url = uri + "&userID=" + mAccount.accountId + "&isLogin=" + (mAccount.loginState ? 1 : 0) + "&token=" + StringEncrypt.Encrypt(mAccount.accountId + "YOUR_TOKEN_SALT", "SHA-256");
        SpoilWebviewAty.startAty(mContext, url, title, ShareUrl, ShareTitle, ShareInfo, isShowBottomBar, forXgPush);

    }

   /**
    * Acts only on openProduct strings and parses the ID after the first '=', as the question route
    * does. Any failure in parsing or starting the screen is printed and otherwise ignored.
    */
   public static void goNext(Context mContext, String clickUrl){
       if (clickUrl.startsWith(OPEN_PRODUCT)) {
           try {
               String productId = clickUrl.split("=")[1].trim();
               ScoreMallPrizeDetailAty.startAty(mContext, Integer.parseInt(productId));
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
    }

}
