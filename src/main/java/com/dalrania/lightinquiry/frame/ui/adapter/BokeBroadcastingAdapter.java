/*
 * Shows a broadcast message list as a RecyclerView with one fixed header row in front of the items
 * from datas. Adapter position 0 is always the header, and adapter position p maps to datas index
 * p - 1. getItemViewType takes each message's own type field as its view type. onCreateViewHolder
 * then inflates the header layout or builds a MessageAuthorTextView. Binding fills in only
 * author-text rows.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.BokeMessageBean;
import com.dalrania.lightinquiry.frame.ui.widget.MessageAuthorTextView;

import java.util.List;

public class BokeBroadcastingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int TYPE_HEADER = 1;
    public static int TYPE_AUTHOR_TEXT = 2;

    private Context context;
    List<BokeMessageBean> datas;

    public BokeBroadcastingAdapter(Context context, List<BokeMessageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes position 0, so the data index is shifted by one; for example, position
        // 3 reads datas.get(2).type.
        return position == 0 ? TYPE_HEADER : datas.get(position - 1).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View headView = LayoutInflater.from(context).inflate(
                    R.layout.a_boke_borasting_header_view, parent, false);
            holder = new HeadViewHolder(headView);
        } else if (viewType == TYPE_AUTHOR_TEXT) {
            holder = new AuthorTextViewHolder(new MessageAuthorTextView(context));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_AUTHOR_TEXT) {
            MessageAuthorTextView view = ((MessageAuthorTextView) holder.itemView);
            // This uses the same minus-one offset as getItemViewType, so row 1 shows the first
            // message.
            view.setMessage(datas.get(position - 1).message);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one counts the header, so an empty datas list still gives one row.
        return datas.size() + 1;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class AuthorTextViewHolder extends RecyclerView.ViewHolder {
        public AuthorTextViewHolder(View itemView) {
            super(itemView);

        }
    }
}
