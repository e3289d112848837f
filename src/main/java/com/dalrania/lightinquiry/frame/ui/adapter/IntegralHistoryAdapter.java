/*
 * Fills a RecyclerView with IntegralHisatoryBean.DataBean entries. Each row is inflated from
 * a_integral_history_item and its three text views are filled from one entry. The list is kept by
 * reference, not copied, so a caller that changes it must notify the adapter; a null list shows no
 * rows.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.IntegralHisatoryBean;

import java.util.List;

/**
 * Points history: one row per entry with what it was for, the points and the day.
 */
public class IntegralHistoryAdapter extends RecyclerView.Adapter<IntegralHistoryAdapter.HistoryViewHolder> {

    private final Context context;
    private final List<IntegralHisatoryBean.DataBean> data;

    public IntegralHistoryAdapter(Context context, List<IntegralHisatoryBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row keeps its layout params and
        // the RecyclerView attaches it itself.
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.a_integral_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        IntegralHisatoryBean.DataBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.integral.setText(bean.getIntegral());
        holder.time.setText(bean.getAddtime());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the three text views once per row view, so binding a recycled row does not search
     * the layout again.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView integral;
        final TextView time;

        HistoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            integral = (TextView) itemView.findViewById(R.id.integral);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
