/*
 * Lists car brands under letter headers. A row shows a header only when it is the first row whose
 * topc begins with that letter, so the data has to be sorted by topc for each letter to appear
 * once. Taps on a row's text area go through the base adapter's item-child listener.
 */
package com.dalrania.lightinquiry.ui.adapter.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.BrandSelectBean;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

public class CarBrandSelectAdapter extends RecyclerViewAdapter<BrandSelectBean> {

    public CarBrandSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_indexview_brandselect);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.textLayout);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, final BrandSelectBean model) {
        // The section is the char code of topc's upper-cased first character, for example "B" gives 66. The
        // header shows only on the first position that has this section.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolderHelper.setVisibility(R.id.item_char_layout, View.VISIBLE);
            viewHolderHelper.setText(R.id.item_char, model.topc);
        } else {
            viewHolderHelper.setVisibility(R.id.item_char_layout, View.GONE);
        }
        viewHolderHelper.setText(R.id.item, model.name);
        Glide.with(mContext).load(model.icon).into(viewHolderHelper.getIamgeView(R.id.icon));
    }

    /**
     * The upper-cased first character of topc, as an int. topc must be non-empty, or charAt
     * throws.
     */
    public int getSectionForPosition(int position) {
        return mDatas.get(position).topc.toUpperCase().charAt(0);
    }

    /**
     * Linear scan that returns the first index with a matching first letter, or -1 if none
     * matches. For topc values "a","A","b", section 65 gives 0.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mDatas.get(i).topc;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
