/*
 * Shows icon entries in a grid of circular images, marks the selected one and reports a height for
 * the whole grid. fillData loads each image with Picasso, sets the selection marker and adjusts
 * the item margins. When position 0 is bound, it waits for that item's first pre-draw, takes its
 * height as the row height and passes getRVHeight's result to the OnGetRVHeight listener.
 * ResetSelectType and setSelectItem change the entries' flags and redraw all rows.
 */
package com.dalrania.lightinquiry.ui.adapter.car;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DesignHeadSelectBean;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DesignedHeadAdapter extends RecyclerViewAdapter<DesignHeadSelectBean.IconListEntity> {
    private OnGetRVHeight OnGetRVHeight;
    private int margin = DensityUtils.dip2px(mContext, 14);
    private int padding = DensityUtils.dip2px(mContext, 22);
    private GridLayoutManager layoutManager;
    private int spanCount;


    public DesignedHeadAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_designed_head);
        // The RecyclerView must already hold a GridLayoutManager; its span count is read once here
        // and used for every later row calculation.
        layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        spanCount = layoutManager.getSpanCount();

    }

    public void setOnGetRVHeight(OnGetRVHeight onGetRVHeight) {
        OnGetRVHeight = onGetRVHeight;
    }

    /**
     * Rows are the item count divided by the span count, rounded up, with at least one row for a
     * non-empty list; e.g. 5 items in 4 spans give 2 rows and 2*itemHeihgt + margin*5 pixels.
     */
    public int getRVHeight(int itemHeihgt) {
        int row = getItemCount() / spanCount;
        int lN = getItemCount() % spanCount;
        if (row == 0 && getItemCount() > 0) {
            row = 1;
        } else if (lN != 0) {
            row++;
        }
        return row * itemHeihgt + margin * (row + 3);
    }


    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, DesignHeadSelectBean.IconListEntity model) {
        CircleImageView lCirImageView = (CircleImageView) viewHolderHelper.getView(R.id.civIcon);
        if (model.getIconImage() != null && !TextUtils.isEmpty(model.getIconImage())) {
            Picasso.with(mContext).load(model.getIconImage()).transform(new CircleTransformation()).into(lCirImageView);
        } else {
            // Cancelling a pending load stops a recycled view from later receiving another entry's
            // image over the default picture.
            Picasso.with(mContext).cancelRequest(lCirImageView);
            lCirImageView.setImageResource(R.drawable.default_image);
        }
        if (model.isSelect()) {
            viewHolderHelper.setVisibility(R.id.select, View.VISIBLE);
        } else {
            viewHolderHelper.setVisibility(R.id.select, View.GONE);
        }

        adjustItemSize(viewHolderHelper.getView(R.id.mainContent), layoutManager, margin, position);
    }

    @Override
    public void setDatas(List<DesignHeadSelectBean.IconListEntity> datas) {
        super.setDatas(datas);
    }

    private void adjustItemSize(final View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        // Items in the first row get a top margin of twice margin and the others get none; every
        // item gets a bottom margin of twice margin.
        int i = position < gridLayoutManager.getSpanCount() ? margin * 2 : 0;
        layoutParams.setMargins(layoutParams.leftMargin, i, layoutParams.rightMargin, margin * 2);


        itemRootView.setLayoutParams(layoutParams);
        if (position == 0) {
            itemRootView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself, so the height is reported once per
                            // registration; returning false cancels the current draw pass.
                            itemRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int rvHeight = getRVHeight(itemRootView.getHeight());
                            if (OnGetRVHeight != null) {
                                OnGetRVHeight.GetIt(rvHeight);
                            }
                            return false;
                        }
                    });
        }

    }

    /**
     * Clears the flag on every entry and redraws all rows; any exception is printed and otherwise
     * ignored.
     */
    public void ResetSelectType() {
        try {
            List<DesignHeadSelectBean.IconListEntity> datas = getDatas();
            for (DesignHeadSelectBean.IconListEntity IE : datas) {
                IE.setIsSelect(false);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectItem(int position) {
        try {
            List<DesignHeadSelectBean.IconListEntity> datas = getDatas();
            DesignHeadSelectBean.IconListEntity DesignBean = datas.get(position);
            if (DesignBean != null) {
                // Selecting an entry that is already selected changes nothing, so an entry is
                // never toggled off here; otherwise all flags are cleared first, leaving exactly
                // this one selected. An out-of-range position throws inside the try and is only
                // printed.
                if (!DesignBean.isSelect()) {
                    for (DesignHeadSelectBean.IconListEntity IE : datas) {
                        IE.setIsSelect(false);
                    }
                    DesignBean.setIsSelect(true);
                    notifyDataSetChanged();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnGetRVHeight {
        void GetIt(int rvHeight);
    }
}
