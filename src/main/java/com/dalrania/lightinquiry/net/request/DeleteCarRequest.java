/*
 * Posts a user id and a car id to "/carList/delete" through the queue-package Net and reads back a
 * boolean data flag, with the same body and response fields as DefaultCarRequest.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class DeleteCarRequest extends Net<DeleteCarRequest.Req, DeleteCarRequest.Res> {

    public DeleteCarRequest(Context ctx) {
        // No method string is passed here, unlike DefaultCarRequest, which passes "post"
        // explicitly.
        super(ctx, Config.HOST + "/carList/delete");
    }


    public static class Req extends CommonResponse implements INoProguard {
        public int userId;
        public int id;


        /**
         * The second argument, named carBrandId, is stored in id, the same field
         * DefaultCarRequest.Req fills with its id argument.
         */
        public Req(int userId, int carBrandId) {
            this.userId = userId;
            this.id = carBrandId;
        }
    }

    public static class Res extends CommonResponse implements INoProguard {
        public String message;

        public boolean data;
        public String datahot;

    }
}
