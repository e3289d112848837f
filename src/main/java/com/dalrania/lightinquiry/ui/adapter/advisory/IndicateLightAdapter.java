/*
 * Fills a grid with one cell per string in the list, each showing the same default image above the
 * string as its name.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

import java.util.List;

/**
 * Grid of the indicator-light page: one cell (default image and its name) per item.
 */
public class IndicateLightAdapter extends BaseAdapter {
    /**
     * Must not be null: the count and each cell read from it directly.
     */
    private final List<String> mItems;
    private final Context mContext;

    public IndicateLightAdapter(List<String> items, Context context) {
        mItems = items;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and both its image and text are set again each time, so no
        // cell keeps a previous item's name.
        View view = convertView != null ? convertView : View.inflate(mContext, R.layout.item_indicattlight, null);
        ((ImageView) view.findViewById(R.id.mImage)).setImageResource(R.mipmap.ic_default_image);
        ((TextView) view.findViewById(R.id.mText)).setText(mItems.get(position));
        return view;
    }
}
