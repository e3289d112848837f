/*
 * Shows a list of evaluation items, one row each with no header. Binding fills the pictures,
 * headline and play-count line, colors the headline from a read flag kept in Hawk, and shows the
 * check area only while the item is in edit mode. Tapping the check area passes the position to
 * the item listener and flips the check icon.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<EvaluationBean.DataBeanX.DataBean> mData;
    private Context mContext;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;


    public ReviewAdapter(Context context, List<EvaluationBean.DataBeanX.DataBean> data, VhOnItemOnClickListener vhOnItemOnClickListener) {
        mContext = context;
        mData = data;
        mVhOnItemOnClickListener = vhOnItemOnClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so no view type is needed.
        View view = View.inflate(parent.getContext(), R.layout.item_evaluation, null);

        return new ReviewVh(view, mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder rvH, final int position) {


        final ReviewVh vh = (ReviewVh) rvH;


        ImageLoadUtils.loadImageCenterCrop(mContext, vh.mShowPicImg, mData.get(position).getShow_pic(), R.mipmap.failed_default);

        ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvAvatar, mData.get(position).getAvatar(), R.mipmap.failed_default);

        vh.mTvHeadline.setText(mData.get(position).getHeadline());


        // The check icon is taken from the bean on every bind, so a toggle made by a click
        // persists across recycling only if the bean's select flag is also changed.
        vh.mIvCheck.setSelected(mData.get(position).isSelect());

        if (mData.get(position).isShowEdit()) {
            vh.mLyCheck.setVisibility(View.VISIBLE);
        } else {
            vh.mLyCheck.setVisibility(View.GONE);
        }


        // Type 2 gets the watch suffix and shows mIvImg; type 1 and any other value get the read
        // suffix and hide it. Example: source S, 120 plays, type 2 gives "S · 120人观看".
        String type;
        if (mData.get(position).getEvaluation_type() == 1) {
            type = "人阅读";
            vh.mIvImg.setVisibility(View.GONE);
        } else if (mData.get(position).getEvaluation_type() == 2) {
            type = "人观看";
            vh.mIvImg.setVisibility(View.VISIBLE);
        } else {
            vh.mIvImg.setVisibility(View.GONE);
            type = "人阅读";
        }

        vh.mTvNumberPlay.setText(mData.get(position).getSource() + " · " + mData.get(position).getNumber_play() + type);


        // Keyed by "evaluation" plus the item id, defaulting to false; this adapter only reads the
        // key.
        Boolean isRead = Hawk.get("evaluation"+ mData.get(position).getId(), false);

        if (isRead){
            vh.mTvHeadline.setTextColor(Color.GRAY);
        }else {
            vh.mTvHeadline.setTextColor(Color.BLACK);
        }

        vh.mLyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The listener runs before the icon is flipped, so any check of the icon inside it
                // sees the state from before the tap.
                mVhOnItemOnClickListener.onItemClick(v, position);

                if (vh.mIvCheck.isSelected())
                    vh.mIvCheck.setSelected(false);
                else
                    vh.mIvCheck.setSelected(true);


            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }


    static class ReviewVh extends BaseVh {

        @Bind(R.id.show_pic_img)
        ImageView mShowPicImg;
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_headline)
        TextView mTvHeadline;
        @Bind(R.id.tv_number_play)
        TextView mTvNumberPlay;
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.ly_check)
        LinearLayout mLyCheck;
        @Bind(R.id.iv_check)
        ImageView mIvCheck;

        public ReviewVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
        }
    }


}
