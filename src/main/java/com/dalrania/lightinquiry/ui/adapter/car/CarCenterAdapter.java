/*
 * Shows the user's cars, one card per entry, with the default car marked as selected, a picture,
 * and title and detail lines. Empty names show as blank text. Taps on the image and text areas and
 * long presses on the text area go to the base adapter's listeners.
 */
package com.dalrania.lightinquiry.ui.adapter.car;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.QueryCarResponse;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.squareup.picasso.Picasso;

public class CarCenterAdapter extends RecyclerViewAdapter<QueryCarResponse.DataEntity> {
    public CarCenterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_car);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.imgLayout);
        viewHolderHelper.setItemChildClickListener(R.id.textLayout);
        viewHolderHelper.setItemChildLongClickListener(R.id.textLayout);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, QueryCarResponse.DataEntity model) {
        // A selected state on this image marks the default car, which is when defaultCar equals 1.
        viewHolderHelper.getIamgeView(R.id.mIsDefault).setSelected(model.defaultCar == 1);
        Picasso.with(mContext).load(model.imageUrl).into(viewHolderHelper.getIamgeView(R.id.mImage));
        // The space is always added, so a missing series name leaves a trailing space after the
        // origin name.
        viewHolderHelper.setText(R.id.mTitle, model.carOriginName + " " +  (TextUtils.isEmpty(model.carSerieName) ?"":model.carSerieName));
        viewHolderHelper.setText(R.id.mContent1, TextUtils.isEmpty(model.carModelName)?"":(model.carModelName ));
        // The year suffix " 款" is added only when a year name exists; otherwise the line is empty.
        viewHolderHelper.setText(R.id.mContent2, TextUtils.isEmpty(model.carYearName)?"": model.carYearName+" 款");
    }
}
