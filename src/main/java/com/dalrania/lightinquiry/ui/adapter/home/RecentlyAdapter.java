/*
 * Shows recent Home entries as advisory rows, with no header and no cap on the number of rows.
 * setSource appends a batch instead of replacing the list and notifies only the inserted range.
 * Binding follows the same pattern as the other feed adapters, except that the avatar falls back
 * to ic_male when loading fails and is not circle-cropped.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.holder.advisory.MainHolder;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 首页适配器
 */
@Deprecated
public class RecentlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    private ArrayList<Home> homes = new ArrayList<>();

    private int iconMargin = 0;
    private int iconSize = 0;


    public RecentlyAdapter(Context context) {
        mContext = context;
        initSizes();
    }

    public void setSource(ArrayList<Home> source) {
        // Appends to the list: with 10 rows and 5 new ones, the insert notice starts at 10 with a
        // count of 5.
        homes.addAll(source);
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }


    private void initSizes() {
        iconMargin = DensityUtils.dip2px(mContext, 2);
        // For example, (1080 - 105) / 4 = 243 px when the screen is 1080 px wide and dip2px gives
        // 105.
        iconSize = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, 35)) / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView=View.inflate(mContext, R.layout.item_advisory, null);
        return new MainHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates MainHolder.
        MainHolder mHolder=(MainHolder) holder;
        Home mHome=homes.get(position);
        holder.itemView.setTag(mHome);
        mHolder.bean=mHome;
        // The ic_male image is shown if the avatar load fails.
        Picasso.with(mContext).load(mHome.headicon).error(R.mipmap.ic_male).into(mHolder.mHead);
        mHolder.mPhone.setText(mHome.nick);
        mHolder.mDesc.setText(mHome.desc +" position"+position);
        // Recycled rows keep their old thumbnails until they are removed here.
        mHolder.Mdescimgcontain.removeAllViews();
        if(mHome.imgurl == null || mHome.imgurl.size() == 0){
            mHolder.Mdescimgcontain.setVisibility(View.GONE);
        } else {
            int size = mHome.imgurl.size() >= 4 ? 4 : mHome.imgurl.size();
            for (int i = 0; i < size; i++) {
                // This undoes a GONE that an earlier entry with no images may have set.
                mHolder.Mdescimgcontain.setVisibility(View.VISIBLE);
                String url = mHome.imgurl.get(i);
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Each thumbnail starts at scale 0 and is loaded with a RecentlyImageLoadCallback
                // given this adapter.
                imageView.setScaleX(0);
                imageView.setScaleY(0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Margins go only between images, so the first has no left gap and the last has no
                // right gap.
                if (i == 0) {
                    params.setMargins(0, 0, i == mHome.imgurl.size() - 1 ? 0 : iconMargin, 0);
                } else {
                    params.setMargins(iconMargin, 0, i == mHome.imgurl.size() - 1 ? 0 : iconMargin, 0);
                }
                Picasso.with(mContext).load(url).resize(iconSize, iconSize).centerCrop().into(imageView, new RecentlyImageLoadCallback(this));
                mHolder.Mdescimgcontain.addView(imageView);
            }
        }
        int icon = mHome.isHandle ? R.mipmap.ic_ok : R.mipmap.ic_ing;
        mHolder.mHandlestate.setBackgroundResource(icon);
        mHolder.mTime.setText(mHome.time);
    }

    @Override
    public int getItemCount() {
        return homes.size();
    }
}
