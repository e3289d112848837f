/*
 * Describes a GET call to v/checkVersion that sends the installed version code and name. Res
 * returns the newest version code and an update type. The three int constants at the bottom name
 * the values 0, 1 and 2.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

public class VersionCheckRequest extends Net<VersionCheckRequest.Req, VersionCheckRequest.Res> {

    public VersionCheckRequest() {
        super("v/checkVersion", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {

        public int versionCode;
        public String versionName;
        /**
         * Defaults to 1, and the constructor does not change it.
         */
        public int appType = 1;

        /**
         * Only the version code and name are passed in. appType keeps its default.
         */
        public Req(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }


    public static class Res extends CommonResponse implements INoProguard {

        public DataEntity data;
        public String message;

        public static class DataEntity {

            public int newVersionCode;
            /**
             * An int that can be compared with NO_UPDATE, OPTION_UPDATE and FORCE_UPDATE below. An
             * unset value reads as 0, which equals NO_UPDATE.
             */
            public int updateType;
        }

    }

    /**
     * 无更新
     */
    public static final int NO_UPDATE = 0;

    /**
     * 可选更新
     */
    public static final int OPTION_UPDATE = 1;

    /**
     * 强制更新
     */
    public static final int FORCE_UPDATE = 2;
}
