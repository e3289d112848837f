/*
 * Binds a list of Advisory records to RecyclerView rows, one row per record. setSource swaps the
 * whole list and redraws it. onBindViewHolder loads the avatar through Picasso with a circle crop,
 * or falls back to a default picture. It then fills the nick, description and time texts and picks
 * the handled or in-progress icon. Each row tap goes to the registered OnItemClick with the row's
 * current adapter position.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Advisory;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询列表适配器：头像、昵称、描述、时间和处理状态；点击一行交给 OnItemClick。
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.Holder> {

    private final Context mContext;
    /**
     * Starts empty, so the list shows zero rows before setSource is called. setSource may later
     * set it to null, which getItemCount treats as zero rows.
     */
    private List<Advisory> mSource = new ArrayList<>();
    private OnItemClick mOnItemClick;

    public MainAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnitemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public void setSource(List<Advisory> source) {
        this.mSource = source;
        notifyDataSetChanged();
    }

    public Advisory getItem(int position) {
        return mSource.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(View.inflate(mContext, R.layout.item_advisory, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Advisory advisory = mSource.get(position);
        if (advisory.headicon != null && advisory.headicon.length() > 0) {
            Picasso.with(mContext).load(advisory.headicon).transform(new CircleTransformation()).into(holder.head);
        } else {
            // Cancelling matters for recycled rows: a Picasso load still pending for an earlier
            // record would otherwise land on this view after the default picture is set.
            Picasso.with(mContext).cancelRequest(holder.head);
            holder.head.setImageResource(R.drawable.default_image);
        }
        holder.phone.setText(advisory.nick);
        holder.desc.setText(advisory.desc);
        holder.time.setText(advisory.time);
        holder.handleState.setBackgroundResource(advisory.isHandle ? R.mipmap.ic_ok : R.mipmap.ic_ing);
        // The position is read at click time rather than captured from the position argument, so a
        // tap reports the row's current place even if items have moved without a rebind. With no
        // listener set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClick != null) {
                mOnItemClick.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSource == null ? 0 : mSource.size();
    }

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView phone;
        TextView desc;
        TextView time;
        ImageView handleState;

        Holder(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.head);
            phone = (TextView) itemView.findViewById(R.id.mPhone);
            desc = (TextView) itemView.findViewById(R.id.mDesc);
            time = (TextView) itemView.findViewById(R.id.mTime);
            handleState = (ImageView) itemView.findViewById(R.id.mHandlestate);
        }
    }
}
