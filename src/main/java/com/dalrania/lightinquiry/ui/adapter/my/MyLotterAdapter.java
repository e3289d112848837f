/*
 * Shows the user's prize records in a RecyclerView, with one MyLotteryHolder per entry in mSource.
 * setSource and addMoreDatas append to the list and announce only the inserted range. setDatas
 * replaces or clears the list and redraws everything. onBindViewHolder then picks one of two
 * layouts from each record's prizeType.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.GetMyPrizeRecordsRequest;
import com.dalrania.lightinquiry.ui.holder.home.MyLotteryHolder;

import java.util.ArrayList;
import java.util.List;

public class MyLotterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * These prizeType values are tested in onBindViewHolder: 1 shows the button without a code or
     * time, and 2 shows the code and its expiry.
     */
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_DIALOG=2;

    private List<GetMyPrizeRecordsRequest.Res.DataEntity> mSource = new ArrayList<>();

    public void setSource(ArrayList<GetMyPrizeRecordsRequest.Res.DataEntity> source) {
        mSource.addAll(source);
        // The inserted range starts at the old size, so 4 existing items plus 3 new ones give a
        // start of 7 - 3 = 4 and a count of 3. A null argument throws at addAll, before any
        // notification.
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }

    public MyLotterAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * 添加一组数据
     *
     * @param datas
     */
    public void addMoreDatas(List<GetMyPrizeRecordsRequest.Res.DataEntity> datas) {
        // A null list is ignored. The new items go after the last existing one, so with 10 items
        // and 5 new ones the notified range starts at 15 - 5 = 10.
        if (datas != null) {
            mSource.addAll(mSource.size(), datas);
            notifyItemRangeInserted(mSource.size() - datas.size(), datas.size());
        }
    }


    /**
     * 设置数据到Adapter中
     *
     * @param datas
     */
    public void setDatas(List<GetMyPrizeRecordsRequest.Res.DataEntity> datas) {
        if (datas != null) {
            // The adapter keeps the caller's list itself rather than a copy, so later appends go
            // into that same list.
            mSource = datas;
        } else {
            mSource.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new MyLotteryHolder(View.inflate(mContext, R.layout.item_lottery, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyLotteryHolder h = (MyLotteryHolder) holder;
        GetMyPrizeRecordsRequest.Res.DataEntity bean = mSource.get(position);
        h.setBean(bean);
        int type = bean.prizeType;
        h.tv_title.setText(bean.prizeName);//标题
        Glide.with(mContext).load(bean.prizeImageUrl).into(h.iv_icon);//图片
        // A prizeType that matches neither branch leaves these views as the recycled holder last
        // had them.
        if (type == TYPE_PHONE) {
            h.tv_code_title.setText(bean.prizeDesc);
            h.tv_real_code.setVisibility(View.GONE);//优惠码隐藏
            h.btn.setVisibility(View.VISIBLE);//按钮显示
            h.tv_time.setVisibility(View.GONE);//时间隐藏


        } else if (type == TYPE_DIALOG) {
            h.btn.setVisibility(View.GONE);//按钮隐藏
            h.tv_real_code.setVisibility(View.VISIBLE);//优惠码显示
            h.tv_code_title.setText("优惠码：");//优惠码
            h.tv_time.setVisibility(View.VISIBLE);
            h.tv_time.setText("有效期至："+bean.validEndTime);//时间显示
            h.tv_real_code.setText(bean.prizeDesc);
        }
    }

    @Override
    public int getItemCount() {
        return mSource.size();
    }
}
