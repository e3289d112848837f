/*
 * Shows news flash entries in a RecyclerView, each drawn by a HomeNewsFlashItemView built in code
 * rather than inflated from a layout. onBindViewHolder fills the view from the list entry at its
 * position and attaches a click listener. A click opens WebViewActivity with the entry's title,
 * picture, id and two URLs built from AppConfig.NET_HOST and that id.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.net.bean.FlashDataBean;
import com.dalrania.lightinquiry.frame.ui.activity.WebViewActivity;
import com.dalrania.lightinquiry.frame.view.HomeNewsFlashItemView;

import java.util.List;

public class NewsFalshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * The list is held by reference, not copied. It may be null, and then getItemCount reports
     * zero rows.
     */
    private List<FlashDataBean> mDataBeanList;

    public NewsFalshAdapter(Context context, List<FlashDataBean> datas) {
        mContext = context;
        mDataBeanList = datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeNewsFlashItemView view = new HomeNewsFlashItemView(parent.getContext());
        return new NewsFlashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on each bind so that a recycled view opens the entry it now
        // shows. The position is captured when the row is bound, and the entry is read from the
        // list again at click time.
        NewsFlashViewHolder newsHolder = (NewsFlashViewHolder) holder;
        ((HomeNewsFlashItemView) newsHolder.itemView).bindData(mDataBeanList.get(position));

        ((HomeNewsFlashItemView) newsHolder.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, WebViewActivity.class);
                it.putExtra("title", "详情");
                it.putExtra("content", mDataBeanList.get(position).getTitle());
                // Example: with id 42 the detail URL is NET_HOST + "/api/Detail/detail?id=42". The
                // share URL below uses the same id under another path.
                it.putExtra("url", AppConfig.NET_HOST + "/api/Detail/detail?id=" + mDataBeanList.get(position).getId());
                it.putExtra("share_img_url", mDataBeanList.get(position).getSpeaker_picture_url());
                // The id is turned into a String here by appending an empty string, while the URLs
                // embed it directly.
                it.putExtra("id", mDataBeanList.get(position).getId() + "");
                it.putExtra("share_url", AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + mDataBeanList.get(position).getId());
                mContext.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    public class NewsFlashViewHolder extends RecyclerView.ViewHolder {

        public NewsFlashViewHolder(View itemView) {
            super(itemView);
        }
    }
}
