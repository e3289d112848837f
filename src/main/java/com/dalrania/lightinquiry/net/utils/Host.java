package com.dalrania.lightinquiry.net.utils;

import com.dalrania.lightinquiry.frame.base.AppConfig;

/**
 * 项目服务器域名
 */
public class Host {
    /**
     * Environment ids. The switches compare them with last, so each id must stay distinct: two
     * equal case labels would not compile.
     */
    public final static int Intranet = 1;    //内网
    public final static int Pre_Release = 2;//测试
    public final static int Official = 3;    //正式
    public final static int Xiaobin = 4;
    public final static int Zhangxuan = 5;
    public final static int Hongchuan = 6;
    public final static int WenMing = 7;
    public final static int Wendi = 11;

    /**
     * The selector. Its value 8 matches the case labelled last, so that case is the one every
     * switch takes.
     */
    public final static int last = 8;
    public final static int Test = 9;
    public final static int Develop = 10;
    public final static int Hongcuan = 13;

    public final static int server21=12;

    /**
     * The base address getHost returns for the current selector.
     */
    public final static String LAST_URL = "http://203.0.113.10:6080/web-user-api/";
    public final static String TEST_URL = "http://usrapi.test.example/";
    public final static String DEBUG_URL = "http://usrapi.dev.example/";


    public static String getLotteryHost() {
        // Used when last has no case here. The ids from 1 and 4 to 7 would fall through to this
        // value, as would 11 to 13.
        String host = "http://res.example";
        switch (last) {
            case Official:
                host = "http://cdn.official.example/";
                break;
            case Pre_Release:
                host = "http://cdn.prerelease.example/";
                break;
            case last:
                host = "http://res.example";
                break;
            case Develop:
                host = "http://resdev.example";
                break;
            case Test:
                host = "http://restest.example";
                break;
        }
        return host;
    }

    public static String getHost() {
        // Used only if last matches no case below. Every id defined above has a case, so this
        // value is unreachable with the current constants.
        String host = "http://usrapi.prod.example/web-user-api/";
        switch (last) {
            case Intranet:
                host = "http://192.168.1.21:8201/";
                break;

            // Two ids share this branch and get the same host.
            case Hongchuan:
            case Hongcuan:
                host = "http://192.168.100.201:8080/";
                break;
            case WenMing:
                host = "http://192.168.100.93:8081/web-user-api/";
                break;
            case Xiaobin:
                host = "http://192.168.100.61:8080/user-api/";
                break;
            case Zhangxuan:
                host = "http://192.168.100.222:8080/user-api/";
                break;
            case Wendi:
                host = "http://192.168.100.114:8080/user-api/";
                break;
            case Test:
                host = TEST_URL;
                break;
            case Develop:
                host = DEBUG_URL;
                break;
            case Pre_Release:
                host = "http://app.prerelease.example/";
                break;
            case Official:
                host = "http://app3.official.example/";
                break;
            case server21:
                host = "http://app.server21.example/";
                break;
            // The last case needs no break, since nothing follows it.
            case last:
                host = LAST_URL;
        }
        return host;
    }

    public static String getAliBucKetName() {
        // The default equals the Develop value, so any id without a case gets the development
        // bucket.
        String bucKetName = "app-res-dev";
        switch (last) {
            case Test:
                bucKetName = "app-res-test";
                break;
            case Develop:
                bucKetName = "app-res-dev";
                break;
            case last:
                bucKetName = "app-res";
                break;
        }
        return bucKetName;
    }

    /**
     * Computed once, when the class initializes, from AppConfig.idDebug. The chosen base then gets
     * "api/detail/" appended.
     */
    public static final String LOCALHOST = (AppConfig.idDebug ? "http://203.0.113.20/" : "https://portal.example/") + "api/detail/";


}
