/*
 * Builds a detail-screen list in four parts: a head view supplied by the caller first, a
 * recommendation title row second, one row per recommended video, and a closing no-more row last.
 * getItemViewType maps positions to these four kinds, and onCreateViewHolder picks a layout or the
 * head view for each kind. onBindViewHolder fills only the video rows, shifting the position back
 * by two to index the list. getItemCount keeps the three fixed rows even when the list is null.
 * setHead must be called before the head row is created.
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
import com.dalrania.lightinquiry.netbean.model.RecommentVideoModel;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class VideoDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private View mHead;
    /**
     * Held by reference; video rows index into it with an offset of two for the leading rows.
     */
    private List<RecommentVideoModel> mList;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;

    public VideoDetailsAdapter(Context context, List<RecommentVideoModel> list, VhOnItemOnClickListener vhOnItemOnClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mVhOnItemOnClickListener = vhOnItemOnClickListener;
    }

    // 0: head, 1: recommend title, 2: recommend item, 3: no more footer
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }else if(position==1){
            return 1;
        }else if(position==(mList==null ? 0 : mList.size())+2){
            return 3;
        }else{
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseVh vh = null;
        if (viewType == 0) {
            // Wraps the view passed to setHead; mHead is still null if setHead has not been called
            // by the time this row is created.
            vh = new HeadViewVh(mHead,null);
        }else if(viewType == 1){
            View view = View.inflate(parent.getContext(), R.layout.item_video_recomment, null);
            // The title and footer rows are static layouts, given no listener and bound to no
            // data.
            vh=new HeadViewVh(view,null);
        }else if(viewType==3){
            View view = View.inflate(parent.getContext(), R.layout.item_video_no_more_recomment, null);
            vh=new HeadViewVh(view,null);
        }
        else {
            View view = View.inflate(parent.getContext(), R.layout.item_video_more, null);
            vh = new BodyViewVh(view,mVhOnItemOnClickListener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BodyViewVh) {
            // Subtracting 2 skips the head and title rows, so position 2 reads the first video.
            RecommentVideoModel videoModel = mList.get(position - 2);
            BodyViewVh bodyViewVh = (BodyViewVh) holder;
            bodyViewVh.mTvTitle.setText(videoModel.getTitle());
            ImageLoadUtils.loadImageCenterCrop(mContext,bodyViewVh.mIvPic,videoModel.getCover(),R.mipmap.failed_default);
            // Joins the source and the result of DateUtils.getMin for video_time with a slash.
            bodyViewVh.mTvSourceTime.setText(videoModel.getSource()+"/"+ DateUtils.getMin(videoModel.getVideo_time()));
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (head, title, footer) plus one per video, matching the positions
        // getItemViewType expects.
        return mList==null? 3:mList.size()+3;
    }

    public void setHead(View handerView) {
        this.mHead = handerView;
    }

    /**
     * Plain holder for rows whose content comes entirely from their layout or from the head view.
     */
    public class HeadViewVh extends BaseVh {
        public HeadViewVh(View view, VhOnItemOnClickListener hAdapterOnClickListener) {
            super(view,hAdapterOnClickListener);
        }
    }

    public class BodyViewVh extends BaseVh {
        @Bind(R.id.iv_pic)
        ImageView mIvPic;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_source_time)
        TextView mTvSourceTime;

        public BodyViewVh(View view, VhOnItemOnClickListener hAdapterOnClickListener) {
            super(view,hAdapterOnClickListener);
            // Binds the three annotated fields, so the view passed in must contain all of their
            // ids.
            ButterKnife.bind(this, view);
        }
    }


}
