/*
 * Base RecyclerView adapter whose subclasses supply only a per-position view type and the binding
 * step, which getItemViewType and onBindViewHolder forward to. Every holder is a BaseVh, built
 * with the stored click listener when one has been set.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public VhOnItemOnClickListener mVhOnItemOnClickListener;

    public abstract int getItemType(int position);

    public abstract void bindView(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    /**
     * The view type is used directly as the layout resource to inflate.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the item layout's own layout_ attributes are not resolved against the
        // parent.
        View itemView = View.inflate(parent.getContext(), viewType, null);

        // Read only when a holder is created, so holders made before setOnItemClickListener keep
        // no listener and later calls do not reach them.
        if (mVhOnItemOnClickListener != null) {
            return new BaseVh(itemView, mVhOnItemOnClickListener);
        } else {
            return new BaseVh(itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindView(holder, position);
    }

    public void setOnItemClickListener(VhOnItemOnClickListener vhOnItemOnClickListener) {
        this.mVhOnItemOnClickListener = vhOnItemOnClickListener;
    }
}
