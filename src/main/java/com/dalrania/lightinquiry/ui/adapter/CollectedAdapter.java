/*
 * Shows a user's collected items in a RecyclerView, with one row layout for the whole list chosen
 * by a column id given at construction: 1 for information rows, 2 for video rows and 7 for picture
 * rows. The list and click listener are stored as given, so the caller keeps owning the data and
 * must notify the adapter after changing it. Each bind first drives a check area from the item's
 * select and edit flags, then fills the holder for the column type. Clicks on the check area or on
 * a picture row's counters all go to the one VhOnItemOnClickListener with the view and a position.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.model.CollectedModel;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class CollectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CollectedModel> mList;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;
    /**
     * Used as the view type of every row; onCreateViewHolder builds holders only for 1, 2 and 7.
     */
    private int colnmn_id;
    /**
     * Reference time for relative create times, taken once at construction. Ages are therefore
     * measured from when the adapter was built, not from when a row is drawn.
     */
    private long nowTime;

    public CollectedAdapter(Context context, int colnmn_id, List<CollectedModel> list, VhOnItemOnClickListener mVhOnItemOnClickListener) {
        mList = list;
        mContext = context;
        this.colnmn_id = colnmn_id;
        nowTime = System.currentTimeMillis();
        this.mVhOnItemOnClickListener = mVhOnItemOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, so all rows share one holder class and the list
        // never mixes layouts.
        return colnmn_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseVh mBaseVh = null;
        if (viewType == 1) {
            View mView = View.inflate(parent.getContext(), R.layout.item_information_type_one, null);
            mBaseVh = new CollectInfoMationVh(mView, mVhOnItemOnClickListener);
        } else if (viewType == 2) {
            View mView = View.inflate(parent.getContext(), R.layout.item_video, null);
            mBaseVh = new CollectVideo(mView, mVhOnItemOnClickListener);
        } else if (viewType == 7) {
            View mView = View.inflate(parent.getContext(), R.layout.item_belle, null);
            mBaseVh = new CollectPic(mView, mVhOnItemOnClickListener);
        }
        return mBaseVh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        /**
         * 处理CheckBox的 选中 未选中
         */
        final LinearLayout mLyCheck = (LinearLayout) holder.itemView.findViewById(R.id.ly_check);
        // Every layout this adapter inflates must contain ly_check and iv_check, since both
        // lookups are used without a null check.
        final ImageView mIvCheck = (ImageView) holder.itemView.findViewById(R.id.iv_check);

        CollectedModel collectedModel = mList.get(position);

        // Selection and edit-mode visibility are reapplied on each bind because a recycled holder
        // still shows the previous item's state.
        mIvCheck.setSelected(collectedModel.isSelect());

        if (collectedModel.isShowEdit()) {
            mLyCheck.setVisibility(View.VISIBLE);
        } else {
            mLyCheck.setVisibility(View.GONE);
        }


        // The listener is called first with the bound position, then the check icon is flipped
        // locally. The next bind resets the icon from isSelect(), so the toggle only lasts if the
        // listener updates the model.
        mLyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVhOnItemOnClickListener.onItemClick(v, position);
                if (mIvCheck.isSelected()) {
                    mIvCheck.setSelected(false);
                } else {
                    mIvCheck.setSelected(true);
                }
            }
        });

        //***************************\   单图 \****************************//
        if (holder.getItemViewType() == 1) {
            CollectInfoMationVh mInfoVHOne = (CollectInfoMationVh) holder;
            mInfoVHOne.mTvTitle.setText(collectedModel.getTitle());
            // The trailing separator lets the source read together with the relative time shown in
            // the next view.
            mInfoVHOne.mTvSource.setText(collectedModel.getSource() + " · ");
            // Relative age from DateUtils.dateDiffs, using the item's create time and the fixed
            // nowTime.
            mInfoVHOne.mCreateTime.setText(DateUtils.dateDiffs(collectedModel.getCreate_time(), nowTime));
            mInfoVHOne.mTvBrowseNum.setText(collectedModel.getBrowse_num() + "阅读");

            // A null or empty knowledge class hides the tag. The VISIBLE branch is still needed so
            // that a recycled holder which hid the tag shows it again.
            if (TextUtils.isEmpty(collectedModel.getKnowledge_class())) {
                mInfoVHOne.mTvKnowledgeClass.setVisibility(View.GONE);
            } else {
                mInfoVHOne.mTvKnowledgeClass.setVisibility(View.VISIBLE);
                mInfoVHOne.mTvKnowledgeClass.setText(collectedModel.getKnowledge_class());
            }
            // failed_default is passed to the loader as the fallback image.
            ImageLoadUtils.loadImage(mContext, mInfoVHOne.mIvAllImg, collectedModel.getImg(), R.mipmap.failed_default);

            //***************************\   视频 \****************************//
        } else if (holder.getItemViewType() == 2) {
            CollectVideo videoVh = (CollectVideo) holder;
            ImageLoadUtils.loadImage(mContext, videoVh.mVideoImg, collectedModel.getIcon(), R.mipmap.failed_default);
            ImageLoadUtils.loadImage(mContext, videoVh.mIvIcon, collectedModel.getImg(), R.mipmap.failed_default);
            videoVh.mTvTitle.setText(collectedModel.getTitle());
            // The count and a text suffix form one label; for example, 120 reads as "120浏览".
            videoVh.mTvAllNum.setText(collectedModel.getAll_num() + "浏览");
        } else if (holder.getItemViewType() == 7) {
            CollectPic collectPic = (CollectPic) holder;
            ImageLoadUtils.loadImage(mContext, collectPic.mImgUrl, collectedModel.getImg_url(), R.mipmap.failed_default);
            // Appending an empty string turns each count into a String for setText.
            collectPic.mTvPraiseNum.setText(collectedModel.getPraise_num() + "");
            collectPic.mTvDislikeNum.setText(collectedModel.getDislike_num() + "");
            collectPic.mTvCommentNum.setText(collectedModel.getComment_num() + "");
            collectPic.mTvTitle.setText(collectedModel.getTitle());

            // is_collect, is_dig and is_stamp act as flags: 0 leaves the icon or count unselected,
            // and any other value selects it. Each flag is set both ways so recycled rows do not
            // keep old state.
            if (collectedModel.getIs_collect() == 0) {
                collectPic.mIvIsCollect.setSelected(false);

            } else {
                collectPic.mIvIsCollect.setSelected(true);
            }

            if (collectedModel.getIs_dig() == 0) {
                collectPic.mTvPraiseNum.setSelected(false);
            } else {
                collectPic.mTvPraiseNum.setSelected(true);
            }

            if (collectedModel.getIs_stamp() == 0) {
                collectPic.mTvDislikeNum.setSelected(false);
            } else {
                collectPic.mTvDislikeNum.setSelected(true);
            }

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holder for information rows (column 1); ButterKnife fills its fields in the constructor.
     */
    public class CollectInfoMationVh extends BaseVh {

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

        public CollectInfoMationVh(View itemView, VhOnItemOnClickListener mVhOnItemOnClickListener) {
            super(itemView, mVhOnItemOnClickListener);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for video rows (column 2); its four fields are bound in the constructor.
     */
    public class CollectVideo extends BaseVh {

        @Bind(R.id.video_img)
        ImageView mVideoImg;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_all_num)
        TextView mTvAllNum;

        public CollectVideo(View itemView, VhOnItemOnClickListener mVhOnItemOnClickListener) {
            super(itemView, mVhOnItemOnClickListener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for picture rows (column 7); clicks on its three count views are forwarded to the
     * adapter's listener.
     */
    public class CollectPic extends BaseVh {

        @Bind(R.id.img_url)
        ImageView mImgUrl;
        @Bind(R.id.tv_praise_num)
        TextView mTvPraiseNum;
        @Bind(R.id.tv_dislike_num)
        TextView mTvDislikeNum;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.rl_botton)
        RelativeLayout mRlBooton;
        @Bind(R.id.iv_share)
        ImageView mIvShare;
        @Bind(R.id.iv_is_collect)
        ImageView mIvIsCollect;
        @Bind(R.id.iv_is_collect_s)
        ImageView mIvIsCollectS;

        public CollectPic(View itemView, VhOnItemOnClickListener mVhOnItemOnClickListener) {
            super(itemView, mVhOnItemOnClickListener);
            ButterKnife.bind(this, itemView);

            // The bottom bar is hidden once per holder here, and onBindViewHolder never changes
            // it.
            mRlBooton.setVisibility(View.GONE);

            mTvCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects moves since the
                    // bind; it may be RecyclerView.NO_POSITION (-1) while a layout update is
                    // pending. The same call is used in all three listeners.
                    CollectedAdapter.this.mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            mTvPraiseNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectedAdapter.this.mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            mTvDislikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectedAdapter.this.mVhOnItemOnClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}
