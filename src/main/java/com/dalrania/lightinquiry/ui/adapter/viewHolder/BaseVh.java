package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

/**
 * Base holder of the sibling adapters: with a listener, a tap on the row reports its adapter position.
 */
public class BaseVh extends RecyclerView.ViewHolder {

    public BaseVh(View itemView) {
        super(itemView);
    }

    public BaseVh(View itemView, final VhOnItemOnClickListener vhOnItemOnClickListener) {
        super(itemView);
        if (vhOnItemOnClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
