/*
 * Shows level rows in a RecyclerView, one row per grade entry, labelled LV1, LV2 and so on by
 * position. onCreateViewHolder inflates item_lv and wraps it in LevalViewHolder, whose constructor
 * fills the view fields through ButterKnife. onBindViewHolder then writes each grade's name, score
 * limit and progress into those fields. The grade list is kept by reference from the constructor,
 * and a null list still gives five rows that show only their level labels.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.GetGradeBean;

import java.util.List;

public class LevalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount and onBindViewHolder both check for that.
     */
    private List<GetGradeBean.GradeBean> mGradeBeen;

    public LevalAdapter( Context context, List<GetGradeBean.GradeBean> gradeBeen) {
        mContext = context;
        mGradeBeen = gradeBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the item_lv root's layout params are not resolved
        // against the RecyclerView.
        View inflate = View.inflate(parent.getContext(), R.layout.item_lv, null);
        return new LevalViewHolder(inflate);
    }

    public void setShowIndex(int index) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            LevalViewHolder viewHolder = (LevalViewHolder) holder;
            // Labels count from 1: position 0 shows LV1 and position 4 shows LV5.
            viewHolder.mTvLevel.setText("LV" + (position + 1));
            // The size check leaves rows past the end of the list, or all five rows when the list
            // is null, with only the LV label.
            if (mGradeBeen != null && mGradeBeen.size() > position) {
                viewHolder.mTvName.setText(mGradeBeen.get(position).getName());
                // Shows the entry's num after a <= prefix, so a num of 300 shows <=300.
                viewHolder.mTvScore.setText("<=" + mGradeBeen.get(position).getNum());
                // ProgressBar clamps progress to its max, so this entry's max is set before its
                // progress.
                viewHolder.mMyProgressLeft.setMax(mGradeBeen.get(position).getMaxSpeed());
                viewHolder.mMyProgressLeft.setProgress(mGradeBeen.get(position).getSpeed());
                // Both branches set the visibility because holders are recycled. GONE also removes
                // the head frame's space in rows not flagged isShowLv.
                if (mGradeBeen.get(position).isShowLv()) {
                    viewHolder.mFlHead.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.mFlHead.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        // With no list, five rows are still shown.
        return mGradeBeen == null ? 5 : mGradeBeen.size();
    }

    public class LevalViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_head)
        ImageView mIvHead;
        @InjectView(R.id.tv_head_lv)
        TextView mTvHeadLv;
        @InjectView(R.id.fl_head)
        FrameLayout mFlHead;
        @InjectView(R.id.tv_level)
        TextView mTvLevel;
        @InjectView(R.id.iv_center)
        ImageView mIvCenter;
        @InjectView(R.id.my_progress_left)
        ProgressBar mMyProgressLeft;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_score)
        TextView mTvScore;
        @InjectView(R.id.ll_progress)
        RelativeLayout mLlProgress;

        public LevalViewHolder(View inflate) {
            super(inflate);
            // Fills the annotated fields through the generated injector, so the view passed in
            // must come from item_lv for every id to be found.
            ButterKnife.inject(this, inflate);
        }
    }
}
