/*
 * Shows Spoil entries, each with a title, description, validity, code and image, in RecyclerView
 * rows. addSource appends a batch and notifies only the new range. Every row uses the item_spoil
 * layout and a SpoilHolder.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Spoil;
import com.dalrania.lightinquiry.ui.holder.home.SpoilHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SpoilAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    private ArrayList<Spoil> spoils = new ArrayList<>();

    public SpoilAdapter(Context context) {
        mContext = context;
    }

    public void addSource(ArrayList<Spoil> source) {
        spoils.addAll(source);
        // The start is the old size: 6 rows plus 2 new ones notify an insert at 6 with a count of
        // 2.
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(mContext, R.layout.item_spoil, null);
        return new SpoilHolder(view,true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates SpoilHolder.
        SpoilHolder mHolder= (SpoilHolder) holder;
        Spoil mSpoil=spoils.get(position);
        // The holder keeps the bound Spoil in bean.
        mHolder.bean=mSpoil;
        mHolder.mTitle.setText(mSpoil.title);
        mHolder.mDescribe.setText(mSpoil.describe);
        // Prefixes the validity-period label; the next line prefixes the coupon-code label.
        mHolder.mTime.setText("有效期 : "+mSpoil.time);
        mHolder.mCode.setText("优惠码 : "+mSpoil.gratisCode);
        Picasso.with(mContext).load(mSpoil.imageUrl).into(mHolder.mImage);
    }

    @Override
    public int getItemCount() {
        return spoils.size();
    }
}
