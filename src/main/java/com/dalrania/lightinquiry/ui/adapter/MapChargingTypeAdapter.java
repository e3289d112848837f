/*
 * Lists brand names as text rows with one highlighted selection, working the same way as
 * MapChargingAreaAdapter but over the brand entries. The owner sets the highlighted index with
 * setIsAreaPosition1 and registers an OnClickStateListener. A tap posts a MapChargingEvent with 5,
 * where the area adapter posts 4, and then reports the brand's id, name and position.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.MapChargingEvent;
import com.dalrania.lightinquiry.netbean.ChargeBrandAndAreaBean;
import com.dalrania.lightinquiry.ui.activity.MapChargingActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapChargingTypeAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<ChargeBrandAndAreaBean.DataBeanX.BrandBean.DataBean> mBrand;
    /**
     * Index of the highlighted row; it is 0 until set, so the first brand starts highlighted.
     */
    private int isAreaPosition1;

    public MapChargingTypeAdapter(MapChargingActivity mapChargingActivity, List<ChargeBrandAndAreaBean.DataBeanX.BrandBean.DataBean> brand) {
        mContext = mapChargingActivity;
        mBrand = brand;
    }

    /**
     * Stores the index only; rows already on screen keep their colour until they are rebound.
     */
    public void setIsAreaPosition1(int isAreaPosition) {
        this.isAreaPosition1 = isAreaPosition;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_map_charging_text, null);
        return new MapChargingAreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MapChargingAreaViewHolder viewHolder = (MapChargingAreaViewHolder) holder;
        // Both branches set a colour, so a recycled holder never keeps the highlight of the row it
        // showed before.
        if(isAreaPosition1==position){
            viewHolder.mTvName.setTextColor(0xff00a0e9);
        }else{
            viewHolder.mTvName.setTextColor(0xff000000);
        }
        viewHolder.mTvName.setText(mBrand.get(position).getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MapChargingEvent(5));//给品牌加个标签判断
                if (mOnClickStateListener != null) {
                    // The id and name are read from the list at tap time, using the position
                    // captured at bind time.
                    mOnClickStateListener.OnClickState(mBrand.get(position).getId(), mBrand.get(position).getName(),position);
                }
            }
        });
    }
    public void setOnClickStateListener(OnClickStateListener onClickStateListener) {
        mOnClickStateListener = onClickStateListener;
    }
    private OnClickStateListener mOnClickStateListener;
    public interface OnClickStateListener{
        void OnClickState(int id , String name , int position);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mBrand == null ? 0 : mBrand.size();
    }

    static class MapChargingAreaViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;

        MapChargingAreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
