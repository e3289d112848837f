/*
 * Shows fuel-card offers in a grid, each with a discount label, face value, price and a selected
 * state. The first offer is selected whenever data is set. Item margins depend on the span index,
 * so outer columns get a full margin and inner gaps get half on each side. When position 0 is laid
 * out, its measured height is used to compute the grid height for up to three rows, which is
 * passed to the OnGetRVHeight listener.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FuelBean;
import com.dalrania.lightinquiry.ui.widget.LabelView_New;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

import java.util.List;

public class FuelAdapter extends RecyclerViewAdapter<FuelBean> {

    private OnGetRVHeight OnGetRVHeight;

    public interface OnGetRVHeight {
        void GetIt(int height);
    }

    public void setOnGetRVHeight(OnGetRVHeight onGetRVHeight) {
        OnGetRVHeight = onGetRVHeight;
    }

    /**
     * Field initializers run after the superclass constructor, so mContext and mRecyclerView must
     * already be set there. The RecyclerView must already use a GridLayoutManager when the adapter
     * is built, or the cast fails.
     */
    private int margin = DensityUtils.dip2px(mContext, 14);

    private GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();

    /**
     * The span count is read once at construction; getRVHeight does not see later changes to it.
     */
    private int spanCount = layoutManager.getSpanCount();

    public FuelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_fuel);
    }

    public int getRVHeight(int itemHeight) {
        // Rounded-up division, capped at 3 rows. For example, 3 spans with 7 items gives 3 rows; with
        // margin 42 and item 200 the result is 42 * 4 + 200 * 3 = 768.
        int calculateCount = Math.min((getItemCount() + spanCount - 1) / spanCount, 3); // 计算rv的行数
        return margin * (calculateCount + 1) + itemHeight * calculateCount;
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, FuelBean model) {
        LabelView_New labelViewNew = viewHolderHelper.getView(R.id.labelView);
        labelViewNew.setText(model.discount + "折");

        viewHolderHelper.setText(R.id.faveVal, model.faceVal + "");
        viewHolderHelper.setText(R.id.price, model.price + "");

        viewHolderHelper.getView(R.id.mainContent).setSelected(model.isSelect);


        adjustItemSize(viewHolderHelper.getView(R.id.mainContent), layoutManager, margin, position);
    }

    @Override
    public void setDatas(List<FuelBean> datas) {
        super.setDatas(datas);

        // Selects the first card when there is one.
        if (!getDatas().isEmpty()) {
            setSelectItem(0, null);
        }
    }

    private void adjustItemSize(final View itemRootView, final GridLayoutManager gridLayoutManager, int margin, int position) {

        // 设置item的margin
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        // If margin is 14 px and there are 3 spans, span 0 gets left 14 and right 7, span 1 gets 7
        // and 7, and span 2 gets 7 and 14, so neighbouring cells have 14 between them. Only the
        // first row (position < spanCount) gets a top margin, while every cell gets a bottom
        // margin.
        int left = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == 0 ? margin : margin / 2;
        int right = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == gridLayoutManager.getSpanCount() - 1 ? margin : margin / 2;
        int top = position < gridLayoutManager.getSpanCount() ? margin : 0;
        layoutParams.setMargins(left, top, right, margin);
        itemRootView.setLayoutParams(layoutParams);

        // 获取RecyclView高度
        if (position == 0) {
            itemRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the height is reported once per bind
                    // of position 0. Returning false cancels the current draw pass.
                    itemRootView.getViewTreeObserver().removeOnPreDrawListener(this);

                    int rvTotalHeight = getRVHeight(itemRootView.getHeight());
                    if (OnGetRVHeight != null)
                        OnGetRVHeight.GetIt(rvTotalHeight);

                    return false;
                }
            });
        }
    }

    /**
     * Returns the first selected offer, or null when none is selected or the list is empty.
     */
    public FuelBean getSelectItem() {
        for (FuelBean fuelBean : getDatas()) {
            if (fuelBean.isSelect) {
                return fuelBean;
            }
        }
        return null;
    }

    /**
     * The position must be a valid index. Selecting an already-selected item returns at once
     * without refreshing or running r. Otherwise all items are cleared, this one is selected, the
     * list is rebound and then r runs.
     */
    public void setSelectItem(int position, Runnable r) {

        List<FuelBean> datas = getDatas();

        FuelBean fuelBean = datas.get(position);

        if (fuelBean.isSelect) {
            return;
        }
        for (FuelBean bean : datas) {
            bean.isSelect = false;
        }
        fuelBean.isSelect = true;

        notifyDataSetChanged();

        if (r != null)
            r.run();
    }
}
