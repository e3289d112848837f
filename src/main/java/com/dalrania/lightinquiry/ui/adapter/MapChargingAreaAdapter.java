/*
 * Lists area names as text rows, colours the row whose position matches the stored selection, and
 * reports taps. The owner sets the selected index through setIsAreaPosition1 and registers an
 * OnClickStateListener. Each tap posts a MapChargingEvent on the default EventBus and then passes
 * the area's id, name and position to the listener. The area list is the caller's own object and
 * is read at bind time and again at tap time.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class MapChargingAreaAdapter extends RecyclerView.Adapter{
    private Context mContext;
    List<ChargeBrandAndAreaBean.DataBeanX.AreaBean> mArea;
    /**
     * Index of the selected row; it starts at 0, so the first row is highlighted until the setter
     * is called.
     */
    private int isAreaPosition1;
    /**
     * Only stores the index; the new highlight appears when rows are next bound, for example after
     * the owner notifies the adapter.
     */
    public void setIsAreaPosition1(int isAreaPosition) {
        this.isAreaPosition1 = isAreaPosition;
    }


    public MapChargingAreaAdapter(MapChargingActivity mapChargingActivity, List<ChargeBrandAndAreaBean.DataBeanX.AreaBean> area) {
        mContext = mapChargingActivity;
        mArea = area;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_map_charging_text, null);
        return new MapChargingAreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MapChargingAreaViewHolder viewHolder = (MapChargingAreaViewHolder) holder;
        Log.v("ssss","   isAreaPosition1   "+isAreaPosition1+"   position  "+position);
        // Only the row at the stored index gets 0xff00a0e9. Every other row is reset to black,
        // because a recycled holder would otherwise keep the colour from its previous bind.
        if(isAreaPosition1==position){
            viewHolder.mTvName.setTextColor(0xff00a0e9);
        }else{
            viewHolder.mTvName.setTextColor(0xff000000);
        }
        viewHolder.mTvName.setText(mArea.get(position).getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The event is posted before the listener runs, and it is posted even when no listener
            // is registered.
            EventBus.getDefault().post(new MapChargingEvent(4));
                int id = mArea.get(position).getId();
                String name = mArea.get(position).getName();
                if (mOnClickStateListener != null) {
                    mOnClickStateListener.OnClickState(id, name,position);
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
        return mArea == null ? 0 : mArea.size();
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
