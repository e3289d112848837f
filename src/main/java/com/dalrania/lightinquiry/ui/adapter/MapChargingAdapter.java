/*
 * Shows charging points as rows with name, address, description and image, one row per entry of
 * the caller's list, and starts navigation to a point when its row is tapped. onCreateViewHolder
 * inflates a row, whose holder binds its child views; onBindViewHolder fills them from the entry
 * at that position and attaches the click handler. The list is kept by reference, so the caller's
 * later changes appear once the adapter is notified.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.ChargingDataBean;
import com.dalrania.lightinquiry.ui.activity.MapChargingActivity;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.utils.NavitationUtils;

import java.util.List;

public class MapChargingAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<ChargingDataBean.DataBeanX.DataBean> mData;

    public MapChargingAdapter(MapChargingActivity mapChargingActivity, List<ChargingDataBean.DataBeanX.DataBean> data) {
        mContext = mapChargingActivity;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        View view = View.inflate(parent.getContext(), R.layout.item_map_charging, null);
        return new MapChargingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MapChargingViewHolder viewHolder = (MapChargingViewHolder) holder;
        viewHolder.mTvName.setText(mData.get(position).getName());
        viewHolder.mTvAddr.setText(mData.get(position).getAddr());
        viewHolder.mTvDesc.setText(mData.get(position).getDesc());
        // Loads the entry's img value into the row's ImageView through
        // ImageLoadUtils.loadImageCenterCrop.
        ImageLoadUtils.loadImageCenterCrop(mContext,viewHolder.mIvImg,mData.get(position).getImg(),0);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped entry's latitude and longitude to
                // NavitationUtils.goToNaviActivity, looking the entry up by the position captured
                // when the row was bound.
                NavitationUtils.goToNaviActivity(mContext,"com.dalrania.lightinquiry",null,mData.get(position)
                .getLatitude(),mData.get(position)
                .getLongitude(),"1","2");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    static class MapChargingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_addr)
        TextView mTvAddr;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.iv_img)
        ImageView mIvImg;

        MapChargingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
