/*
 * Lists search results with no header: each InfoModel maps directly to its position, and rows with
 * more than one image use the multi-image holder while the rest use the single-image one. Binding
 * fills the title, the category tip and a source line of speaker name and age relative to the
 * adapter's creation time, then loads the pictures.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.model.InfoModel;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh2;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class SearchInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private Context mContext;

    private List<InfoModel> mList;
    /**
     * Set once at construction, so ages are measured from adapter creation, not from each bind.
     */
    private long nowTime;


    private VhOnItemOnClickListener mVhOnItemOnClickListener;

    public SearchInfoAdapter(Context context, List<InfoModel> list, VhOnItemOnClickListener vhOnItemOnClickListener) {
        mContext = context;
        mList = list;
        mVhOnItemOnClickListener = vhOnItemOnClickListener;
        nowTime = System.currentTimeMillis();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three images give 1, and one or none give 0.
        return mList.get(position).getAll_img().size() > 1 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseVh viewHolder = null;

        if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_news_flash, null);

            viewHolder = new RecomVh(view, mVhOnItemOnClickListener);


        }
        else if (viewType==1){

            View view = View.inflate(parent.getContext(), R.layout.item_multiple_pic_flash, null);
            viewHolder = new RecomVh2(view, mVhOnItemOnClickListener);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



        // Binding branches on the holder's view type, which was computed from the same item, so
        // the casts match the inflated holder.
        if (holder.getItemViewType() == 0){
            InfoModel infoModel = mList.get(position);
            RecomVh recomVh = (RecomVh) holder;

            recomVh.mTvFlashInfo.setText(infoModel.getTitle());

            recomVh.mTvTip.setText(infoModel.getKnowledge_class());

            // This separator is a full-width dot, unlike the spaced middle dot used in the
            // recommendation list.
            recomVh.mTvSrouce.setText(infoModel.getSpeaker_name() + "．" + DateUtils.dateDiffs(infoModel.getCreate_time(), nowTime));

            // Type 0 covers lists of size 0 or 1. Index 0 is read when present; an empty list
            // loads no image.
            ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvPic,
                    infoModel.getAll_img().isEmpty() ? null : infoModel.getAll_img().get(0),
                    R.mipmap.failed_default);
        }
        else if (holder.getItemViewType() == 1){
            InfoModel infoModel = mList.get(position);
            RecomVh2 recomVh = (RecomVh2) holder;

            recomVh.mTvFlashInfo.setText(infoModel.getTitle());

            recomVh.mTvTip.setText(infoModel.getKnowledge_class());

            recomVh.mTvSrouce.setText(infoModel.getSpeaker_name() + "．" + DateUtils.dateDiffs(infoModel.getCreate_time(), nowTime));

            // Indices 0 and 1 can be read here only because view type 1 is chosen just for lists
            // longer than one.
            ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvFlashPic1, infoModel.getAll_img().get(0), R.mipmap.failed_default);

            ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvFlashPic2, infoModel.getAll_img().get(1), R.mipmap.failed_default);
            // Two images hide the third slot, clearing any picture a recycled holder showed; three
            // or more load index 2 and ignore the rest.
            if (infoModel.getAll_img().size() == 2) {
                recomVh.mIvFlashPic3.setVisibility(View.GONE);
            } else {
                recomVh.mIvFlashPic3.setVisibility(View.VISIBLE);

                ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvFlashPic3, infoModel.getAll_img().get(2), R.mipmap.failed_default);


            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows; unlike RecommentAdapter there is no extra header row, so
        // positions index mList directly.
        return mList == null ? 0 : mList.size();
    }
}
