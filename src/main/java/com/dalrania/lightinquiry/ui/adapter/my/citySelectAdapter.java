/*
 * Lists cities from the helper adapter's mDatas and draws a letter header above the first city of
 * each initial. A row's section is the upper-cased first character of its topc. fillData shows the
 * header only when the row is the first one with that section, which it finds by a linear scan.
 * The name lookups also scan linearly and return the first match.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CitySelectBean;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

/**
 * 城市列表，按 topc 首字母分组，每组第一行显示字母头；点击城市名（R.id.item）回调 OnItemChildClickListener
 */
public class citySelectAdapter extends RecyclerViewAdapter<CitySelectBean> {

    public citySelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_indexview_brandselect);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.item);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, CitySelectBean model) {
        int section = getSectionForPosition(position);
        // Example: with topc values a, b, b, the row at position 2 has section 'B', whose first
        // position is 1, so its header stays hidden.
        if (position == getPositionForSection(section)) {
            viewHolderHelper.setVisibility(R.id.item_char_layout, View.VISIBLE);
            viewHolderHelper.setText(R.id.item_char, model.topc);
        } else {
            viewHolderHelper.setVisibility(R.id.item_char_layout, View.GONE);
        }
        viewHolderHelper.setText(R.id.item, model.name);
    }

    public int getSectionForPosition(int position) {
        // Returns the character code as an int. An empty topc throws
        // StringIndexOutOfBoundsException here.
        return mDatas.get(position).topc.toUpperCase().charAt(0);
    }

    /** 第一个属于该字母分组的位置，没有则为 -1 */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).topc.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /** 列表中同名城市的 cityID，没有则为 -1 */
    public int getCityIdWithName(String name) {
        // When names repeat, the first city in list order wins; the same holds for
        // getProvidWithName.
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).name != null && mDatas.get(i).name.equals(name)) {
                return mDatas.get(i).cityID;
            }
        }
        return -1;
    }
    /**
     * 按城市名找省份 id，找不到时为 null
     */
    public String getProvidWithName(String name) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).name != null && mDatas.get(i).name.equals(name)) {
                return mDatas.get(i).provid;
            }
        }
        return null;
    }
}
