/*
 * Lists evaluation entries with a cover image, an author avatar, a headline and a line giving the
 * source and a count; tapping a row opens a detail screen chosen by the entry's evaluation type.
 * Read state is kept per entry id through Hawk under the key "evaluation" plus the id. Binding
 * reads that flag to grey the headline, and a tap writes it and then informs an optional
 * OnisReadListener.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter {
    private List<EvaluationBean.DataBeanX.DataBean> mData;
    private Context mContext;
    private OnisReadListener mOnisReadListener;

    public EvaluationAdapter(Context context, List<EvaluationBean.DataBeanX.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_evaluation, null);
        return new EvaluationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EvaluationViewHolder vh = (EvaluationViewHolder) holder;

        ImageLoadUtils.loadImageCenterCrop(mContext, vh.mShowPicImg, mData.get(position).getShow_pic(), R.mipmap.failed_default);
        ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvAvatar, mData.get(position).getAvatar(), R.mipmap.failed_default);
        vh.mTvHeadline.setText(mData.get(position).getHeadline());
        // Type 2 shows the iv_img overlay and uses its own count suffix. Type 1 and every other
        // value share one suffix and hide the overlay. Each branch sets visibility because holders
        // are recycled.
        String evaluationType;
        if (mData.get(position).getEvaluation_type() == 1) {
            evaluationType = "人阅读";
            vh.mIvImg.setVisibility(View.GONE);
        } else if (mData.get(position).getEvaluation_type() == 2) {
            evaluationType = "人观看";
            vh.mIvImg.setVisibility(View.VISIBLE);
        } else {
            vh.mIvImg.setVisibility(View.GONE);
            evaluationType = "人阅读";
        }
        // For example, source "X", a count of 120 and type 2 give "X · 120" followed by the type 2
        // suffix.
        vh.mTvNumberPlay.setText(mData.get(position).getSource() + " · " + mData.get(position).getNumber_play() + evaluationType);

        // A missing key defaults to false, so an entry that was never tapped shows a black
        // headline.
        Boolean isRead = Hawk.get("evaluation" + mData.get(position).getId(), false);
        if (isRead){
            vh.mTvHeadline.setTextColor(Color.GRAY);
        }else {
            vh.mTvHeadline.setTextColor(Color.BLACK);
        }

        // Type 1 opens the web view screen with the id exactly as getId returns it and type 3.
        // Type 2 opens the video screen with the id turned into a String and type 2, so each
        // receiving screen must read the extra with the matching type. Other types open nothing
        // but are still marked read.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).getEvaluation_type() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewNewActivity.class);
                    intent.putExtra("id", mData.get(position).getId());
                    intent.putExtra("type", 3);
                    mContext.startActivity(intent);
                } else if (mData.get(position).getEvaluation_type() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, VideoDetailsActivity.class);
                    intent.putExtra("id", mData.get(position).getId() + "");
                    intent.putExtra("type", 2);
                    mContext.startActivity(intent);
                }
                // The read flag is written after the start request and before the listener runs,
                // so a listener that rebinds rows sees the grey headline.
                Hawk.put("evaluation"+mData.get(position).getId(),true);
                if (null != mOnisReadListener){
                    mOnisReadListener.onReadClick();
                }
            }
        });
    }

    /**
     * Optional. If it is never set, taps still store the read flag but notify no one.
     */
    public void setOnisReadListener(OnisReadListener onisReadListener) {
        this.mOnisReadListener = onisReadListener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class EvaluationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.show_pic_img)
        ImageView mShowPicImg;
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_headline)
        TextView mTvHeadline;
        @Bind(R.id.tv_number_play)
        TextView mTvNumberPlay;

        EvaluationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

   public interface OnisReadListener{
       void onReadClick();
    }
}
