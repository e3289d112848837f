/*
 * Holder for one system comment message that exposes its injected views and turns taps on rl_main
 * into bus events. The caller fills entity and position. A click posts a MyOnClick and a long
 * click posts a MyOnLongClick, each carrying those two values, through BusProvider's shared
 * instance, so a subscriber elsewhere can act on the tapped message.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentRequest;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class SystemMsgCommHolder extends BaseHolder {

	@InjectView(R.id.mImage)
	public ImageView                                           mImage;
	@InjectView(R.id.iv_gender)
	public ImageView                                           iv_gender;
	@InjectView(R.id.tv_name)
	public TextView                                            tv_name;
	@InjectView(R.id.tv_brand)
	public TextView                                            tv_brand;
	@InjectView(R.id.tv_time)
	public TextView                                            tv_time;
	@InjectView(R.id.tv_content)
	public TextView                                            tv_content;
	@InjectView(R.id.tv_result)
	public TextView                                            tv_result;
	@InjectView(R.id.type)
	public TextView                                            type;
	@InjectView(R.id.rl_main)
	public RelativeLayout                                      rl_main;
	/**
	 * Both must be set before a tap; otherwise the posted event carries null and 0.
	 */
	public SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity;
	public int            position;


	public SystemMsgCommHolder(View itemView) {
		super(itemView, true);
	}

	@Override
	@OnClick(R.id.rl_main)
	public void onClick(View view) {
		// Only rl_main is bound to this handler, so any other id falls through and posts nothing.
		switch (view.getId()) {
			case R.id.rl_main:
				BusProvider.getInstance().post(new MyOnClick(position, entity));
				break;
		}
	}


	@OnLongClick(R.id.rl_main)
	public boolean onLongClick(View view) {
		switch (view.getId()) {
			case R.id.rl_main:
				BusProvider.getInstance().post(new MyOnLongClick(position, entity));
				// Returning true marks the long press as handled, which keeps Android from also
				// delivering a click to onClick for the same press.
				return true;
		}
		// Reached only for an id other than rl_main, which leaves the long press unhandled.
		return false;
	}


	/**
	 * Plain event value that holds the references it was given, so a subscriber sees later changes
	 * made to that entity.
	 */
	public static class MyOnLongClick {
		public int               position;
		public SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity;


		public MyOnLongClick(int position, SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity) {
			this.position = position;
			this.entity = entity;
		}
	}

	public static class MyOnClick {
		public int               position;
		public SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity;


		public MyOnClick(int position, SystemMessageCommentRequest.Res.DataEntity.PageDataEntity entity) {
			this.position = position;
			this.entity = entity;
		}
	}
}
