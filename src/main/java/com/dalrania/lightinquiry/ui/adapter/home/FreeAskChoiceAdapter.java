/*
 * Shows tags as a single-choice grid. Each bound row shows the tag name, uses the item's isSelect
 * flag as the view's selected state, and passes clicks to the registered ViewItemClickListener
 * without changing selection itself. Selection is set through setCurrentChoice and read back
 * through getCurrentBean or getSelectItemTagId. Binding sets grid margins per column, and on the
 * first item's first pre-draw it computes the height the whole list needs and hands it to
 * OnGetRVHeight.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskTagItem;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeAskChoiceAdapter extends RecyclerView.Adapter<FreeAskChoiceAdapter.ViewHolder> {

    private Context mContext;

    public int Current = -1;

    public List<FreeAskTagItem> beans = new ArrayList<>();
    private ViewItemClickListener viewItemClickListener;
    private RecyclerView recyclerView;
    private boolean mAskTheme;
    private OnGetRVHeight OnGetRVHeight;

    public FreeAskChoiceAdapter(Context context, List<FreeAskTagItem> list) {
        mContext = context;
        beans = list;
    }

    /**
     * onBindViewHolder and getRVHeight read the span count from this RecyclerView's layout
     * manager, so it must hold a GridLayoutManager; mAskTheme picks between the two background
     * selectors.
     */
    public FreeAskChoiceAdapter(Context context, List<FreeAskTagItem> list, RecyclerView recyclerView, boolean mAskTheme) {
        mContext = context;
        beans = list;
        this.recyclerView = recyclerView;
        this.mAskTheme = mAskTheme;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FreeAskTagItem freeAskTagItem = beans.get(position);
        holder.textView.setText(freeAskTagItem.tagName);
        // A click changes no selection here; it only reports the view, position and item to the
        // listener, if one is set.
        holder.textView.setOnClickListener(v -> {
            if (viewItemClickListener != null) {
                viewItemClickListener.onItemClick(v, position, freeAskTagItem);
            }
        });
        holder.textView.setBackgroundResource(mAskTheme ? R.drawable.selector_freeask_bg : R.drawable.selector_freeask_bg_2);
        // The selected state drives the selector drawable, so on every rebind the highlight
        // follows isSelect.
        holder.textView.setSelected(freeAskTagItem.isSelect);
        adjustItemSize(holder.relativelayout, (GridLayoutManager) recyclerView.getLayoutManager(), DensityUtils.dip2px(mContext, 10), position);
    }

    // Full spacing on the outer edges of the grid, half spacing between neighbouring columns
    private void adjustItemSize(final View itemRootView, final GridLayoutManager gridLayoutManager, int itemSpace, int position) {
        GridLayoutManager.LayoutParams itemRootViewLayoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        // Margins go left, top, right, bottom with S = itemSpace. Inner sides get S/2, so two
        // neighbours add up to S; only positions below spanCount get a top margin, and every item
        // gets S below. With spanCount 3 and S 20px, position 0 gets 20,20,10,20, and position 4,
        // if it sits in column 1, gets 10,0,10,20.
        itemRootViewLayoutParams.setMargins(gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == 0 ? itemSpace : itemSpace / 2,

                position < gridLayoutManager.getSpanCount() ? itemSpace : 0,
                gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == gridLayoutManager.getSpanCount() - 1 ? itemSpace : itemSpace / 2,
                itemSpace);
        itemRootView.setLayoutParams(itemRootViewLayoutParams);
        if (position == 0) {
            // Once the first item has been measured, report the height the whole list needs
            itemRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the measurement run once for this view;
                    // returning false cancels the current draw pass.
                    itemRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int height = getRVHeight(itemRootView.getHeight());
                    if (OnGetRVHeight != null) {
                        OnGetRVHeight.GetIt(height);
                    }
                    return false;
                }
            });
        }
    }

    public int getRVHeight(int itemHeight) {
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        // Rows are the ceiling of item count over span count, and at least one even for an empty
        // list; with 7 items and 3 spans, (7+2)/3 gives 3.
        int row = Math.max((getItemCount() + spanCount - 1) / spanCount, 1);
        // Each row adds one item height, and there is a 12dp gap above, between and below the
        // rows: with 3 rows, 100px items and 12dp as 36px, this gives 300 + 144 = 444px.
        return row * itemHeight + DensityUtils.dip2px(mContext, 12) * (row + 1);
    }

    public FreeAskTagItem getBean(int pos) {
        return beans.get(pos);
    }

    public FreeAskTagItem getCurrentBean() {
        for (FreeAskTagItem bean : beans) {
            if (bean.isSelect) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Keeps at most one item selected. A position that is already selected is left alone with no
     * refresh; otherwise every flag is cleared before the chosen one is set.
     */
    public void setCurrentChoice(int pos) {
        FreeAskTagItem freeAskTagItem = beans.get(pos);
        if (!freeAskTagItem.isSelect) {
            for (FreeAskTagItem bean : beans) {
                bean.isSelect = false;
            }
            freeAskTagItem.isSelect = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freeask_check, parent, false));
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public List<FreeAskTagItem> getDatas() {
        return beans;
    }

    public void deleteItem(FreeAskTagItem data) {
        int location = beans.indexOf(data);
        beans.remove(location);
        notifyDataSetChanged();
    }

    /**
     * The list reference is replaced, not copied, so the caller's later changes to it reach the
     * adapter.
     */
    public void refreshData(List<FreeAskTagItem> datas) {
        beans = datas;
        notifyDataSetChanged();
    }


    public void setOnGetRVHeight(OnGetRVHeight OnGetRVHeight) {
        this.OnGetRVHeight = OnGetRVHeight;
    }

    /**
     * Returns the tagId of the first selected item as text, or "-1" when nothing is selected.
     */
    public String getSelectItemTagId() {
        int id = -1;
        for (FreeAskTagItem bean : beans) {
            if (bean.isSelect) {
                id = bean.tagId;
                break;
            }
        }
        return id + "";
    }

    public interface OnGetRVHeight {
        void GetIt(int height);
    }

    public interface ViewItemClickListener {
        void onItemClick(View view, int pos, FreeAskTagItem freeAskTagItem);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RelativeLayout relativelayout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            relativelayout = (RelativeLayout) itemView.findViewById(R.id.relativelayout);
        }
    }

}
