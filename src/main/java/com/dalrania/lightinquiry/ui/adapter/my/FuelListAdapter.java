/*
 * Binds fuel recharge orders, each showing pay status, card number, recharge and paid amounts,
 * creation time and brand.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FuelListBean;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

public class FuelListAdapter extends RecyclerViewAdapter<FuelListBean> {

    public FuelListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_fuel_list);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, FuelListBean model) {


        // The status text and its color both come from FuelListBean's static helpers, keyed by the
        // same payStatus.
        viewHolderHelper.setText(R.id.payStatus, FuelListBean.getStatusDes(model.payStatus));
        viewHolderHelper.setTextColor(R.id.payStatus, FuelListBean.getStatusColor(model.payStatus));

        viewHolderHelper.setText(R.id.payCardNumber, model.payCardNumber);
        viewHolderHelper.setText(R.id.rechargeVal, model.rechargeVal);
        viewHolderHelper.setText(R.id.payVal, model.payVal);
        viewHolderHelper.setText(R.id.time, model.orderCreateTime);
        viewHolderHelper.setText(R.id.brandName, model.brandName);

        // Glide shows the fuel logo while the brand icon loads and when it fails.
        Glide.with(mContext)
                .load(model.brandIcon)
                .placeholder(R.mipmap.fuel_logo)
                .error(R.mipmap.fuel_logo)
                .into(viewHolderHelper.getIamgeView(R.id.brandIcon));

        // The bottom divider is hidden only on the last row, so the list does not end with a line.
        viewHolderHelper.setVisibility(R.id.bottomLine, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
