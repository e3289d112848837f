/*
 * Holds app-wide constants in static fields. Most are string keys; XinGeReceiver passes some of
 * them to Hawk, using Account to read the logged-in account and xinGeToken to store the push
 * token. The rest are host addresses and fixed page URLs. Apart from EXIT_APP_ACTION, UPDATE_SKIN
 * and REQUEST_IMAGE, the fields are not final, so any code can reassign them while the app runs,
 * and readers get whatever value is current.
 */
package com.dalrania.lightinquiry.global;

import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.net.utils.Host;

public class Config
{
    public static final String EXIT_APP_ACTION = "exit_app_action";
    //登录
    public static String Account = "account";
    public static String LoginPhone = "loginphone";
    //城市设置
    public static String CityConfig = "cityConfig";
    //定位城市
    public static String LocationCity = "LocationCity";
    //默认车
    public static String DefaultCar = "defaultCar";
    //启动页面
    public static String StartTab = "StartTab";
    //版本号
    public static String AppVerison = "appVerison";

    /**
     * Unlike most keys here, the stored string is not the field name. Code must refer to the
     * field, because retyping the field name as text would give a different key.
     */
    public static String UMENG_Kernel = "UMENG_CHANNEL";

    //启动页
    public static String StartPage = "startPageUrl";
    //皮肤开始时间
    public static String SkinBeginTime = "SkinBeginTime";
    //皮肤结束时间
    public static String SkinEndTime = "SkinEndTime";
    //皮肤初始化
    public static String SkinInitState = "SkinInitState";
    //皮肤存储路径
    public static String SkinLocalFilePath = "SkinLocalFilePath";
    //皮肤更新
    public static final String UPDATE_SKIN = "update_skin";
    //调试开关
    public static boolean isLog = false;
    /**
     * A fixed absolute path, not derived from any app or Context directory.
     */
    public static String picUploadTmpPath = "/vendor/cache";

    public static String userId = "jdoe";
    public static String currentVersionCode = "currentVersionCode";
    public static String isFirstLunch = "isFirstLunch";
    public static String hasUpdateVersion = "hasUpdateVersion";

    //配图上传
    public static final int REQUEST_IMAGE = 11;
    public static String defaultCarForNew = "defaultCarForNew";
    public static String questionPopShowTimes = "questionPopShowTimes";
    public static String foundPopShowTimes = "foundPopShowTimes";

    /**
     * A file name with a .db extension rather than a key, so changing it points at a different
     * file.
     */
    public static String db_search_record = "searchRecord.db";

    public static String homeDataList_ = "homeDataList_";

    //车型
    public static String brandDataList = "brandDataList";
    public static String seriesDataList = "seriesDataList";
    public static String emissionDataList = "emissionDataList";
    public static String carDataList = "carDataList";

    public static String webCityDataList = "webCityDataList";

    //提问广场
    public static String myAskList = "myAskList";

    //充值中心
    public static String myWordList = "myWordList";
    public static String scoreRecordList = "scoreRecordList";

    //油卡充值中心
    public static String fuelList = "fuelList";
    public static String fuelSearchList = "fuelSearchList";

    //收藏
    public static String myCollectionList = "myCollectionList";

    //办事指南
    public static String guideList = "guideList";

    public static String commonProblemList = "commonProblemList";

    // 车型库 key
    public static String WebbrandDataList = "WebbrandDataList";

    //api
    public static String HOST = Host.getHost();
    /**
     * HOST and H5HOST are read from Host once, when this class is initialised. They keep that
     * value unless the fields are reassigned.
     */
    public static String H5HOST = Host.getLotteryHost();
    // the resource host again, for relative image paths ("a/b.png")
    public static String IMAGE_HOST = Host.getLotteryHost() + "/";

    //消息列表
    public static String SystemMessageFrgList = "SystemMessageFrgList";

    //信鸽Token
    public static String xinGeToken = "xinGeToken";

    //关闭通知
    public static String pushNoEnable = "pushNoEnable";

    public static String askText = "askText";

    public static String askImg = "askImg";
    public static String hasLoginName = "hasLoginName";

    /**
     * Concatenated once, when the class initialises. A later change to AppConfig.NET_HOST does not
     * reach this field.
     */
    public static String usrProtocal = AppConfig.NET_HOST + "/api/detail/user.html";
    /**
     * These addresses are literal and fixed, so unlike usrProtocal they do not follow
     * AppConfig.NET_HOST or Host.
     */
    public static String usrHelpDoc = "http://res.vendor.example/other/html/usr-help.html";
    public static String aboutUs = "http://res.vendor.example/other/html/usr-about.html";
    public static String shareUrl = "http://res.vendor.example/2.html";
    public static String shareIcon = "http://res.vendor.example/logo/u/logo400.png";
    //油卡相关协议
    public static String fuelProtocal = "http://res.vendor.example/other/html/usr-jykxy.html";
    public static String fuelRead = "http://res.vendor.example/other/html/usr-jykczsm.html";
}
