/*
 * Shows brand entries as images in a RecyclerView and opens the detail screen of a tapped brand.
 * Each holder is inflated from one item layout. onBindViewHolder loads the item's image and sets a
 * click listener that starts BrandDetailsActivity with the brand's id as the "id" extra.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.BrandBean;
import com.dalrania.lightinquiry.ui.activity.BrandDetailsActivity;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

/**
 * 品牌 适配器
 */
public class BrandAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's own list, kept as given rather than copied; null counts as empty.
     */
    private List<BrandBean.DataBeanX.DataBean> mBrandList;

    public BrandAdapter(Context mContext, List<BrandBean.DataBeanX.DataBean> data) {
        this.mContext = mContext;
        this.mBrandList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // No parent is passed, so the root's layout params from the XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_brand, null);
        return  new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BrandViewHolder mBrandViewHolder = (BrandViewHolder) holder;
        ImageLoadUtils.loadImageCenterCrop(mContext,mBrandViewHolder.mImg,mBrandList.get(position).getImg(),0);
        // The listener is set again on every bind, so a recycled holder opens the brand at the
        // position it was last bound to.
        mBrandViewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(mContext, BrandDetailsActivity.class);
                intent.putExtra("id", mBrandList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so nothing is bound.
        return mBrandList == null ? 0 : mBrandList.size();
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img)
        ImageView mImg;
        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
