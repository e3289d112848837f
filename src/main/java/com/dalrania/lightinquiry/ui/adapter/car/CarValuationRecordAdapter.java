/*
 * Binds each car valuation record to a row of item_car_valuation_record, showing its title, city,
 * registration date, mileage, dealer price and creation time.
 */
package com.dalrania.lightinquiry.ui.adapter.car;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CarValuationRecordBean;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

public class CarValuationRecordAdapter extends RecyclerViewAdapter<CarValuationRecordBean> {

    public CarValuationRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_car_valuation_record);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, CarValuationRecordBean model) {

        // Each field is shown as an empty string when null or empty, so a recycled row never keeps
        // text from an earlier record.
        viewHolderHelper.setText(R.id.item_car_des, TextUtils.isEmpty(model.title) ? "" : model.title);
        viewHolderHelper.setText(R.id.item_car_city, TextUtils.isEmpty(model.city) ? "" : model.city);
        viewHolderHelper.setText(R.id.item_car_time, TextUtils.isEmpty(model.regDate) ? "" : model.regDate);
        viewHolderHelper.setText(R.id.item_car_mileage, TextUtils.isEmpty(model.mile) ? "" : model.mile);
        viewHolderHelper.setText(R.id.item_car_price, TextUtils.isEmpty(model.dealerPrice) ? "" : model.dealerPrice);
        viewHolderHelper.setText(R.id.item_car_date, TextUtils.isEmpty(model.createTime) ? "" : model.createTime);

        // The divider under the row is hidden only for the last item, measured against the current
        // item count.
        viewHolderHelper.setVisibility(R.id.item_car_divider, position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
