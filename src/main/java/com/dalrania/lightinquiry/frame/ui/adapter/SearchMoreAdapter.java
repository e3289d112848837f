/*
 * Shows search results in a RecyclerView using the download item layout, with an icon, title, name
 * and join count on each row. The type given to the constructor decides what a click opens. A type
 * of 1 starts VedioActivity with the current user id from MainActivity.userbean and the result's
 * id. A type of 2 opens LookBokeDetailActivity with the result's id and user id, and any other
 * value does nothing. setData replaces the list and addData appends to it, and both then redraw
 * every row.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.SearchMoreBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

public class SearchMoreAdapter extends RecyclerView.Adapter<SearchMoreAdapter.ViewHolder> {
    private Context context;
    private List<SearchMoreBean.DataBean> data;
    private int type;
    public SearchMoreAdapter(Context context, int type,List<SearchMoreBean.DataBean> data) {
        this.context=context;
        this.type = type;
        this.data=data;
    }

    /**
     * Only the reference is replaced, so later addData calls append into the list object the
     * caller passed in.
     */
    public void setData(List<SearchMoreBean.DataBean> data){
        this.data=data;
        notifyDataSetChanged();
    }
    /**
     * Items are appended in place to the current list, so the constructor or setData must have
     * supplied a non-null list first.
     */
    public void addData(List<SearchMoreBean.DataBean> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_mydownloaditem, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView imageview = (ImageView) holder.itemView.findViewById(R.id.imageview);
        TextView downloadfile_title = (TextView) holder.itemView.findViewById(R.id.downloadfile_title);
        TextView speakername = (TextView) holder.itemView.findViewById(R.id.speakername);
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        TextView textdata = (TextView) holder.itemView.findViewById(R.id.data);
        TextView size = (TextView) holder.itemView.findViewById(R.id.size);

        // These two fields of the shared layout are not used for search results, so they are
        // hidden on every bind.
        textdata.setVisibility(View.GONE);
        size.setVisibility(View.GONE);

        // Only the entry whose index equals position is bound, so the loop has the same effect as
        // reading data.get(position). For example, position 2 in a list of five binds only when i
        // is 2.
        for (int i = 0; i < data.size(); i++) {
            if (i == position){
                Glide.with(context).load(data.get(i).getIcon())
                        .override(DensityUtils.dip2px(context, 60), DensityUtils.dip2px(context, 60))
                        .placeholder(R.mipmap.failed_default)
                        .transform(new GlideCircleTransform(context))
                        .into(imageview);
                downloadfile_title.setText(data.get(i).getTitle());
                speakername.setText(data.get(i).getName());
                // The text is the join count followed by a fixed suffix.
                time.setText(data.get(i).getJoin_num() + "人参加");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound, while the id is read from the
                // current list when the row is clicked.
                switch (type) {
                    case 1:
                        VedioActivity.startVedioActivity(context, MainActivity.userbean.getId(),""+data.get(position).getId());
                        break;
                    case 2:
                        LookBokeDetailActivity.startAty(context, "" + data.get(position).getId(), data.get(position).getUser_id());
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
