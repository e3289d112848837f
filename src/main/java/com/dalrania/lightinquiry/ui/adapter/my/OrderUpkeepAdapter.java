/*
 * Lists maintenance orders, with setDataSource replacing the list and redrawing every row.
 * onBindViewHolder writes the text fields of an OrderUpkeepHolder and then switches on state. Each
 * state calls one of four helpers that decide which bottom bar and buttons are visible and what
 * the action buttons say. Only after that is the order handed to the holder.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MyOrderUpkeep;
import com.dalrania.lightinquiry.ui.holder.my.OrderUpkeepHolder;

import java.util.ArrayList;

public class OrderUpkeepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    ArrayList<MyOrderUpkeep> upkeeps = new ArrayList<>();
    public OrderUpkeepAdapter(Context mcontext){
        this.mcontext = mcontext;
    }
    public void setDataSource(ArrayList<MyOrderUpkeep> upkeeps){
        this.upkeeps = upkeeps;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderUpkeepHolder(View.inflate(mcontext, R.layout.item_my_order_upkeepitem, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderUpkeep upkeep = upkeeps.get(position);
        OrderUpkeepHolder h = (OrderUpkeepHolder) holder;
        h.mMoney.setText(upkeep.money);
        h.mType.setText(upkeep.typestr);
        h.mState.setText(upkeep.statestr);
        h.mTime.setText("保养时间:"+upkeep.time);
        h.mDetection.setText("检测:"+upkeep.detection);

        // Only states 0 to 3 are handled. Any other state skips every helper, so the bottom views
        // keep whatever the recycled holder last had.
        switch (upkeep.state){
            case 0:
                isState0(h);
                break;
            case 1:
                isState1(h);
                break;
            case 2:
                isState2(h);
                break;
            case 3:
                isState3(h);
                break;
        }
        h.setOrderUpkeep(upkeep);
    }

    /**
     * State 3 hides the first bottom bar and shows the second one with delete and complain, which
     * keep whatever text they already had. The divider is INVISIBLE rather than GONE, so it still
     * takes its space.
     */
    private void isState3(OrderUpkeepHolder h) {
        h.mBottomline.setVisibility(View.INVISIBLE);
        h.mBottom1.setVisibility(View.GONE);
        h.mBottom2.setVisibility(View.VISIBLE);
        h.mDelete.setVisibility(View.VISIBLE);
        h.mComplain.setVisibility(View.VISIBLE);
    }

    /**
     * State 2 is the only state that sets the delete and complain labels, alongside the refund
     * label on mSet.
     */
    private void isState2(OrderUpkeepHolder h) {
        h.mBottomline.setVisibility(View.VISIBLE);
        h.mBottom1.setVisibility(View.VISIBLE);
        h.mBottom2.setVisibility(View.GONE);
        h.mDelete.setVisibility(View.VISIBLE);
        h.mComplain.setVisibility(View.VISIBLE);
        h.mSet.setText("申请退款");
        h.mDelete.setText("删除");
        h.mComplain.setText("投诉");
    }

    /**
     * States 0 and 1 share the same visibility and differ only in mSet's label. Delete and
     * complain are INVISIBLE rather than GONE, so they still take their space in the layout.
     */
    private void isState1(OrderUpkeepHolder h) {
        h.mBottomline.setVisibility(View.VISIBLE);
        h.mBottom1.setVisibility(View.VISIBLE);
        h.mBottom2.setVisibility(View.GONE);
        h.mDelete.setVisibility(View.INVISIBLE);
        h.mComplain.setVisibility(View.INVISIBLE);
        h.mSet.setText("去支付");
    }

    private void isState0(OrderUpkeepHolder h) {
        h.mBottomline.setVisibility(View.VISIBLE);
        h.mBottom1.setVisibility(View.VISIBLE);
        h.mBottom2.setVisibility(View.GONE);
        h.mDelete.setVisibility(View.INVISIBLE);
        h.mComplain.setVisibility(View.INVISIBLE);
        h.mSet.setText("提醒商户");
    }

    @Override
    public int getItemCount() {
        return upkeeps.size();
    }
}
