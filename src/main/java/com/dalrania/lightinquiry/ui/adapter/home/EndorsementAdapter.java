/*
 * Shows deduction records: the first Endorsement is drawn as a summary header (car number, money
 * and score) and every later one as a detail row. The header is not an extra slot, because
 * position 0 and body position p both read mSource.get(p), so getItemCount equals the list size.
 * setSource appends and notifies only the newly inserted range.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Endorsement;
import com.dalrania.lightinquiry.ui.holder.home.EndorsementHeadHolder;
import com.dalrania.lightinquiry.ui.holder.home.EndorsementHolder;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;

/**
 * Describe:
 * 扣分视图的adapter
 */

public class EndorsementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Endorsement> mSource = new ArrayList<Endorsement>();
    public Context mContext;
    public final static int HEAD = 0;
    public final static int BODY = 1;

    public EndorsementAdapter(Context context) {
        mContext = context;
    }

    /**
     * The notified range starts at the old size; for example, 2 existing plus 3 new gives a start
     * of 5 - 3 = 2.
     */
    public void setSource(ArrayList<Endorsement> arrayList) {
        mSource.addAll(arrayList);
        notifyItemRangeInserted(getItemCount() - arrayList.size(), arrayList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : BODY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEAD ? new EndorsementHeadHolder(View.inflate(mContext, R.layout.item_head_endorsement, null), true)
                : new EndorsementHolder(View.inflate(mContext, R.layout.item_endorsement_itemone, null), true);
    }

    /**
     * The header check matches getItemViewType, so holder is always the holder type created for
     * that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            EndorsementHeadHolder mEndorsementHeadHolder = (EndorsementHeadHolder) holder;
            Endorsement endorsement = this.mSource.get(position);
            mEndorsementHeadHolder.mCarNumber.setText(endorsement.mCarNumber);
            mEndorsementHeadHolder.mMoney.setText(backIntString(endorsement.mMoney));
            mEndorsementHeadHolder.mScore.setText(backIntString(endorsement.mScore));
        } else {
            EndorsementHolder endorsementHolder = (EndorsementHolder) holder;
            Endorsement endorsement = this.mSource.get(position);
            // A size of 2 means a header plus exactly one detail row. In that case the holder's
            // mView gets a layout 1dp wide and full height, with the width converted to pixels by
            // DensityUtils.dip2px.
            if (this.mSource.size() == 2) {
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                        DensityUtils.dip2px(mContext, 1f), ViewGroup.LayoutParams.MATCH_PARENT);
                endorsementHolder.mView.setLayoutParams(para);
            }
            endorsementHolder.mTitle.setText(endorsement.title);
            endorsementHolder.mContent.setText(endorsement.content);
            // Amounts are shown as deductions: a score of "2.0" becomes "-2" and money of "200.00"
            // becomes "-200元".
            endorsementHolder.mScore.setText("-" + backIntString(endorsement.score));
            endorsementHolder.mMoney.setText("-" + backIntString(endorsement.money) + "元");
            endorsementHolder.mTime.setText(endorsement.time);
        }
    }
    @Override
    public int getItemCount() {
        return this.mSource.size();
    }

    /**
     * Keeps the text before the first dot by splitting on the escaped regex "\\.": "12.50" gives
     * "12" and "7" stays "7". Any exception, such as one from a null param, is logged and param is
     * returned unchanged.
     */
    private String backIntString(String param) {
        try {
            return param.split("\\.")[0];
        } catch (Exception e) {
            e.printStackTrace();
            return param;
        }
    }
}
