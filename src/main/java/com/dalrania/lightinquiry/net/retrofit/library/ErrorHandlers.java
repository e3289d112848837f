/*
 * Supplies the Retrofit ErrorHandler and a helper that shows a Toast for a failed request.
 * handleError hands the RetrofitError back unchanged, so callers still receive it as a
 * RetrofitError. The CommException subclasses each wrap a Response and take its reason phrase as
 * their message. showToast chooses its text from Config.isLog: status and message while logging,
 * otherwise a short message only for conversion and network failures.
 */
package com.dalrania.lightinquiry.net.retrofit.library;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description：错误处理
 */
public class ErrorHandlers implements ErrorHandler {
    /***
     * ****************************格式化异常*******************************
     */

    private static class CommException extends Throwable {
        /**
         * Protected, so the subclasses can read the wrapped Response.
         */
        protected Response response;

        public CommException(Response response) {
            // response must be non-null, since getReason is called on it before the field is set.
            super(response.getReason());
            this.response = response;
        }
    }

    public static class UndefinedException extends CommException {
        public UndefinedException(Response response) {
            super(response);
        }
    }

    public static class FiveZeroFiveException extends CommException {
        public FiveZeroFiveException(Response response) {
            super(response);
        }
    }

    public static class FiveZeroTwoException extends CommException {
        public FiveZeroTwoException(Response response) {
            super(response);
        }
    }

    public static class FiveZeroOneException extends CommException {
        public FiveZeroOneException(Response response) {
            super(response);
        }
    }

    public static class FiveZeroZeroException extends CommException {
        public FiveZeroZeroException(Response response) {
            super(response);
        }
    }

    public static class FourZeroFourException extends CommException {
        public FourZeroFourException(Response response) {
            super(response);
        }
    }

    public static class FourZeroThreeException extends CommException {
        public FourZeroThreeException(Response response) {
            super(response);
        }
    }

    public static class FourZeroOneException extends CommException {
        public FourZeroOneException(Response response) {
            super(response);
        }
    }

    public static class TwoZeroZeroException extends CommException {
        public TwoZeroZeroException(Response response) {
            super(response);
        }
    }


    /**
     * Returning cause unchanged lets the original RetrofitError reach SubscriberWrapper.onErrors,
     * which routes it to onRetrofitError.
     */
    @Override
    public Throwable handleError(RetrofitError cause) {
        return cause;
    }


    /**
     * Does nothing for a null cause. Toast.makeText needs a thread with a Looper, so call this
     * from the main thread, where getObservable already delivers results.
     */
    public static void showToast(RetrofitError cause) {
        if (cause != null) {
            if (Config.isLog) {
                // Stays -1 when there is no HTTP response, as with a network failure; a 404 reply
                // would show 404 followed by a comma and the message.
                int status = -1;
                if (cause.getResponse() != null) {
                    status = cause.getResponse().getStatus();
                }
                Toast.makeText(App.getInstance(), status +
                        "," + cause.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                String message = null;
                switch (cause.getKind()) {
                    // HTTP and UNEXPECTED leave message null, so the TextUtils.isEmpty check below
                    // shows no Toast for them.
                    case HTTP:
                        break;
                    case UNEXPECTED:
                        break;
                    case CONVERSION:
                        message = "数据解析出错";
                        break;
                    case NETWORK:
                        message = "网络不给力，请检查设置";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
