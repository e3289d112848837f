/*
 * Shows ViolationCar entries as ViolationHolder rows, each with its unprocessed count, fine amount
 * and demerit points. addSource appends and setSource replaces; both copy the elements into the
 * adapter's own list and redraw every row. The CarSkin read from SkinManager in the constructor
 * tints each row's title background.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.ui.holder.home.ViolationHolder;
import com.dalrania.lightinquiry.ui.view.manager.SkinManager;
import com.dalrania.lightinquiry.ui.view.skin.CarSkin;

import java.util.ArrayList;

/**
 * @描述 违章适配
 */
public class ViolationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ViolationCar> mSource = new ArrayList<>();
    public Context mContext;
    /**
     * Read only in the constructor, so rows use the skin that was current when this adapter was
     * created.
     */
    private CarSkin mCarSkin;

    public ViolationAdapter(Context context) {
        this.mContext = context;
        mCarSkin = SkinManager.getInstance(context).getCurSkin(context);
    }

    public void addSource(ArrayList<ViolationCar> source) {
        this.mSource.addAll(source);
        notifyDataSetChanged();
    }

    /**
     * Clears the adapter's own list and copies into it, so the caller's list is neither kept nor
     * changed.
     */
    public void setSource(ArrayList<ViolationCar> source) {
        this.mSource.clear();
        this.mSource.addAll(source);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViolationHolder(View.inflate(mContext, R.layout.item_violation_regulations_carlist, null), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViolationHolder h = (ViolationHolder) holder;
        ViolationCar bean = mSource.get(position);
        // Keeps the bound car on the holder alongside its views.
        h.bean = bean;
        h.carLicense.setText(bean.carLicense);
        if (h.titleBg != null) {
            // The cast assumes the title background is a GradientDrawable. The skin color is
            // applied only when the skin, its askSkin and the drawable are all non-null.
            GradientDrawable myGrad = (GradientDrawable) h.titleBg.getBackground();
            if (mCarSkin != null && mCarSkin.askSkin != null && myGrad != null) {
                myGrad.setColor(Color.parseColor(mCarSkin.askSkin.tabTextSelectedRectColor));
            }
        }
        // The counts are strings compared with "0". Only exactly "0" gets the muted color;
        // anything else, such as "0.0" or null, gets the highlight color.
        if ("0".equals(bean.nprocessedCount)) {
            h.nprocessedCount.setTextColor(Color.parseColor("#999999"));
        } else {
            h.nprocessedCount.setTextColor(Color.parseColor("#fe7e00"));
        }
        h.nprocessedCount.setText(bean.nprocessedCount);
        // Same rule as the count: exactly "0" is muted, and any other amount is highlighted.
        if ("0".equals(bean.peccancyAmount)) {
            h.peccancyAmount.setTextColor(Color.parseColor("#999999"));
            h.peccancyAmount.setText(bean.peccancyAmount);
        } else {

            h.peccancyAmount.setTextColor(Color.parseColor("#fe7e00"));
            h.peccancyAmount.setText(bean.peccancyAmount);
        }
        // Demerit points follow the same "0" test as the other two fields.
        if ("0".equals(bean.peccancyDemerit)) {
            h.peccancyDemerit.setTextColor(Color.parseColor("#999999"));
            h.peccancyDemerit.setText(bean.peccancyDemerit);
        } else {
            h.peccancyDemerit.setTextColor(Color.parseColor("#fe7e00"));
            h.peccancyDemerit.setText(bean.peccancyDemerit);
        }

    }

    @Override
    public int getItemCount() {
        return mSource.size();
    }


}
