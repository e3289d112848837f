/*
 * Shows a list of video entries in a RecyclerView and switches a shared ExoPlayer to whichever
 * entry is tapped. Each row is a VedioListItem whose title and duration come from the content bean
 * at its position. The row at playPos gets the master color and every other row gets the 333 text
 * color. A tap recolors the rows currently laid out, records the position in playPos and in Hawk
 * under vedio_play_position, prepares the player with that entry's video URL, and writes the title
 * into the hosting activity's xjTitle. setPositionPlay lets outside code move the highlight and
 * rebind every row.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.frame.ui.widget.VedioListItem;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder>{

    private List<VedioDetailBean.DataBean.ContentBean> bean;
    private LinearLayoutManager manager;
    private Context context;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    /**
     * Index of the highlighted row; it starts at 0, so the first entry is highlighted before any
     * tap or setPositionPlay call.
     */
    private int playPos=0;

    public VideoListAdapter(Context context, List<VedioDetailBean.DataBean.ContentBean> bean, SimpleExoPlayer player, LinearLayoutManager manager, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.context = context;
        this.bean = bean;
        this.player=player;
        this.manager=manager;
        this.dataSourceFactory=dataSourceFactory;
        this.extractorsFactory=extractorsFactory;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= new VedioListItem(context);
        return new ViewHolder(view);
    }

    public void setPositionPlay(int position){
        this.playPos=position;
        // A full rebind is needed so the previously highlighted row loses its color as well as the
        // new one gaining it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TextView xj_time=  holder.itemView.findViewById(R.id.xj_time);
        final TextView xj_title=holder.itemView.findViewById(R.id.xj_title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visible rows are reset directly because no rebind is requested on a tap; rows
                // off screen get the right color from playPos, updated below, when they are next
                // bound.
                for (int i=0;i<bean.size();i++) {
                        View view= manager.findViewByPosition(i);
                        // items scrolled off screen have no view
                        if (view == null) {
                            continue;
                        }
                        TextView xj_title=view.findViewById(R.id.xj_title);
                        xj_title.setTextColor(context.getResources().getColor(R.color.text_color_333));
                }
                TextView xj_title=holder.itemView.findViewById(R.id.xj_title);
                xj_title.setTextColor(context.getResources().getColor(R.color.master_color));
                playPos=position;
                Hawk.put("vedio_play_position",position);
                // The media source has no event handler or listener, so load events are not
                // reported; prepare replaces whatever the player had loaded before.
                player.prepare(new ExtractorMediaSource(Uri.parse(bean.get(position).getVideo_url()),dataSourceFactory, extractorsFactory, null, null));
                // The adapter must be built with a VedioActivity as its context, or this cast
                // throws ClassCastException.
                VedioActivity context= (VedioActivity) VideoListAdapter.this.context;
                context.xjTitle.setText(bean.get(position).getTitle());
            }
        });
        // The color depends only on position versus playPos, so every pass sets the same color;
        // title and time are written once, on the pass where i equals position.
        for (int i=0;i<bean.size();i++){
                if (position==playPos){
                   xj_title.setTextColor(context.getResources().getColor(R.color.master_color));

                }else {
                    xj_title.setTextColor(context.getResources().getColor(R.color.text_color_333));
                }
            if (i == position) {
                xj_time.setText(FileUtils.getTime(bean.get(i).getVideo_time()));
                xj_title.setText(bean.get(i).getTitle());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return bean==null?0:bean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
