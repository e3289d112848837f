/*
 * A single-type RecyclerView adapter that shows maintenance guides, each with a time, text and a
 * Glide-loaded image. The list can change in three ways. setSource appends and notifies only the
 * inserted range, addDatas appends and refreshes everything, and reSetDatas swaps in a new list.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceGuide;
import com.dalrania.lightinquiry.ui.holder.home.MaintenanceHolder;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MaintenanceGuide> mSource;
    public Context mContext;

    public MaintenanceGuideAdapter(Context mContext) {
        mSource = new ArrayList<>();
        this.mContext = mContext;
    }

    public void setSource(ArrayList<MaintenanceGuide> datas) {
        mSource.addAll(datas);
        // After addAll, the count minus the added size is the first new position; 10 existing plus
        // 4 new notifies positions 10 to 13.
        notifyItemRangeInserted(getItemCount() - datas.size(), datas.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = View.inflate(mContext, R.layout.item_maintenance_body, null);
        return new MaintenanceHolder(item);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MaintenanceHolder h = (MaintenanceHolder) holder;
        MaintenanceGuide bean = mSource.get(position);

        // The holder keeps the bean it is currently showing.
        h.setBean(bean);
        h.mTime.setText(bean.time);
        h.mTontent.setText(bean.content);

        Glide.with(mContext).load(bean.imgUrl).into(h.mImgurl);

    }


    @Override
    public int getItemCount() {
        return mSource.size();
    }


    //添加一组数据
    public void addDatas(List<MaintenanceGuide> datas) {
        // Appends into the current list and redraws every row, not just the new ones.
        if (mSource == null) {
            mSource = datas;
        } else {
            mSource.addAll(datas);
        }
        notifyDataSetChanged();
    }

    //重置数据组
    public void reSetDatas(List<MaintenanceGuide> datas) {
        // A null argument is ignored and the old list is kept; a non-null list is held by
        // reference.
        if (datas != null) {
            mSource = datas;
            notifyDataSetChanged();
        }
    }

}
