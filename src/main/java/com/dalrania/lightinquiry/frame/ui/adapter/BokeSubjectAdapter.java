/*
 * Shows a fixed number of placeholder BokeSubjectItemView rows with no data behind them. The tag
 * passed to the constructor sets the row count and whether each row's subscribe button is shown.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.frame.ui.widget.BokeSubjectItemView;

public class BokeSubjectAdapter extends RecyclerView.Adapter<BokeSubjectAdapter.BokeSubjectItemViewHolder> {

    private Context context;
    /**
     * The -5 default is always overwritten by the constructor.
     */
    private int tag = -5;

    public BokeSubjectAdapter(Context context, int tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public BokeSubjectAdapter.BokeSubjectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BokeSubjectItemView itemView = new BokeSubjectItemView(context);
        return new BokeSubjectItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BokeSubjectAdapter.BokeSubjectItemViewHolder holder, int position) {
        // Tag 1 hides the button and tag 2 shows it. Any other tag leaves the button as the item
        // view sets it.
        if (tag == 1) {
            ((BokeSubjectItemView) holder.itemView).setBtnSubsrcibersetVisibility(View.GONE);
        } else if (tag == 2) {
            ((BokeSubjectItemView) holder.itemView).setBtnSubsrcibersetVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count depends only on tag: 1 gives 2 rows and any other value gives 4.
        if (tag == 1) {
            return 2;
        } else {
            return 4;
        }

    }

    class BokeSubjectItemViewHolder extends RecyclerView.ViewHolder {

        public BokeSubjectItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
