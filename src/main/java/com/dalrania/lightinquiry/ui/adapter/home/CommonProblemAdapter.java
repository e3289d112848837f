/*
 * Feeds CommonProblemGuide entries into a single row layout, with each row showing the entry's
 * time, content and a Glide-loaded image. The public methods differ in whether they append to,
 * replace or reset the backing list, and in whether they notify a range or the whole data set.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CommonProblemGuide;
import com.dalrania.lightinquiry.ui.holder.home.CommonProblemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:
 * 常见问题adapter
 */

public class CommonProblemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommonProblemGuide> mSource = new ArrayList<CommonProblemGuide>();
    public Context mContext;

    public CommonProblemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends and notifies only the new range. For example, with 3 rows and 2 added,
     * getItemCount() is 5 and the range starts at 5 - 2 = 3.
     */
    public void setSource(ArrayList<CommonProblemGuide> arrayList) {
        mSource.addAll(arrayList);
        notifyItemRangeInserted(getItemCount() - arrayList.size(), arrayList.size());
    }

    public void addMoreDatas(List<CommonProblemGuide> param) {
        if (param != null) {
            int start = mSource.size();
            mSource.addAll(start, param);
            notifyItemRangeInserted(start, param.size());
        }
    }

    /**
     * A non-null list is adopted by reference, so later appends write into the caller's list; null
     * clears the current list instead.
     */
    public void setDatas(List<CommonProblemGuide> param) {
        if (param != null) {
            mSource = param;
        } else {
            mSource.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, and viewType is ignored.
        return new CommonProblemHolder(View.inflate(mContext, R.layout.item_commonproblem_body, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonProblemHolder commonProblemHolder = (CommonProblemHolder) holder;
        CommonProblemGuide commonProblemGuide = this.mSource.get(position);
        commonProblemHolder.setBean(commonProblemGuide);
        commonProblemHolder.mTime.setText(commonProblemGuide.time);
        commonProblemHolder.mTontent.setText(commonProblemGuide.content);
        Glide.with(this.mContext).load(commonProblemGuide.imgUrl).into(commonProblemHolder.mImgurl);
    }

    @Override
    public int getItemCount() {
        return this.mSource.size();
    }

    /**
     * Appends like addMoreDatas, but redraws everything; arrayList itself is not null-checked.
     */
    public void addDatas(List<CommonProblemGuide> arrayList) {
        if (mSource == null) {
            mSource = arrayList;
        } else {
            mSource.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and triggers no refresh.
     */
    public void reSetDatas(List<CommonProblemGuide> arrayList){

        if (arrayList != null) {
            mSource = arrayList;
            notifyDataSetChanged();
        }
    }
}
