/*
 * Holds the tags already chosen, up to three, and shows each one as a tappable chip. addItem
 * appends a tag while there is room; otherwise it reports the full list through
 * IReachLimit.callBack. Tapping a chip removes it and reports it through IReachLimit.delete.
 * getTagIds and getTagNames join the current tags with commas.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskTagItem;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeAskHasChoiceAdapter extends RecyclerView.Adapter<FreeAskHasChoiceAdapter.ViewHolder> {

    private Context mContext;
    public List<FreeAskTagItem> beans = new ArrayList<>();

    /**
     * Upper bound on the number of tags that addItem accepts.
     */
    private int limit = 3;
    private IReachLimit reachLimit;

    public FreeAskHasChoiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addItem(FreeAskTagItem bean) {
        // Only the new last row is announced, since earlier rows and their margins stay the same.
        if (beans.size() < limit) {
            beans.add(bean);
            notifyItemInserted(beans.size() - 1);
        } else {
            if (reachLimit != null) {
                reachLimit.callBack(beans);
            }
        }
    }

    public List<FreeAskTagItem> getTags() {
        return beans;
    }

    public String getTagIds() {
        StringBuilder builder = new StringBuilder();
        for (FreeAskTagItem bean : beans) {
            builder.append(bean.tagId + ",");
        }
        // Every value gets a trailing comma, so the last character is dropped: ids 4 and 9 build
        // "4,9," and return "4,9". With no tags the builder stays empty and null is returned.
        return !TextUtils.isEmpty(builder.toString()) ? builder.deleteCharAt(builder.length() - 1).toString() : null;
    }

    public String getTagNames() {
        StringBuilder builder = new StringBuilder();
        for (FreeAskTagItem bean : beans) {
            builder.append(bean.tagName + ",");
        }
        // Same joining as getTagIds, but over tag names, and it also returns null when the list is
        // empty.
        return !TextUtils.isEmpty(builder.toString()) ? builder.deleteCharAt(builder.length() - 1).toString() : null;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FreeAskTagItem bean = beans.get(position);
        holder.textView.setText(bean.tagName);
        adjustItemSize(holder.textView, position);
        holder.textView.setOnClickListener(v -> {
            // The position was captured at bind time. The full refresh after removal rebinds every
            // remaining row, which gives each click handler its new position and recomputes the
            // top margins.
            beans.remove(position);
            notifyDataSetChanged();
            // The listener hears of the removed tag only after the list has already changed.
            if (reachLimit != null) {
                reachLimit.delete(bean);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_freeask_has_check, null));
    }


    // Items of the first row get no top margin
    private void adjustItemSize(View itemView, int position) {
        // The TextView's params are cast to RelativeLayout.LayoutParams, so in the item layout it
        // must sit directly inside a RelativeLayout.
        RelativeLayout.LayoutParams itemRootViewLayoutParams = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
        // The first three positions count as the top row. Every item keeps 5dp on each side, and
        // later positions add 12dp above.
        if (position == 0 || position == 1 || position == 2) {
            itemRootViewLayoutParams.setMargins(DensityUtils.dip2px(mContext, 5), 0, DensityUtils.dip2px(mContext, 5), 0);
        } else {
            itemRootViewLayoutParams.setMargins(DensityUtils.dip2px(mContext, 5), DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 5), 0);
        }
        itemView.setLayoutParams(itemRootViewLayoutParams);
    }

    public void setReachLimit(IReachLimit reachLimit) {
        this.reachLimit = reachLimit;
    }

    public interface IReachLimit {
        void callBack(List<FreeAskTagItem> list);

        void delete(FreeAskTagItem freeAskTagItem);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

}
