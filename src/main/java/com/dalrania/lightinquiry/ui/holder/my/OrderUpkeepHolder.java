/*
 * Holder for one upkeep order whose injected views show a MyOrderUpkeep and whose three buttons
 * react to that order's state. setOrderUpkeep stores the order, and onclcik reads its state to
 * choose what to show. The order must be set before any button is tapped; otherwise upkeep is null
 * and the tap throws.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MyOrderUpkeep;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class OrderUpkeepHolder extends BaseHolder {
	@InjectView(R.id.mType)
	public  TextView        mType;
	@InjectView(R.id.mState)
	public  TextView        mState;
	@InjectView(R.id.mMoney)
	public  TextView        mMoney;
	@InjectView(R.id.mTime)
	public  TextView        mTime;
	@InjectView(R.id.mDetection)
	public  TextView        mDetection;
	@InjectView(R.id.mDelete)
	public  Button          mDelete;
	@InjectView(R.id.mComplain)
	public  Button          mComplain;
	@InjectView(R.id.mSet)
	public  Button          mSet;
	@InjectView(R.id.mBottom1)
	public  LinearLayout    mBottom1;
	@InjectView(R.id.mBottom2)
	public  TextView        mBottom2;
	@InjectView(R.id.mBottomline)
	public  View            mBottomline;
	private MyOrderUpkeep   upkeep;

	public OrderUpkeepHolder(View itemView) {
		super(itemView);
	}

	public void setOrderUpkeep(MyOrderUpkeep upkeep) {
		this.upkeep = upkeep;
	}

	@OnClick({R.id.mDelete, R.id.mComplain, R.id.mSet})
	public void onclcik(View view) {
		switch (view.getId()) {
			// mDelete and mComplain act only when state is 2; for any other state the tap does
			// nothing.
			case R.id.mDelete:   //state   2
				if (upkeep.state == 2)
					Toast.makeText(mContext, " btn1 ", Toast.LENGTH_SHORT).show();
				break;
			case R.id.mComplain:   //  state  2
				if (upkeep.state == 2)
					Toast.makeText(mContext, " btn2 ", Toast.LENGTH_SHORT).show();
				break;
			case R.id.mSet:  //  btn3
				// mSet toasts statestr for states 0, 1 and 2 alike, so with state 1 it shows
				// statestr while mDelete stays silent; any other state falls through with no
				// effect.
				switch (upkeep.state) {
					case 0:
						Toast.makeText(mContext, "  " + upkeep.statestr, Toast.LENGTH_SHORT).show();
						break;
					case 1:
						Toast.makeText(mContext, "  " + upkeep.statestr, Toast.LENGTH_SHORT).show();
						break;
					case 2:
						Toast.makeText(mContext, "  " + upkeep.statestr, Toast.LENGTH_SHORT).show();
						break;
				}
				break;
		}
	}


}
