/*
 * Shows home-page boke items, each as a HomeBokeItemView built from a DataBean. The public
 * jump_type field chooses what a click does when a row is bound. At 2, clicks go to a listener set
 * from outside, and any other value opens the detail activity for that item. setDatas replaces the
 * list and addDatas appends to it; both redraw the whole list.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.ui.widget.HomeBokeItemView;

import java.util.List;

public class BokeItemViewAdapter extends RecyclerView.Adapter {

    // 2: clicks go to the item click listener; otherwise they open the detail page
    public int jump_type = 2;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private AudioListAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(AudioListAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private Context context;
    private List<HomeBokeListBean.DataBeanX.DataBean> datas;

    public BokeItemViewAdapter(Context context, List<HomeBokeListBean.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BokeItemViewAdapter.BokeItemViewHolder(new HomeBokeItemView(context));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((HomeBokeItemView)holder.itemView).bindData(datas.get(position));
        // A row gets no click handler in this branch when no listener was set before it was bound.
        if (jump_type == 2) {
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens instead of being captured at
                        // bind time, so it gives the holder's current layout position.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Here the position captured at bind time is used; the item's id is turned
                        // into a string by concatenating it with an empty string.
                        LookBokeDetailActivity.startAty(context, "" + datas.get(position).getId(), datas.get(position).getUser_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class BokeItemViewHolder extends RecyclerView.ViewHolder {
        public BokeItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the held list reference. Later calls to addDatas append to this new list.
     */
    public void setDatas(List<HomeBokeListBean.DataBeanX.DataBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }


    public void addDatas(List<HomeBokeListBean.DataBeanX.DataBean> data) {
        // addAll changes the list object the adapter holds, which is the caller's list from the
        // constructor unless setDatas has replaced it.
        this.datas.addAll(data);
        notifyDataSetChanged();
    }
}
