/*
 * Global build switch and shared string keys: idDebug chooses between the test and production
 * hosts for both HTTP and web socket traffic.
 */
package com.dalrania.lightinquiry.frame.base;

public class AppConfig {
   public static boolean idDebug = true ;

    /**
     * Computed once when the class loads. idDebug is declared above, so it is already set, and
     * later changes to idDebug do not alter NET_HOST or SOCKET_NET_HOST.
     */
    public  static final String NET_HOST =  idDebug ? "http://api-test.app.example/" : "https://api.app.example/";
    public  static String SOCKET_NET_HOST =  idDebug ? "ws://api-test.app.example:8122" : "wss://api.app.example:8122";

    //key
    public static final String ID = "id";
    public static final String IS_LOGIN = "isLogin";
    public static final String FIRST_LOGIN = "first_login";
    public static final String USER_MSG = "user_msg";
    public static final String IS_VISITOR="is_visitor";

    //登录后缓存的博客信息
    public static final String Boke_MSG = "boke_msg";

}
