/*
 * Lists browse-history articles in a RecyclerView with the item_information_type_one layout, plus
 * an edit mode that shows a check area on each row. Each bind fills the title, source, a relative
 * publish time, the read count and an optional category label, loads the cover image, and copies
 * the item's isSelect flag onto the check icon. Taps on the check area go to the
 * VhOnItemOnClickListener given to the constructor, along with the row's adapter position. The
 * adapter never changes isSelect itself, so the caller must update the beans and rebind.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.BrowaeNetBean;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import java.util.List;

public class BrowaeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BrowaeNetBean.DataBeanX.DataBean> mList;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;
    /**
     * Captured once in the constructor, so every row's relative time is measured against when the
     * adapter was built, not when the row is drawn.
     */
    private long nowTime;
    private boolean isShowEdit ;
    public BrowaeAdapter(Context context, List<BrowaeNetBean.DataBeanX.DataBean> list, VhOnItemOnClickListener vhOnItemOnClickListener) {
        this.mContext = context;
        this.mList = list;
        this.mVhOnItemOnClickListener = vhOnItemOnClickListener;
        nowTime = System.currentTimeMillis();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_information_type_one, null);
        return new BrowseVh(view, mVhOnItemOnClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final BrowaeNetBean.DataBeanX.DataBean dataBean = mList.get(i);
        BrowseVh browseVh = (BrowseVh) viewHolder;
        browseVh.mTvTitle.setText(dataBean.getTitle());
        browseVh.mTvSource.setText(dataBean.getSource() + " · ");
        browseVh.mCreateTime.setText(DateUtils.dateDiffs(dataBean.getPublish_when(), nowTime));
        browseVh.mTvBrowseNum.setText(dataBean.getAttend_num() + "阅读");
        // Visibility is set in both branches because recycled rows may still carry the state of an
        // earlier item.
        if (TextUtils.isEmpty(dataBean.getKnowledge_class_name())) {
            browseVh.mTvKnowledgeClass.setVisibility(View.GONE);
        } else {
            browseVh.mTvKnowledgeClass.setVisibility(View.VISIBLE);
        }
        browseVh.mTvKnowledgeClass.setText(dataBean.getKnowledge_class_name());
        ImageLoadUtils.loadImageCenterCrop(mContext, browseVh.mIvAllImg, dataBean.getImg_url(),R.mipmap.failed_default);

        // As with the category label, both branches are set so that recycled rows follow the
        // current edit mode.
        if(isShowEdit ){
            browseVh.mLyCheck.setVisibility(View.VISIBLE);
        }else{
            browseVh.mLyCheck.setVisibility(View.GONE);
        }
        browseVh.mIvCheck.setSelected(dataBean.isSelect());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class BrowseVh extends BaseVh {
        @Bind(R.id.iv_check)
        ImageView mIvCheck;
        @Bind(R.id.ly_check)
        LinearLayout mLyCheck;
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

        /**
         * This form does not call ButterKnife.bind, so the view fields stay null;
         * onCreateViewHolder uses the two-argument constructor.
         */
        public BrowseVh(View itemView) {
            super(itemView);
        }

        public BrowseVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
            mLyCheck.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is
                    // being removed or the data changed before the next layout.
                    BrowaeAdapter.this.mVhOnItemOnClickListener.onItemClick(view,getAdapterPosition());
                }
            });
        }
    }
    /**
     * notifyDataSetChanged rebinds every visible row, so all check areas appear or hide at once.
     */
    public  void setEdit(boolean isEdit) {
       this.isShowEdit = isEdit ;
        notifyDataSetChanged();
    }

}
