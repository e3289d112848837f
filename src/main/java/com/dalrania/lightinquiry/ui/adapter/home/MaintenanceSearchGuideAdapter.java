/*
 * Lists maintenance search guide entries in a RecyclerView. Each row carries text, a yyyy/MM/dd
 * hh:mm time and a Picasso-loaded image. Batches are appended through addDatas and removed through
 * clearAll, each with a matching change notice. Each ViewHolder keeps the ViewItemClickListener
 * that was set when it was created, and forwards row clicks with their position to it.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.MaintenanceSearchGuide;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MaintenanceSearchGuideAdapter extends RecyclerView.Adapter<MaintenanceSearchGuideAdapter.ViewHolder>{
    /**
     * Passed into each holder in onCreateViewHolder, so setting it after rows exist does not reach
     * those rows.
     */
    private ViewItemClickListener mItemClickListener;
    

    public Context mContext; //上下文
    //必须传入的数据源,用于绑定数据用
    public ArrayList<MaintenanceSearchGuide> mSource = new ArrayList<MaintenanceSearchGuide>();
    public MaintenanceSearchGuideAdapter(Context context) {
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ViewItemClickListener mListener;
        public ImageView mImgurl;
        public TextView mTontent;
        public TextView mTime;

        public ViewHolder(View view, ViewItemClickListener listener)
        {
            super(view);
            mImgurl = (ImageView) view.findViewById(R.id.mImgurl);
            mTontent = (TextView) view.findViewById(R.id.mTontent);
            mTime = (TextView) view.findViewById(R.id.mTime);
            mListener = listener;
            // Clicks anywhere on the row are caught here.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
            {
                // The position comes from getPosition; getItem turns it back into the entry.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    //继承的onCreateViewHolder方法
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext,R.layout.item_maintenancesearch_body,null);
        return new ViewHolder(v,mItemClickListener);
    }

    //继承的onBindViewHolder方法
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // getItemCount keeps the position inside mSource's bounds.
        final MaintenanceSearchGuide mGuide = mSource.get(position);
        viewHolder.mTontent.setText(mGuide.content);
        viewHolder.mTime.setText(DateUtils.getDateByLongWithFormat(mGuide.time, "yyyy/MM/dd hh:mm"));
        Picasso.with(mContext).load(mGuide.imgUrl).into(viewHolder.mImgurl);
    }

    //设置item的监听事件的接口
    public interface ViewItemClickListener{
        /**
         * 接口中的点击每一项的实现方法
         *
         * @param view 点击的item的视图
         * @param pos 点击的item的位置
         */
        public void onItemClick(View view,int pos);
    }
    //供activity调用的设置监听的方法
    public void setViewItemClickListener(ViewItemClickListener listener){
        this.mItemClickListener = listener;
    }

    //返回数据源的长度
    @Override
    public int getItemCount() {
        return mSource.size();
    }

    //获取指定位置的数据,即List.get(position)
    public MaintenanceSearchGuide getItem(int position){
        return mSource.get(position);
    }

    //添加数据
    public void addDatas(ArrayList<MaintenanceSearchGuide> source){
        // mSource starts non-null, so this branch is taken only after the public field has been
        // set to null.
        if (mSource == null){
            mSource = source;
        } else {
            mSource.addAll(source);
        }
        //刷新指定范围的数据
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }
    
    //清除数据并刷新
    public void clearAll(){
        // Clears in place and asks for a full redraw.
        mSource.clear();
        notifyDataSetChanged();
    }
}
