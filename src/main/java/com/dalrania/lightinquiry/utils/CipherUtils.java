package com.dalrania.lightinquiry.utils;

import com.dalrania.lightinquiry.net.utils.StringEncrypt;

public class CipherUtils {

    /**
     * 32 lower-case hex digits of the MD5 of the string.
     */
    public static String md5(String string) {
        return StringEncrypt.Encrypt(string, "MD5");
    }
}
