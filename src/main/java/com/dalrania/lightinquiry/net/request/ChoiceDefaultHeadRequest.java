/*
 * Fetches default avatar icons with a GET. Res.data is a list of groups, each with a typeName and
 * a list of icons. The request type takes no parameters and, unlike the Req classes elsewhere,
 * does not extend CommonResponse.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class ChoiceDefaultHeadRequest extends Net<ChoiceDefaultHeadRequest.AnswerMyRep, ChoiceDefaultHeadRequest.AnswerMyRes> {

    public ChoiceDefaultHeadRequest() {
        super("/userBasicInfo/choiceDefaultHead", "get");
    }

    /**
     * No fields and no CommonResponse parent, because the call sends no parameters.
     */
    public static class AnswerMyRep implements INoProguard {

    }

    public static class AnswerMyRes extends CommonResponse implements INoProguard {

        public String message;
        /**
         * typeName : 系统默认图标
         */

        public List<DataEntity> data;

        public static class DataEntity {
            public String typeName;
            /**
             * iconID : 1
             * iconType : 1
             * photoType : 1
             */

            public List<IconListEntity> iconList;

            /**
             * iconImage is the only String field. The id and type codes are ints and read 0 when
             * not assigned.
             */
            public static class IconListEntity {
                public int iconID;
                public int iconType;
                public String iconImage;
                public int photoType;
            }
        }
    }
}
