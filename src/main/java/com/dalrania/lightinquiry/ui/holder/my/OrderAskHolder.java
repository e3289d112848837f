/*
 * Holder for one order question whose five text views and one image view are injected, and whose
 * main_contain tap toasts a position. setOrderAsk stores the OrderAsk and position, and it should
 * be called before a tap, or the toast shows 0.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OrderAsk;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class OrderAskHolder extends BaseHolder {


	@InjectView(R.id.type)
	public  TextView  type;
	@InjectView(R.id.title)
	public  TextView  title;
	@InjectView(R.id.appendContent)
	public  TextView  content;
	@InjectView(R.id.integral)
	public  TextView  integral;
	@InjectView(R.id.image)
	public  ImageView image;
	@InjectView(R.id.mTime)
	public  TextView  mTime;

	private OrderAsk orderAsk;
	private int      position;

	public boolean isLoadImage = false;


	public OrderAskHolder(View itemView) {
		super(itemView);
	}


	@OnClick(R.id.main_contain)
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.main_contain:
				// position is whatever setOrderAsk last stored, e.g. 3 after setOrderAsk(ask, 3).
				Toast.makeText(mContext, " click " + position, Toast.LENGTH_SHORT).show();
				break;
			default:
		}
	}

	public void setOrderAsk(OrderAsk orderAsk, int  position) {
		this.orderAsk = orderAsk;
		this.position = position;
	}
}
