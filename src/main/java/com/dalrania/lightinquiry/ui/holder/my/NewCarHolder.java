/*
 * Holder for one car whose five views are injected and whose default-marker tap shows a short
 * toast.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.NewCar;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class NewCarHolder extends BaseHolder {
	/**
	 * 车辆信息
	 */
	@InjectView(R.id.mImage)
	public ImageView          mImage;
	/**
	 * 车系
	 */
	@InjectView(R.id.mTitle)
	public TextView           mTitle;
	/**
	 * 里程
	 */
	@InjectView(R.id.mContent1)
	public TextView           mContent1;
	/**
	 * 车牌
	 */
	@InjectView(R.id.mContent2)
	public TextView           mContent2;
	/**
	 * 是否是默认
	 */
	@InjectView(R.id.mIsDefault)
	public ImageView          mIsDefault;
	public NewCar bean;


	/**
	 * needClickLister is handed to BaseHolder as is, so the caller chooses it, unlike
	 * SystemMsgCommHolder, which always passes true.
	 */
	public NewCarHolder( View itemView, boolean needClickLister) {
		super( itemView,needClickLister );
	}

	@Override
	@OnClick(R.id.mIsDefault)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mIsDefault:
				// mContext comes from BaseHolder; the toast is the only effect, and nothing
				// changes on the views or in bean.
				Toast.makeText(mContext, "默认被点击", Toast.LENGTH_SHORT).show();
				break;
		}
	}

}
