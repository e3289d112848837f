/*
 * Fills a grid of points-mall prizes, each showing a name, score, lottery flag, sold-out flag and
 * image. The grid's span count and a 2dp margin are read once at construction. fillData uses them
 * to give each item margins by its column and row. For the first item it also waits for layout,
 * measures the item's height and reports a computed height for the whole grid through
 * OnGetRVHeight.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.ScoreMallListRequest;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScoreMallSubAdapter extends RecyclerViewAdapter<ScoreMallListRequest.Res.DataEntity.PrizeListEntity> {
    private OnGetRVHeight OnGetRVHeight;

    public void setOnGetRVHeight(ScoreMallSubAdapter.OnGetRVHeight onGetRVHeight) {
        OnGetRVHeight = onGetRVHeight;
    }

    public int getRVHeight(int itemHeight) {
        // Rows are the item count divided by the span count, rounded up and never less than one.
        // Each row gets a margin above it, plus one more below the last row. For example, 5 items,
        // 3 spans, item height 100 and margin 4 give 2 rows and 2*100 + 4*3 = 212.
        int row = Math.max((getItemCount() + spanCount - 1) / spanCount, 1);
        return (row * (itemHeight) + margin * (row + 1));
    }

    /**
     * These initializers run after the superclass constructor, so mContext and mRecyclerView must
     * be set by then. The RecyclerView must also already have a GridLayoutManager, or the cast
     * fails.
     */
    private int margin = DensityUtils.dip2px(mContext, 2.0F);
    private GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
    private int spanCount = layoutManager.getSpanCount();

    public ScoreMallSubAdapter(RecyclerView recyclerView, List<ScoreMallListRequest.Res.DataEntity.PrizeListEntity> datas) {
        super(recyclerView, R.layout.item_score_mall_sub);
        mDatas = datas;
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, ScoreMallListRequest.Res.DataEntity.PrizeListEntity model) {
        viewHolderHelper.setText(R.id.name, model.peName);
        viewHolderHelper.setText(R.id.value, model.peScore + "");
        viewHolderHelper.setVisibility(R.id.lotteryFlag, model.peType == 2 ? View.VISIBLE : View.GONE);
        // An item whose peCount is zero or less gets the sold-out mark, which reads 已兑完 for type 1
        // and 已抽完 for any other type.
        viewHolderHelper.setVisibility(R.id.leftFlag, model.peCount > 0 ? View.GONE : View.VISIBLE);

        if (viewHolderHelper.getTextView(R.id.leftFlag).getVisibility() == View.VISIBLE) {
            viewHolderHelper.setText(R.id.leftFlag, model.peType == 1 ? "已兑完" : "已抽完");
        } else {
            viewHolderHelper.setText(R.id.leftFlag, "");
        }
        // When there is no image URL the placeholder itself is loaded, so a recycled view does not
        // keep an older prize's picture.
        if (!TextUtils.isEmpty(model.peImageUrl)) {
            Picasso.with(mContext).load(model.peImageUrl)
                    .placeholder(R.mipmap.ic_place_holder)
                    .error(R.mipmap.ic_place_holder)
                    .fit().centerCrop().into(viewHolderHelper.getIamgeView(R.id.imgDetail));
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_place_holder)
                    .fit().centerCrop().into(viewHolderHelper.getIamgeView(R.id.imgDetail));
        }
        adjustItemSize(viewHolderHelper.getView(R.id.mainContent), layoutManager, margin, position);
    }

    /**
     * 设置数据到Adapter中
     *
     * @param datas 数据
     */
    @Override
    public void setDatas(List<ScoreMallListRequest.Res.DataEntity.PrizeListEntity> datas) {
        super.setDatas(datas);
    }

    private void adjustItemSize(final View itemRootView, GridLayoutManager gridLayoutManager, int margin, int position) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemRootView.getLayoutParams();
        // Items in the first and last columns get the full margin on their outer side, and every
        // inner side gets half, so two neighbours add up to one full margin. Only the first row
        // gets a top margin, and every item gets a full bottom margin.
        params.setMargins(gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == 0 ? margin : margin / 2, position < gridLayoutManager.getSpanCount() ? margin : 0, gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridLayoutManager.getSpanCount()) == gridLayoutManager.getSpanCount() - 1 ? margin : margin / 2, margin);
        itemRootView.setLayoutParams(params);
        if (position == 0) {
            itemRootView.getViewTreeObserver().addOnPreDrawListener(
                     new ViewTreeObserver.OnPreDrawListener() {
                         public boolean onPreDraw() {
                             // The listener removes itself so the height is measured only once,
                             // and returning false skips this draw pass.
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

    public interface OnGetRVHeight {
        void GetIt(int height);
    }
}
