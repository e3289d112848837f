/*
 * Shows mixed search results in a RecyclerView, picking each row's layout from the item's type
 * and, for information items, from how many images the item has. getItemViewType maps each
 * SearchModel to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder reads the nested info or video model to fill the holder. Every holder receives
 * the same VhOnItemOnClickListener. Relative times are measured from a timestamp taken when the
 * adapter is built.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.model.InfoModel;
import com.dalrania.lightinquiry.netbean.model.SearchModel;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh2;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.VideoVH;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class ComprehesinveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SearchModel> mList;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;
    private long nowTime;

    public ComprehesinveAdapter(Context context, List<SearchModel> list, VhOnItemOnClickListener mVhOnItemOnClickListener) {
        mContext = context;
        mList = list;
        this.mVhOnItemOnClickListener = mVhOnItemOnClickListener;
        nowTime = System.currentTimeMillis();
    }

    /**
     * Type 0 items need non-null info and image list. For example, type 0 with three images gives
     * 4, and with one or no image gives 0; any other type, such as 2, passes through unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        // info items with more than one image use the multi-picture layout (4)
        return mList.get(position).getType() == 0 ? (mList.get(position).getInfo().getAll_img().size() > 1 ? 4 : 0) : mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseVh mBaseVh = null;
        if (viewType == 0) {
            View mView = View.inflate(parent.getContext(), R.layout.item_news_flash, null);
            mBaseVh = new RecomVh(mView, mVhOnItemOnClickListener);

        } else if (viewType == 4) {
            View mView = View.inflate(parent.getContext(), R.layout.item_multiple_pic_flash, null);
            mBaseVh = new RecomVh2(mView, mVhOnItemOnClickListener);
        } else if (viewType == 1) {
            View mView = View.inflate(parent.getContext(), R.layout.item_all_info, null);
            mBaseVh = new TextVh(mView, mVhOnItemOnClickListener);
        } else if (viewType == 2) {
            View mView = View.inflate(parent.getContext(), R.layout.item_video, null);
            mBaseVh = new VideoVH(mView, mVhOnItemOnClickListener);
        } else if (viewType == 3) {
            View mView = View.inflate(parent.getContext(), R.layout.item_more_video, null);
            mBaseVh = new TextVh(mView, mVhOnItemOnClickListener);
        }
        return mBaseVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //****************\  视频   \****************//
        if (holder.getItemViewType() == 2) {
            VideoItemModel videoItemModel = mList.get(position).getVideo();
            VideoVH videoItem = (VideoVH) holder;
            // Video images load centre-cropped with 0 as the fallback argument, while info rows
            // pass failed_default.
            ImageLoadUtils.loadImageCenterCrop(mContext, videoItem.mIvIcon, videoItemModel.getImg(), 0);
            ImageLoadUtils.loadImageCenterCrop(mContext, videoItem.mVideoImg, videoItemModel.getIcon(), 0);
            videoItem.mTvTitle.setText(videoItemModel.getTitle());
            // Source and view count share one label; for example, source S with 300 views reads "S
            // · 300浏览".
            videoItem.mTvAllNum.setText(videoItemModel.getSource() + " · " + videoItemModel.getAll_num() + "浏览");

            //****************\ 单图   \****************//
        } else if (holder.getItemViewType() == 0) {
            final InfoModel infoModel = mList.get(position).getInfo();
            RecomVh recomvH = (RecomVh) holder;

            recomvH.mTvFlashInfo.setText(infoModel.getTitle());
            recomvH.mTvTip.setText(infoModel.getKnowledge_class());
            // Speaker name and the relative age from DateUtils.dateDiffs share one line, measured
            // against the fixed nowTime.
            recomvH.mTvSrouce.setText(infoModel.getSpeaker_name() + "．" + DateUtils.dateDiffs(infoModel.getCreate_time(), nowTime));
            // An empty image list passes null to the loader instead of indexing, because view type
            // 0 also covers info items with no images.
            ImageLoadUtils.loadImageCenterCrop(mContext, recomvH.mIvPic, infoModel.getAll_img().isEmpty() ? null : infoModel.getAll_img().get(0), R.mipmap.failed_default);


        } else if (holder.getItemViewType() == 4) {
            InfoModel infoModel = mList.get(position).getInfo();
            RecomVh2 recomvH2 = (RecomVh2) holder;

            recomvH2.mTvFlashInfo.setText(infoModel.getTitle());
            recomvH2.mTvTip.setText(infoModel.getKnowledge_class());
            recomvH2.mTvSrouce.setText(infoModel.getSpeaker_name() + "．" + DateUtils.dateDiffs(infoModel.getCreate_time(), nowTime));

            // View type 4 is chosen only when there are more than one image, so indexes 0 and 1
            // are always present here.
            ImageLoadUtils.loadImageCenterCrop(mContext, recomvH2.mIvFlashPic1, infoModel.getAll_img().get(0), R.mipmap.failed_default);
            ImageLoadUtils.loadImageCenterCrop(mContext, recomvH2.mIvFlashPic2, infoModel.getAll_img().get(1), R.mipmap.failed_default);
            // With exactly two images the third view is hidden; with three or more it is shown and
            // loads index 2, so a five-image item shows its first three. Both branches set
            // visibility because holders are recycled between items with different image counts.
            if (infoModel.getAll_img().size() == 2) {
                recomvH2.mIvFlashPic3.setVisibility(View.GONE);
            } else {
                recomvH2.mIvFlashPic3.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageCenterCrop(mContext, recomvH2.mIvFlashPic3, infoModel.getAll_img().get(2), R.mipmap.failed_default);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holder that adds no fields to BaseVh; onCreateViewHolder uses it for view types 1 and 3.
     */
    public class TextVh extends BaseVh {
        public TextVh(View itemView, VhOnItemOnClickListener mVhOnItemOnClickListener) {
            super(itemView, mVhOnItemOnClickListener);
        }
    }

}
