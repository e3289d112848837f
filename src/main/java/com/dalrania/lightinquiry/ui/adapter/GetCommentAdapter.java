/*
 * Shows comments with a user name, the content, a relative add time and a center-cropped image.
 * There is one row per entry in the list handed to the constructor, and each holder's views are
 * bound when the holder is created.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.views.CusImageView;

import java.util.List;

public class GetCommentAdapter extends RecyclerView.Adapter {
    private List<UserCommentBean.DataBeanX.DataBean> mData;
    private Context mContext;
    /**
     * Taken once in the constructor. Every row's relative add time is computed against it, so the
     * labels do not change until a new adapter is created.
     */
    private long nowTime;
    public VhOnItemOnClickListener mVhOnItemOnClickListener;

    public GetCommentAdapter(Context context, List<UserCommentBean.DataBeanX.DataBean> data) {
        mContext = context;
        mData = data;
        nowTime = System.currentTimeMillis();
    }

    public void setVhOnItemOnClickListener(VhOnItemOnClickListener vhOnItemOnClickListener) {
        mVhOnItemOnClickListener = vhOnItemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height attributes are
        // dropped, so the row's size comes from the layout parameters that RecyclerView assigns.
        View view = View.inflate(parent.getContext(), R.layout.item_get_comment, null);
        return new GetCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetCommentViewHolder vh = (GetCommentViewHolder) holder;
        vh.mTvUser.setText(mData.get(position).getUser());
        vh.mTvContent.setText(mData.get(position).getContent());
        vh.mTvAddTime.setText(DateUtils.dateDiffs(mData.get(position).getAdd_time(), nowTime));
        ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvImg, mData.get(position).getImg(), R.mipmap.failed_default);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives. Binding
        // still indexes the list directly.
        return mData == null ? 0 : mData.size();
    }

    static class GetCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        CusImageView mIvImg;
        @Bind(R.id.tv_user)
        TextView mTvUser;
        @Bind(R.id.tv_add_time)
        TextView mTvAddTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.ly_item)
        LinearLayout mLyItem;

        GetCommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
