/*
 * Shows the user's browsing history, reusing the download-item layout. Each row shows a round
 * thumbnail, a title and a synopsis, and the layout's speaker, date and size views are hidden. A
 * click reads the row's browse_type. Type 1 opens the boke detail screen. Type 2 first fetches the
 * knowledge detail over the network and then opens the audio player. Type 3 opens the video screen
 * for the current user and forum. Type 4 only shows a toast. setAdapter swaps in a new list and
 * redraws everything.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.AppConfig;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.DetailSelectBean;
import com.dalrania.lightinquiry.frame.net.bean.HistoryBean;
import com.dalrania.lightinquiry.frame.ui.CusImageView;
import com.dalrania.lightinquiry.frame.ui.activity.AudioDetailAty;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context context;
    private List<HistoryBean.BrowseBean> beanList;


    public HistoryAdapter(Context context, List<HistoryBean.BrowseBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Replaces the list reference and redraws every row. A null list is allowed and gives zero
     * rows.
     */
    public void setAdapter(List<HistoryBean.BrowseBean> beanList) {
        this.beanList = beanList;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_mydownloaditem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The views are looked up on every bind because the ViewHolder keeps no references to
        // them.
        CusImageView imageview = (CusImageView) holder.itemView.findViewById(R.id.imageview);
        TextView downloadfile_title = (TextView) holder.itemView.findViewById(R.id.downloadfile_title);
        TextView speakername = (TextView) holder.itemView.findViewById(R.id.speakername);
        // These views are hidden on every bind, so a recycled row can never show them.
        speakername.setVisibility(View.GONE);
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        TextView data = (TextView) holder.itemView.findViewById(R.id.data);
        TextView size = (TextView) holder.itemView.findViewById(R.id.size);
        data.setVisibility(View.GONE);
        size.setVisibility(View.GONE);
        // The body runs only when i equals position, so the loop fills this row once. If position
        // is beyond the list size, nothing is set.
        for (int i = 0; i < beanList.size(); i++) {
            if (i == position) {
                // Loads the photo at a 60dp square size converted to pixels, shows the placeholder
                // while loading, and crops it to a circle.
                Glide.with(context)
                        .load(beanList.get(position).getPhoto())
                        .override(DensityUtils.dip2px(context, 60.0F), DensityUtils.dip2px(context, 60.0F))
                        .placeholder(R.mipmap.history_defult)
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(imageview);
                downloadfile_title.setText(beanList.get(position).getTitle());
                time.setText(beanList.get(position).getSynopsis());

            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Browse types 1 to 4 mean case, audio, video and live. Any other value makes the
                // click do nothing.
                switch (beanList.get(position).getBrowse_type()) {
                    case 1://病例
                        // Opens the detail screen without passing it any item id.
                        context.startActivity(new Intent(context, LookBokeDetailActivity.class));
                        break;
                    case 2://音频
                        // The audio screen opens only after the detail request succeeds. Its two
                        // page URLs are built from NET_HOST and the knowledge id; for example, id
                        // 42 gives NET_HOST + "/api/detail/forcus.html?id=42". The audio URL and
                        // title come from the response, and the id, synopsis and photo come from
                        // the row.
                        Net.getUserApiIml().detail_select(beanList.get(position).getKnowledge_id(), new NetSubscriber<>(new SubscriberListener<DetailSelectBean>(null) {
                            @Override
                            public void onNext(DetailSelectBean detailSelectBean) {
                                AudioDetailAty.startAty(context,
                                        AppConfig.NET_HOST + "/api/detail/forcus.html?id=" + beanList.get(position).getKnowledge_id(),
                                        AppConfig.NET_HOST + "/api/Detail/detail?id=" + beanList.get(position).getKnowledge_id(), detailSelectBean.getData().getAudio_url(),
                                        detailSelectBean.getData().getTitle(), beanList.get(position).getId(), beanList.get(position).getSynopsis(), beanList.get(position).getPhoto());
                            }
                        }));
                        break;
                    case 3://视频
                        // This needs MainActivity.userbean to be set. The forum id is turned into
                        // a string by concatenation.
                        VedioActivity.startVedioActivity(context, MainActivity.userbean.getId(), beanList.get(position).getForum_id() + "");
                        break;
                    case 4://直播
                        // For live items this only shows a toast.
                        Toast.makeText(context, "跳转直播", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
