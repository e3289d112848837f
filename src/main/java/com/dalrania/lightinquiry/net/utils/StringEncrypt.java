package com.dalrania.lightinquiry.net.utils;

import java.security.MessageDigest;

/**
 * Hex digest (lower case) of a string's UTF-8 bytes, for the signatures of the requests.
 */
public class StringEncrypt {

    /**
     * @param strType the digest algorithm, for example "SHA-256"
     */
    public static String Encrypt(String strSrc, String strType) {
        try {
            MessageDigest md = MessageDigest.getInstance(strType);
            byte[] digest = md.digest(strSrc.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
