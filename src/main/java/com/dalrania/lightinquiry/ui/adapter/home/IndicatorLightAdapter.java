/*
 * A grid adapter, built on AnimatedAdapter, over a caller-supplied list of IndicatorLight items.
 * getView reuses or inflates a cell and sizes it as a square one third of the parent's width. It
 * then fills in the text and image and passes the view to super.getView. Taps on a cell's main
 * container go to onClick, which reads the ViewHolder from the tapped view's tag and opens
 * IndicatorLightAty with that holder's item.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.IndicatorLight;
import com.dalrania.lightinquiry.ui.aty.home.IndicatorLightAty;
import com.squareup.picasso.Picasso;
import com.dralenix.widget.gridview.adapter.AnimatedAdapter;

import java.util.List;

public class IndicatorLightAdapter extends AnimatedAdapter<IndicatorLight> implements View.OnClickListener {


    private Context mContext;
    /**
     * Held by reference, so removeItem changes the caller's list.
     */
    private List<IndicatorLight> mdata;

    public IndicatorLightAdapter(Context ctx, List<IndicatorLight> data) {
        mContext = ctx;
        mdata = data;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public void removeItem(int position) {
        mdata.remove(position);
    }


    @Override
    public void addItem(IndicatorLight item, boolean visible) {
        super.addItem(item, visible);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndicatorLight indicatorLight = mdata.get(position);
        ViewHolder viewHolder;
        View view;

        // A recycled cell already carries its ViewHolder as a tag, so the findViewById lookups
        // happen only when a cell is inflated.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_indicattlight, null);

            viewHolder.img = (ImageView) view.findViewById(R.id.mImage);
            viewHolder.textView = (TextView) view.findViewById(R.id.mText);
            viewHolder.mainContain = (LinearLayout) view.findViewById(R.id.main_contain);

            view.setTag(viewHolder);
        }

        // The holder's item is replaced on every bind, so a recycled cell resolves to its current
        // item, not the one it first showed.
        viewHolder.mainContain.setOnClickListener(this);
        viewHolder.setIndicatorLight(indicatorLight);

        // A parent 1080 px wide gives 360 px square cells. A parent not yet laid out has width 0
        // and gives 0-sized cells.
        int item_side = parent.getWidth() / 3;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null)
            lp = new AbsListView.LayoutParams(item_side, item_side);
        else {
            lp.height = item_side;
            lp.width = item_side;
        }
        view.setLayoutParams(lp);
        viewHolder.textView.setText(indicatorLight.describe);

        // imgUrl holds a drawable resource id, not a URL; 0 means none and falls back to the
        // default image.
        if (indicatorLight.imgUrl != 0) {
            Picasso.with(mContext).load(indicatorLight.imgUrl).into(viewHolder.img);
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_default_image).into(viewHolder.img);
        }

        // The return value of super.getView is ignored; the cell built here is returned.
        super.getView(position, view, parent);
        return view;
    }

    @Override
    public void onClick(View v) {

        ViewHolder viewHolder = (ViewHolder) v.getTag();
        IndicatorLightAty.startAty(mContext, viewHolder.getIndicatorLight());
    }


    /**
     * Caches a cell's child views and the item it currently shows.
     */
    class ViewHolder {


        ImageView img;
        TextView textView;
        LinearLayout mainContain;

        IndicatorLight indicatorLight;

        public IndicatorLight getIndicatorLight() {
            return indicatorLight;
        }

        public void setIndicatorLight(IndicatorLight indicatorLight) {
            this.indicatorLight = indicatorLight;
        }
    }
}
