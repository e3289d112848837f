/*
 * Lists common-problem search guide entries in a RecyclerView, each row showing text, a time
 * formatted as yyyy/MM/dd hh:mm and an image loaded by Picasso. addDatas appends batches and
 * clearAll wipes the list, and each sends the matching RecyclerView change notice. Row clicks go
 * from each ViewHolder to the ViewItemClickListener it was given when it was created, along with
 * the row position.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.CommonProblemSearchGuide;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommonProblemSearchGuideAdapter extends RecyclerView.Adapter<CommonProblemSearchGuideAdapter.ViewHolder> {
    /**
     * Copied into each ViewHolder when it is created, so it must be set before the RecyclerView
     * creates rows; holders made earlier keep the old value.
     */
    private ViewItemClickListener mItemClickListener;

    public Context mContext; //上下文
    //必须传入的数据源,用于绑定数据用
    public ArrayList<CommonProblemSearchGuide> mSource = new ArrayList<CommonProblemSearchGuide>();

    public CommonProblemSearchGuideAdapter(Context context) {
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewItemClickListener mListener;
        public ImageView mImgurl;
        public TextView mTontent;
        public TextView mTime;

        public ViewHolder(View view, ViewItemClickListener listener) {
            super(view);
            mImgurl = (ImageView) view.findViewById(R.id.mImgurl);
            mTontent = (TextView) view.findViewById(R.id.mTontent);
            mTime = (TextView) view.findViewById(R.id.mTime);
            mListener = listener;
            // The whole row view is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the row's position from getPosition; the caller can map it back to data
                // with getItem.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    //继承的onCreateViewHolder方法
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_commonproblemsearch_body, null);
        return new ViewHolder(v, mItemClickListener);
    }

    //继承的onBindViewHolder方法
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The position is always below mSource.size(), because getItemCount reports that size.
        final CommonProblemSearchGuide mGuide = mSource.get(position);
        viewHolder.mTontent.setText(mGuide.content);
        viewHolder.mTime.setText(DateUtils.getDateByLongWithFormat(mGuide.time, "yyyy/MM/dd hh:mm"));
        Picasso.with(mContext).load(mGuide.imgUrl).into(viewHolder.mImgurl);
    }

    //设置item的监听事件的接口
    public interface ViewItemClickListener {
        /**
         * 接口中的点击每一项的实现方法
         *
         * @param view 点击的item的视图
         * @param pos  点击的item的位置
         */
        public void onItemClick(View view, int pos);
    }

    //供activity调用的设置监听的方法
    public void setViewItemClickListener(ViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //返回数据源的长度
    @Override
    public int getItemCount() {
        return mSource.size();
    }

    //获取指定位置的数据,即List.get(position)
    public CommonProblemSearchGuide getItem(int position) {
        return mSource.get(position);
    }

    //添加数据
    public void addDatas(ArrayList<CommonProblemSearchGuide> source) {
        // The field starts as an empty list, so this branch runs only if the public mSource has
        // been set to null.
        if (mSource == null) {
            mSource = source;
        } else {
            mSource.addAll(source);
        }
        //刷新指定范围的数据
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }

    //清除数据并刷新
    public void clearAll() {
        // The list is emptied in place and every row is redrawn.
        mSource.clear();
        notifyDataSetChanged();
    }
}
