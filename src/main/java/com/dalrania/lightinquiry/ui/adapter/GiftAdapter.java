/*
 * Binds a list of gift activities to a RecyclerView, one row per item showing a centre-cropped
 * image and a title, and reads the list it was given at each bind.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.GiftBean;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

/**
 * @Description:礼物活动列表(图片+标题)
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {
    private Context mContext;
    private List<GiftBean.DataBeanX.DataBean> mData;

    public GiftAdapter(Context context, List<GiftBean.DataBeanX.DataBean> data) {
        mContext = context;
        // Keeps the caller's list itself, not a copy, so later changes to that list show after the
        // adapter is notified.
        mData = data;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout parameters from XML are not applied.
        return new GiftViewHolder(View.inflate(parent.getContext(), R.layout.item_gift, null));
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        holder.mTvTitle.setText(mData.get(position).getTitle());
        // 0 is passed as the placeholder resource, which means no placeholder image.
        ImageLoadUtils.loadImageCenterCrop(mContext, holder.mIvImg, mData.get(position).getImg_url(), 0);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;
        TextView mTvTitle;

        /**
         * The two child views are looked up once here, not at each bind.
         */
        GiftViewHolder(View view) {
            super(view);
            mIvImg = (ImageView) view.findViewById(R.id.iv_img);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
