/*
 * Lists boke types, each as a text row showing its title. A click hands the view and its DataBean
 * to an optional listener.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.BokeTypeListBean;

import java.util.List;

public class BokeTypeAdapter extends RecyclerView.Adapter<BokeTypeAdapter.BokeTypeItemView> {
    private Context context;
    private List<BokeTypeListBean.DataBean> arrayList;
    /**
     * This stays null until setOnItemClickListener is called, and clicks are ignored while it is
     * null.
     */
    private onItemClickListener listener;

    public interface onItemClickListener {
        void itemClick(View view, BokeTypeListBean.DataBean dataBean);
    }

    public BokeTypeAdapter(Context context, List<BokeTypeListBean.DataBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public BokeTypeItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row with the parent for layout params but without attaching it, as
        // RecyclerView requires.
        return new BokeTypeItemView(LayoutInflater.from(context).inflate(R.layout.a_text_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BokeTypeItemView holder, final int position) {
        holder.text.setText(arrayList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position captured at bind time is looked up in the list when the click
                    // happens.
                    listener.itemClick(v, arrayList.get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return arrayList.size();
    }

    class BokeTypeItemView extends RecyclerView.ViewHolder {

        public TextView text;

        public BokeTypeItemView(View itemView) {
            super(itemView);
            // The title TextView is the view with id btn1 in the row layout.
            text = (TextView) itemView.findViewById(R.id.btn1);
        }
    }
}
