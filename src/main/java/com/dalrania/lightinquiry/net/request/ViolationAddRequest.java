/*
 * Describes the call that updates a stored vehicle record at Config.HOST plus
 * /carRelation/updateCarRelation. Req is the body type and Res the reply type, given as the type
 * arguments of the queue-package Net. The constructor only fixes the context and the full URL, and
 * callers fill a Req through one of its two constructors.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

public class ViolationAddRequest extends Net<ViolationAddRequest.Req,ViolationAddRequest.Res>{

	public ViolationAddRequest(@NonNull Context ctx) {
		super(ctx, Config.HOST+"/carRelation/updateCarRelation");
	}

	/**
	 * The five-argument constructor leaves the three old* fields null. The eight-argument one also
	 * carries the previous license, frame and engine values.
	 */
	public static class Req extends CommonResponse implements INoProguard{
		public String id;
		public String userId;
		public String carLicense;
		public String carFrame;
		public String carEngine;
		public String oldCarLicense;
		public String oldCarFrame;
		public String oldCarEngine;
		public Req(String id,String userId,String carLicense,String carFrame,String carEngine){
			this.id=id;
			this.userId=userId;
			this.carLicense=carLicense;
			this.carFrame=carFrame;
			this.carEngine=carEngine;
		}
		public Req(String id,String userId,String carLicense,String carFrame,String carEngine,String oldCarLicense,String oldCarFrame,String oldCarEngine){
			this.id=id;
			this.userId=userId;
			this.carLicense=carLicense;
			this.carFrame=carFrame;
			this.carEngine=carEngine;
			this.oldCarLicense=oldCarLicense;
			this.oldCarFrame=oldCarFrame;
			this.oldCarEngine=oldCarEngine;
		}

	}
	public static class Res  extends CommonResponse implements INoProguard{
		public String data;
		public String datahot;
		public String message;
	}
}
