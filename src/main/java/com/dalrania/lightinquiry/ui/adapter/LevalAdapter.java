/*
 * Shows one row per grade level in a RecyclerView. Each row is filled from the grade at the same
 * position and has a label of "LV" plus the position plus 1, plus a name, a threshold, a progress
 * bar and, for the flagged grade, the current user's photo. Without a data list the adapter still
 * shows five rows that carry only their level labels.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class LevalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GetGradeBean.DataBeanX.DataBean> mGradeBeen;

    public LevalAdapter(Context context, List<GetGradeBean.DataBeanX.DataBean> gradeBeen) {
        this.mContext = context;
        this.mGradeBeen = gradeBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_lv, null);
        return new LevalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is caught and ignored, so the row keeps whatever was set
        // before the failure.
        try {

            LevalViewHolder viewHolder = (LevalViewHolder) holder;
            // For example, position 0 shows "LV1" and position 4 shows "LV5". Both labels are set
            // before the data check, so they appear even when no grade exists for the row.
            viewHolder.mTvLevel.setText("LV" + (position + 1));
            viewHolder.mTvHeadLv.setText("LV" + (position + 1));
            // With a null list, getItemCount returns 5, so positions 0 to 4 reach this line and
            // return here with only the labels set.
            if (mGradeBeen == null || mGradeBeen.size() <= position) {
                return;
            }
            viewHolder.mTvName.setText(mGradeBeen.get(position).getName());
            viewHolder.mTvScore.setText("<=" + mGradeBeen.get(position).getNum());
            // The progress bar's maximum and current value both come from the grade. A speed of 10
            // with a maxSpeed of 100 fills a tenth of the bar.
            viewHolder.mMyProgressLeft.setMax(mGradeBeen.get(position).getMaxSpeed());//设置最大值，全长
            viewHolder.mMyProgressLeft.setProgress(mGradeBeen.get(position).getSpeed());//设置当前值，如：10
            if (mGradeBeen.get(position).isShowLv()) {
                viewHolder.mFlHead.setVisibility(View.VISIBLE);
                // The photo comes from the app-wide user bean, not from the grade. A user bean
                // without a photo therefore depends on ImageLoadUtils and the default head image.
                ImageLoadUtils.loadImageCenterCrop(mContext, viewHolder.mIvHead, App.getAppInstance().getUserBean().getPhoto(),
                        R.mipmap.ic_my_head_image);
            } else {
                viewHolder.mFlHead.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields five rows, which the bind method fills with level labels only.
        return mGradeBeen == null ? 5 : mGradeBeen.size();
    }

    /**
     * The constructor binds the nine annotated fields through ButterKnife. They are ready to use
     * as soon as the holder is created.
     */
    public class LevalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_level)
        TextView mTvLevel;
        @Bind(R.id.my_progress_left)
        ProgressBar mMyProgressLeft;
        @Bind(R.id.iv_center)
        ImageView mIvCenter;
        @Bind(R.id.iv_head)
        ImageView mIvHead;
        @Bind(R.id.tv_head_lv)
        TextView mTvHeadLv;
        @Bind(R.id.fl_head)
        FrameLayout mFlHead;
        @Bind(R.id.ll_progress)
        RelativeLayout mLlProgress;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_score)
        TextView mTvScore;

        public LevalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setShowIndex(int i) {
    }

}
