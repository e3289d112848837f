/*
 * Shows a list of information items in a RecyclerView, using one of three row layouts chosen by a
 * per-position image count kept in a separate list. getItemViewType maps that count to 1, 2 or 3.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the item at
 * the same position, loading as many images as the layout has. A per-item read flag kept in Hawk
 * under "information" plus the item id turns the title gray. A click on a row opens
 * WebViewNewActivity, sets that flag and notifies an optional listener.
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
import com.dalrania.lightinquiry.bean.InformationBean;
import com.dalrania.lightinquiry.bean.InformationImageSumBean;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<InformationBean.DataBeanX.DataBean> mData;
    private OnisReadListener mOnisReadListener;
    /**
     * Captured once in the constructor, so every relative time label is measured against when the
     * adapter was created, not when a row is bound.
     */
    private long nowTime;
    /**
     * Read by the same position as mData in getItemViewType, so it must hold at least as many
     * entries as mData and in the same order.
     */
    private List<InformationImageSumBean> imageSumList;


    public InformationAdapter(Context context, List<InformationBean.DataBeanX.DataBean> data, List<InformationImageSumBean> imageSumList) {
        this.mContext = context;
        this.mData = data;
        this.imageSumList = imageSumList;
        nowTime = System.currentTimeMillis();
    }

    int[] sum = new int[]{1, 2, 3, 3, 2, 1};

    @Override
    public int getItemViewType(int position) {

        // An image count of 1, 2 or 3 becomes view type 1, 2 or 3. A count above 3 becomes type 3,
        // and any other count becomes type 1.
        return imageSumList.get(position).imageSum == 1 ? 1 : (imageSumList.get(position).imageSum == 2 ? 2 : (imageSumList.get(position).imageSum >= 3 ? 3 : 1));
    }

    /**
     * Any viewType other than 1, 2 or 3 returns null. getItemViewType produces only those three
     * values. Inflating with a null root means the item layout's own root layout_ attributes are
     * not applied against the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_information_type_one, null);
            holder = new ViewHolderTypeOne(view);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_information_type_two, null);
            holder = new ViewHolderTypeTwo(view);
        } else if (viewType == 3) {
            View view = View.inflate(parent.getContext(), R.layout.item_information_type_three, null);
            holder = new ViewHolderTypeThree(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Defaults to false for an item never clicked. The same key is written with true by the
        // click listener below.
        Boolean isRead = Hawk.get("information" + mData.get(position).getId(), false);
        if (holder instanceof ViewHolderTypeOne) {
            ViewHolderTypeOne vh = (ViewHolderTypeOne) holder;
            vh.mTvTitle.setText(mData.get(position).getTitle());
            // The source is followed by a separator so it reads as one line with the time view
            // next to it.
            vh.mTvSource.setText(mData.get(position).getSource() + " · ");
            vh.mTvBrowseNum.setText(mData.get(position).getBrowse_num() + "阅读");
            vh.mTvKnowledgeClass.setText(mData.get(position).getKnowledge_class());
            // Only the first image URL is shown, and only when the list is present and not empty.
            if (mData.get(position).getAll_img() != null && !mData.get(position).getAll_img().isEmpty()) {
                ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvAllImg, mData.get(position).getAll_img().get(0),
                        R.mipmap.failed_default);
            }
            // DateUtils.dateDiffs gets the item's creation time and the fixed nowTime, so the
            // label does not advance while the list stays open.
            vh.mCreateTime.setText(DateUtils.dateDiffs(mData.get(position).getCreate_time(), nowTime));
            if (isRead) {
                vh.mTvTitle.setTextColor(Color.GRAY);
            } else {
                vh.mTvTitle.setTextColor(Color.BLACK);
            }
        } else if (holder instanceof ViewHolderTypeTwo) {
            ViewHolderTypeTwo vh = (ViewHolderTypeTwo) holder;
            vh.mTvTitle.setText(mData.get(position).getTitle());
            vh.mTvSource.setText(mData.get(position).getSource() + " · ");
            vh.mTvBrowseNum.setText(mData.get(position).getBrowse_num() + "阅读");
            vh.mTvKnowledgeClass.setText(mData.get(position).getKnowledge_class());
            // The type-two layout reads indexes 0 and 1 without checks. The item's image list must
            // hold at least two URLs whenever imageSumList gives a count of 2 for this position.
            ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvImgNoe, mData.get(position).getAll_img().get(0),
                    R.mipmap.failed_default);
            ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvImgTwo, mData.get(position).getAll_img().get(1),
                    R.mipmap.failed_default);
            vh.mCreateTime.setText(DateUtils.dateDiffs(mData.get(position).getCreate_time(), nowTime));
            if (isRead) {
                vh.mTvTitle.setTextColor(Color.GRAY);
            } else {
                vh.mTvTitle.setTextColor(Color.BLACK);
            }
        } else if (holder instanceof ViewHolderTypeThree) {
            ViewHolderTypeThree vh = (ViewHolderTypeThree) holder;
            vh.mTvFlashInfo.setText(mData.get(position).getTitle());
            vh.mTvSrouce.setText(mData.get(position).getSource() + " · ");
            vh.mTvBrowseNum.setText(mData.get(position).getBrowse_num() + "阅读");
            vh.mTvKnowledgeClass.setText(mData.get(position).getKnowledge_class());
            // The type-three layout reads indexes 0, 1 and 2. Any count of 3 or more selects it,
            // so the image list must hold at least three URLs. For example, with a count of 5 only
            // the first three URLs are shown.
            ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvFlashPic1, mData.get(position).getAll_img().get(0),
                    R.mipmap.failed_default);
            ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvFlashPic2, mData.get(position).getAll_img().get(1),
                    R.mipmap.failed_default);
            ImageLoadUtils.loadImageCenterCrop(mContext, vh.mIvFlashPic3, mData.get(position).getAll_img().get(2),
                    R.mipmap.failed_default);
            vh.mCreateTime.setText(DateUtils.dateDiffs(mData.get(position).getCreate_time(), nowTime));
            if (isRead) {
                vh.mTvFlashInfo.setTextColor(Color.GRAY);
            } else {
                vh.mTvFlashInfo.setTextColor(Color.BLACK);
            }
        }
        // The listener is replaced on every bind and uses the position passed to that bind. The
        // extras are the item id and the fixed type 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewNewActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                // The flag is stored after the activity is started. The title color only changes
                // on this row's next bind, because the adapter does not notify itself of the
                // change.
                Hawk.put("information" + mData.get(position).getId(), true);
                if (mOnisReadListener != null) {
                    mOnisReadListener.onReadClick();
                }
            }
        });
    }

    /**
     * Optional; while it is null, clicks still open the page and store the read flag but call back
     * no one.
     */
    public void setOnisReadListener(OnisReadListener mOnisReadListener) {
        this.mOnisReadListener = mOnisReadListener;
    }

    /**
     * Invoked after a row click has stored the read flag, so the caller can react, for example by
     * refreshing the list.
     */
    public interface OnisReadListener {
        void onReadClick();
    }

    @Override
    public int getItemCount() {
        // A null data list gives zero rows, so none of the bind code runs against it.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holder for the single-image row. The constructor binds the annotated fields from the row
     * view through ButterKnife, which uses the matching binder class.
     */
    static class ViewHolderTypeOne extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_source)
        TextView mTvSource;
        @Bind(R.id.create_time)
        TextView mCreateTime;
        @Bind(R.id.tv_browse_num)
        TextView mTvBrowseNum;
        @Bind(R.id.tv_knowledge_class)
        TextView mTvKnowledgeClass;
        @Bind(R.id.iv_all_img)
        ImageView mIvAllImg;

        ViewHolderTypeOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the two-image row. It has the same field set as the type-one holder, with two
     * image views in place of one.
     */
    static class ViewHolderTypeTwo extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_img_noe)
        ImageView mIvImgNoe;
        @Bind(R.id.iv_img_two)
        ImageView mIvImgTwo;
        @Bind(R.id.tv_source)
        TextView mTvSource;
        @Bind(R.id.create_time)
        TextView mCreateTime;
        @Bind(R.id.tv_browse_num)
        TextView mTvBrowseNum;
        @Bind(R.id.tv_knowledge_class)
        TextView mTvKnowledgeClass;

        ViewHolderTypeTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the row with three images. The headline is held in mTvFlashInfo rather than a
     * title field.
     */
    static class ViewHolderTypeThree extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_flash_info)
        TextView mTvFlashInfo;
        @Bind(R.id.iv_flash_pic1)
        ImageView mIvFlashPic1;
        @Bind(R.id.iv_flash_pic2)
        ImageView mIvFlashPic2;
        @Bind(R.id.iv_flash_pic3)
        ImageView mIvFlashPic3;
        @Bind(R.id.tv_srouce)
        TextView mTvSrouce;
        @Bind(R.id.tv_browse_num)
        TextView mTvBrowseNum;
        @Bind(R.id.tv_knowledge_class)
        TextView mTvKnowledgeClass;
        @Bind(R.id.create_time)
        TextView mCreateTime;


        ViewHolderTypeThree(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
