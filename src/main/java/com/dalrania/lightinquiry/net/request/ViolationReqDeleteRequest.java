/*
 * Describes a lookup call to Config.HOST plus /carRelation/queryCarRelation that sends a user id
 * and a license number and gets back a list of vehicle records. Req is the body type and Res the
 * reply type given to the queue-package Net.
 */
package com.dalrania.lightinquiry.net.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.queue.Net;
import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.utils.INoProguard;

import java.util.List;

public class ViolationReqDeleteRequest extends Net<ViolationReqDeleteRequest.Req,ViolationReqDeleteRequest.Res>{

	public ViolationReqDeleteRequest(@NonNull Context ctx) {
		super(ctx, Config.HOST+"/carRelation/queryCarRelation");
	}

	public static class Req extends CommonResponse implements INoProguard{
		public String userId;
		public String carLicense;
		public Req(String userId,String carLicense){
			this.userId=userId;
			this.carLicense=carLicense;
		}
	}
	public static class Res  extends CommonResponse implements INoProguard{
		public String message;
		public String datahot;

		   /**
		    * Each entry holds an int id, while the delete request's Req takes its id as a String,
		    * so the value must be converted when it is passed on.
		    */
		   public List<DataEntity> data;
			public class DataEntity{
				  public int id;
				 public String userId;
			      public String carLicense;
			      public String carFrame;
				  public String carEngine;
			      public String remark;
				  public String status;
			      public String createTime;
			  public String lastUpdateTime;

			}
	}
}
