/*
 * Lists car series, with an optional section header per row that shows the origin name when the
 * row's isShowType flag is set. scrollToHightLight marks the series that matches both names,
 * resets the highlight of every other series, reloads the list and scrolls the match into view.
 * Taps on a row's item view go through the base adapter's item-child listener.
 */
package com.dalrania.lightinquiry.ui.adapter.car;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.SeriesSelectBean;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

import java.util.List;

public class CarSeriesSelectAdapter extends RecyclerViewAdapter<SeriesSelectBean> {

    public CarSeriesSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_seriesselect);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.item);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position,  SeriesSelectBean model) {
        viewHolderHelper.setVisibility(R.id.item_char_layout,model.isShowType? View.VISIBLE:View.GONE);
        viewHolderHelper.setText(R.id.item_char,model.originName);
        viewHolderHelper.setText(R.id.item,model.carSerieName);
        viewHolderHelper.setBackgroundColor(R.id.item, model.isHightLight ? Color.parseColor("#E5E5E5") :Color.parseColor("#ffffff"));
    }

    /**
     * Does nothing unless both names are non-empty. For each row the flag is set to whether both
     * names match, ignoring case. On a match the list is reloaded, and the RecyclerView, whose
     * layout manager must be a LinearLayoutManager, scrolls so the row sits 49 dp below the top.
     */
    public void scrollToHightLight(String type, String series) {
        if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(series)){
            List<SeriesSelectBean> datas = getDatas();
            for (int i = 0; i < datas.size(); i++) {
                SeriesSelectBean selectBean = datas.get(i);
                selectBean.isHightLight = type.equalsIgnoreCase(selectBean.originName) && series.equalsIgnoreCase(selectBean.carSerieName);
                if(selectBean.isHightLight){
                    datas.set(i,selectBean);
                    setDatas(datas);
                    ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(datas.indexOf(selectBean), DensityUtils.dip2px(mContext,49));
                }
            }
        }
    }
}
