/*
 * Lists the user's consultation orders. setDataSource swaps in a new list and redraws all rows,
 * and onBindViewHolder fills an OrderAskHolder for each entry and then hands the holder that entry
 * with its position.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OrderAsk;
import com.dalrania.lightinquiry.ui.holder.my.OrderAskHolder;
import com.dalrania.lightinquiry.utils.DateUtils;

import java.util.ArrayList;

public class OrderAskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    ArrayList<OrderAsk> mOrder = new ArrayList<>();

    public OrderAskAdapter(Context context) {
        mcontext = context;
    }

    public void setDataSource(ArrayList<OrderAsk> orderAsk) {
        // The caller's list is kept rather than copied, and a null list would fail in
        // getItemCount.
        mOrder = orderAsk;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderAskHolder(View.inflate(mcontext, R.layout.item_my_order_askitem, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderAsk orderAsk = mOrder.get(position);
        OrderAskHolder h = (OrderAskHolder) holder;
        // Only types 0 and 1 get a label, so any other type leaves the label the recycled row last
        // showed.
        if (orderAsk.type == 0) {
            h.type.setText("普通问诊");
        } else if (orderAsk.type == 1) {
            h.type.setText("专家问诊");
        }
        h.title.setText(orderAsk.title);
        // The content line is always blanked here, and the price is shown in points with the 积分
        // suffix.
        h.content.setText("");
        h.integral.setText(orderAsk.payPrice + "积分");
        // createTime is in seconds
        h.mTime.setText(DateUtils.getDateByLongWithFormat(orderAsk.createTime * 1000L, "yyyy/MM/dd HH:mm"));
        int imageRes;
        // Status 0 shows the ic_ok image, and every other status shows the ic_ing one.
        if (orderAsk.status == 0) {
            imageRes = R.mipmap.ic_ok;
        } else {
            imageRes = R.mipmap.ic_ing;
        }
        h.image.setBackgroundResource(imageRes);
        h.setOrderAsk(orderAsk, position);
    }

    @Override
    public int getItemCount() {
        return mOrder.size();
    }
}
