/*
 * Shows a list of cars, each with a name, two lines of content and a default marker, bound into
 * NewCarHolder views.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.NewCar;
import com.dalrania.lightinquiry.ui.holder.my.NewCarHolder;

import java.util.ArrayList;

public class MyCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<NewCar> lists = new ArrayList<>();
    Context mContext;

    public MyCarAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The given list replaces the current one by reference, and the whole list is rebound. It must
     * not be null, because getItemCount calls size on it.
     */
    public void setResouce(ArrayList<NewCar> str){
        this.lists = str;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so every row comes from the same item_car layout whatever the
        // view type.
        return new NewCarHolder(View.inflate(mContext, R.layout.item_car,null),true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewCarHolder h = (NewCarHolder)holder;
        NewCar newCar = lists.get(position);

        h.mTitle.setText(newCar.carName);
        h.mContent1.setText(newCar.content1);
        h.mContent2.setText(newCar.content2);
        // reset on every bind so recycled holders don't keep a stale selection
        h.mIsDefault.setSelected(newCar.isDefault);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
}
