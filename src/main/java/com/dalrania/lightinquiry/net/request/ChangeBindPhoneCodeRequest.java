/*
 * Calls the reset-phone endpoint with GET, carrying a phone number in the query string. The two
 * constructors differ only in the parameter name that carries the number. Both Req and the
 * message-plus-data Res are plain holders.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.net.URLEncoder;

public class ChangeBindPhoneCodeRequest extends Net<ChangeBindPhoneCodeRequest.ChangeBindPhoneCodeReq, ChangeBindPhoneCodeRequest.ChangeBindPhoneCodeRes> {

    public ChangeBindPhoneCodeRequest(@NonNull Context ctx, @NonNull String phoheNumber) {
        // The number is URL-encoded before being appended, so a leading '+' as in "+86..." is sent
        // as "%2B86..." instead of being read as a space.
        super(ctx, Config.HOST + "/user/resetPhone?phone=" + URLEncoder.encode(phoheNumber), "get");
    }

    public ChangeBindPhoneCodeRequest(@NonNull Context ctx, @NonNull String phoheNumber, String requestPhoneCode) {
        // Same endpoint and verb, but the encoded number is sent under newPhone instead of phone.
        super(ctx, Config.HOST + "/user/resetPhone?newPhone=" + URLEncoder.encode(phoheNumber), "get");
    }

    public static class ChangeBindPhoneCodeReq extends CommonResponse implements INoProguard {


    }

    public static class ChangeBindPhoneCodeRes extends CommonResponse implements INoProguard {


        /**
         * message : 成功
         * data : sss
         */

        public String message;
        /**
         * data is a String (sample "sss"), so it is read as text, not as a flag.
         */
        public String data;

    }
}
