/*
 * Lists the labels from a string array resource, one row per entry, and marks one row as the
 * current page with a rounded gray background. The row count is fixed by that array at
 * construction. The mark moves only when setPage is called and the rows are redrawn.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;

public class PopChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Defaults to 0, so the first row is marked until setPage says otherwise. An index outside the
     * array marks no row.
     */
    private int indexPage;
    private String[] arry;

    private Context mContext;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;

    public PopChangeAdapter(Context context, VhOnItemOnClickListener vhOnItemOnClickListener) {
        mContext = context;
        mVhOnItemOnClickListener = vhOnItemOnClickListener;
        arry = mContext.getResources().getStringArray(R.array.pop_rv);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_text, null);
        return new TextVh(view, mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextVh textVh = (TextVh) holder;

        textVh.mTvText.setText(arry[position]);
        if (position == indexPage) {
            textVh.mTvText.setBackgroundResource(R.drawable.rect_gray_f5f5f5_radius4);
        } else {
            // Resource 0 clears the background. This is needed because a reused holder may still
            // carry the mark from another row.
            textVh.mTvText.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return arry.length;
    }

    /**
     * This stores the index only. Callers must refresh the list to move the mark.
     */
    public void setPage(int index) {
        this.indexPage = index;
    }

    public class TextVh extends BaseVh {
        @Bind(R.id.tv_text)
        TextView mTvText;

        public TextVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
        }
    }
}
