/*
 * Lists cars as swipeable rows, each with a title, a default-car icon and a delete action. When a
 * row opens, the delegate closes every other open row attached to the RecyclerView and records the
 * opened one in mOpenedSil. Binding any row closes that recorded row again. Clicks on the delete
 * text, the default icon and the title are routed through the helper's item-child click listener.
 * The first row shows a top-left decoration, and the last row swaps its bottom view for a
 * left-side one.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CarInfo;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;

public class CarportAdapter extends RecyclerViewAdapter<CarInfo> {

    /**
     * The row most recently opened; the close callback is empty, so this is not cleared when that
     * row closes.
     */
    private BGASwipeItemLayout mOpenedSil;

    public CarportAdapter(Context mContext) {
        super(mContext, R.layout.item_bgaswipe);
    }


    /**
     * Returns the same field as getOpenItem.
     */
    public BGASwipeItemLayout getmOpenedSil() {
        return mOpenedSil;
    }

    public BGASwipeItemLayout getOpenItem() {
        return mOpenedSil;
    }

    @Override
    public void setItemChildListener(ViewHolderHelper viewHolderHelper) {
        BGASwipeItemLayout swipeItemLayout = viewHolderHelper.getView(R.id.sil_item_bgaswipe_root);
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                ViewParent parent = swipeItemLayout.getParent();
                // Only siblings inside a RecyclerView parent are scanned, and only attached
                // children are visited, so rows scrolled out of view are not touched.
                if (parent != null && parent instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) parent;
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view instanceof BGASwipeItemLayout && view != swipeItemLayout) {
                            BGASwipeItemLayout otherSwipeItem = (BGASwipeItemLayout) view;
                            if (!otherSwipeItem.isClosed()) {
                                otherSwipeItem.closeWithAnim();
                            }
                        }
                    }
                }
                mOpenedSil = swipeItemLayout;
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {

            }
        });

        viewHolderHelper.setItemChildClickListener(R.id.tv_item_bgaswipe_delete);
        viewHolderHelper.setItemChildClickListener(R.id.rl_default);
        viewHolderHelper.setItemChildClickListener(R.id.tv_item_bgaswipe_title);
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, CarInfo model) {
        // Each bind closes the recorded open row, so a data refresh or a recycled holder does not
        // leave that row swiped open.
        closeOpenedSwipeItemLayoutWithAnim();
        holderHelper.setText(R.id.tv_item_bgaswipe_title, model.name);
        if (model.isTop) {
            holderHelper.setImageResource(R.id.rl_default, R.mipmap.ic_defalut_car_selected);
        } else {
            holderHelper.setImageResource(R.id.rl_default, R.mipmap.ic_defalut_car_unselected);
        }


        if (position == 0) {
            holderHelper.getView(R.id.topLeft).setVisibility(View.VISIBLE);
        } else {
            holderHelper.getView(R.id.topLeft).setVisibility(View.GONE);
        }


        // With one car, that row both shows topLeft and swaps to bottonLeft.
        if (position == getItemCount() - 1) {
            holderHelper.getView(R.id.botton).setVisibility(View.GONE);
            holderHelper.getView(R.id.bottonLeft).setVisibility(View.VISIBLE);
        } else {
            holderHelper.getView(R.id.botton).setVisibility(View.VISIBLE);
            holderHelper.getView(R.id.bottonLeft).setVisibility(View.GONE);
        }


    }


    public void closeOpenedSwipeItemLayoutWithAnim() {
        if (mOpenedSil != null && mOpenedSil.isOpened()) {
            mOpenedSil.closeWithAnim();
        }
    }


    /**
     * 如果有item是展开状态，则把它合上
     */
    public void closeAllOpenItem(RecyclerView recyclerView) {
        // Unlike closeOpenedSwipeItemLayoutWithAnim, this checks every attached child rather than
        // only the recorded row, and skips children that are not swipe layouts.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view instanceof BGASwipeItemLayout) {
                BGASwipeItemLayout swipeItemLayout = (BGASwipeItemLayout) view;
                if (!swipeItemLayout.isClosed()) {
                    swipeItemLayout.closeWithAnim();
                }
            }
        }
    }

}
