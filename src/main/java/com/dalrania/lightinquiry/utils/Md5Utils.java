package com.dalrania.lightinquiry.utils;

public class Md5Utils {

    /**
     * Upper-case MD5 hex, as the WeChat pay sign is written.
     */
    public static String encrypt(String string) {
        return CipherUtils.md5(string).toUpperCase();
    }
}
