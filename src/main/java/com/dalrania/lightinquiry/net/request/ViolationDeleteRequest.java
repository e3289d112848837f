/*
 * Describes the call that deletes a vehicle record by sending a Req with only its id to
 * Config.HOST plus /carRelation/delCarRelation through the queue-package Net.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ViolationDeleteRequest extends Net<ViolationDeleteRequest.Req,ViolationDeleteRequest.Res>{

	public ViolationDeleteRequest(@NonNull Context ctx) {
		super(ctx, Config.HOST+"/carRelation/delCarRelation");
	}

	public static class Req extends CommonResponse implements INoProguard{
		public String id;
		public Req(String id){
			this.id=id;
		}

	}
	/**
	 * The reply has the same shape as the add request's Res: data and datahot as plain strings,
	 * plus a message.
	 */
	public static class Res  extends CommonResponse implements INoProguard{
		public String data;
		public String datahot;
		public String message;
	}
}
