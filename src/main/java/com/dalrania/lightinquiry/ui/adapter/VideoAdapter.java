/*
 * Shows a list of video items in a RecyclerView. Each row is inflated from item_video into a
 * VideoVH and gets two images loaded through ImageLoadUtils, a title, and a line joining the
 * source and the view count. The list and the click listener come from the constructor and are
 * stored as given, not copied, so the caller owns the data and must notify the adapter when it
 * changes.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.VideoVH;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<VideoItemModel> mData;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;

    public VideoAdapter(Context context, List<VideoItemModel> data,VhOnItemOnClickListener  vhOnItemOnClickListener) {
        this.mContext = context;
        this.mData = data;
        this.mVhOnItemOnClickListener=vhOnItemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_video, null);
        return new VideoVH(view,mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoVH vh = (VideoVH) holder;
        ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvIcon,mData.get(position).getImg(),0);
        ImageLoadUtils.loadImageCenterCrop(mContext,vh.mVideoImg,mData.get(position).getIcon(),0);
        vh.mTvTitle.setText(mData.get(position).getTitle());
        // Example: source "A" and all_num 30 give "A · 30" followed by the fixed suffix.
        vh.mTvAllNum.setText(mData.get(position).getSource()+" · "+mData.get(position).getAll_num()+ "观看");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData==null ?0:mData.size();
    }
}
