/*
 * Lists the news items of a brand's detail screen in three layouts chosen by each item's image
 * count. Each title is shown in gray once the item has been read, and a tap opens the article,
 * records the visit and marks the item read. getItemViewType reads imageSumList while
 * onBindViewHolder reads mData at the same position, so both lists must line up index by index.
 * The read state lives in Hawk under "information" plus the item id: the click listener writes it,
 * onBindViewHolder reads it, and OnisReadListener tells the owner after each write.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.BrandDetailBean;
import com.dalrania.lightinquiry.bean.InformationImageSumBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

import java.util.List;

/**
 * 品牌 详情 页面的 资讯 适配器
 */
public class BrandInformationAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BrandDetailBean.DataBeanX.DataBean> mData;

    /**
     * Optional; a null listener is skipped on click.
     */
    private OnisReadListener mOnisReadListener;

    /**
     * Read once when the adapter is built: an empty user id becomes 0, otherwise the id string is
     * parsed as an int. A later change of user does not affect the id this adapter sends.
     */
    private int userId=TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())?0:Integer.valueOf(App.getAppInstance().getUserBean().getId());
    /**
     * Device strings sent with each browse record; for example, an OS release of "9" gives
     * "Android_9".
     */
    private String mobile_system="Android_"+Build.VERSION.RELEASE;
    private String mobile_model=Build.MODEL;

    /**
     * Fixed at construction, so every elapsed-time label is measured from when the adapter was
     * built, not from when the row is shown.
     */
    private long nowTime ;

    /**
     * One entry per row, giving the image count that getItemViewType uses; it is indexed by
     * adapter position like mData.
     */
    private List<InformationImageSumBean> imageSumList;

    public BrandInformationAdapter(Context context, List<BrandDetailBean.DataBeanX.DataBean> data,List<InformationImageSumBean> imageSumList) {
        this.mContext = context;
        this.mData = data;
        this.imageSumList=imageSumList;
        nowTime=System.currentTimeMillis();
    }

    int[] sum = {1, 2, 3, 3, 2, 1};

    @Override
    public int getItemViewType(int position) {
        // An imageSum of 1, 2 or 3 picks the matching layout. A count above 3 uses the three-image
        // layout, and any other count the one-image layout.
        return imageSumList.get(position).imageSum == 1 ? 1 : imageSumList.get(position).imageSum == 2 ? 2 : imageSumList.get(position).imageSum >= 3 ? 3 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside 1 to 3, and getItemViewType returns just those
        // three values.
        RecyclerView.ViewHolder holder = null;
        View view ;
        if (viewType == 1) {
            // Each layout pairs with one holder class, and onBindViewHolder tells them apart with
            // instanceof rather than by view type.
            view = View.inflate(parent.getContext(), R.layout.item_information_type_one, null);
            holder = new ViewHolderTypeOne(view);
        } else if (viewType == 2) {
            view = View.inflate(parent.getContext(), R.layout.item_information_type_two, null);
            holder = new ViewHolderTypeTwo(view);
        } else if (viewType == 3) {
            view = View.inflate(parent.getContext(), R.layout.item_information_type_three, null);
            holder = new ViewHolderTypeThree(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //是否阅读
        Boolean isRead= Hawk.get("information"+mData.get(position).getId(),false);
        // Branches on the holder class that onCreateViewHolder picked from this position's view
        // type.
        if (holder instanceof ViewHolderTypeOne) {
            ViewHolderTypeOne vh = (ViewHolderTypeOne) holder;
            vh.mTvTitle.setText(mData.get(position).getTitle());
            vh.mTvSource.setText(mData.get(position).getSource() + " · ");
            vh.mTvBrowseNum.setText(mData.get(position).getBrowse_num() + "阅读");
            vh.mTvKnowledgeClass.setText(mData.get(position).getKnowledge_class());
            // Only this layout checks for a missing or empty image list. It shows just the first
            // image and ignores any others.
            if (mData.get(position).getAll_img()!=null && !mData.get(position).getAll_img().isEmpty())
                ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvAllImg,mData.get(position).getAll_img().get(0),0);
            vh.mCreateTime.setText(DateUtils.dateDiffs(mData.get(position).getCreate_time(),nowTime));
            //是否阅读 改变字体颜色
            if (isRead){
                vh.mTvTitle.setTextColor(Color.GRAY);
            }else {
                vh.mTvTitle.setTextColor(Color.BLACK);
            }
        } else if (holder instanceof ViewHolderTypeTwo) {
            ViewHolderTypeTwo vh = (ViewHolderTypeTwo) holder;
            vh.mTvTitle.setText(mData.get(position).getTitle());
            vh.mTvSource.setText(mData.get(position).getSource() + " · ");
            vh.mTvBrowseNum.setText(mData.get(position).getBrowse_num() + "阅读");
            vh.mTvKnowledgeClass.setText(mData.get(position).getKnowledge_class());
            // Expects all_img to hold at least two entries. The holder type was chosen from
            // imageSumList, not from this list.
            ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvImgNoe,mData.get(position).getAll_img().get(0),0);
            ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvImgTwo,mData.get(position).getAll_img().get(1), 0);
            vh.mCreateTime.setText(DateUtils.dateDiffs(mData.get(position).getCreate_time(),nowTime));
            //是否阅读 改变字体颜色
            if (isRead){
                vh.mTvTitle.setTextColor(Color.GRAY);
            }else {
                vh.mTvTitle.setTextColor(Color.BLACK);
            }
        } else if (holder instanceof ViewHolderTypeThree) {
            ViewHolderTypeThree vh = (ViewHolderTypeThree) holder;
            vh.mTvFlashInfo.setText(mData.get(position).getTitle());
            vh.mTvSrouce.setText(mData.get(position).getSource() + " · ");
            vh.mTvBrowseNum.setText(mData.get(position).getBrowse_num() + "阅读");
            vh.mTvKnowledgeClass.setText(mData.get(position).getKnowledge_class());
            // Expects at least three entries in all_img; only the first three are shown even when
            // imageSum is larger.
            ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvFlashPic1,mData.get(position).getAll_img().get(0),0);
            ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvFlashPic2,mData.get(position).getAll_img().get(1),0);
            ImageLoadUtils.loadImageCenterCrop(mContext,vh.mIvFlashPic3,mData.get(position).getAll_img().get(2),0);
            vh.mCreateTime.setText(DateUtils.dateDiffs(mData.get(position).getCreate_time(),nowTime));
            //是否阅读 改变字体颜色
            if (isRead){
                vh.mTvFlashInfo.setTextColor(Color.GRAY);
            }else {
                vh.mTvFlashInfo.setTextColor(Color.BLACK);
            }
        }

        // A new listener replaces the one from the holder's earlier position on every bind, and it
        // captures position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // startActivity does not wait for the new screen, so the browse record and read
                // flag below are handled right after the launch request.
                intent.setClass(mContext, WebViewNewActivity.class);
                intent.putExtra("id",mData.get(position).getId());
                intent.putExtra("type",2);
                mContext.startActivity(intent);
                // Sends a browse record with the cached userId and device strings. The empty
                // onNext drops whatever the server returns.
                HttpApiIml.getInstance().create().getBrowseRecordInformation(userId,
                        mData.get(position).getId(),
                        "1",
                        "0",
                        "0",
                        mobile_system,
                        mobile_model,
                        new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {

                            }
                        }));
                // Storing the flag makes the next bind of this item draw its title gray. The row
                // on screen keeps its current color until it is bound again.
                Hawk.put("information"+mData.get(position).getId(),true);

                // The owner is told only after the flag is stored, so anything it rebinds already
                // sees the item as read.
                if (mOnisReadListener!=null)
                    mOnisReadListener.onReadClick();
            }
        });

    }

    public void setOnisReadListener(OnisReadListener mOnisReadListener) {
        this.mOnisReadListener = mOnisReadListener;
    }

    @Override
    public int getItemCount() {
        // A null mData gives zero rows, so neither getItemViewType nor onBindViewHolder runs and
        // imageSumList is not read.
        return mData == null ? 0 : mData.size();
    }

    /***
     * 1 张头条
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
     * 2 张图片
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
     * 3 张 快报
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
        @Bind(R.id.create_time)
        TextView mCreateTime;
        @Bind(R.id.tv_browse_num)
        TextView mTvBrowseNum;
        @Bind(R.id.tv_knowledge_class)
        TextView mTvKnowledgeClass;

        ViewHolderTypeThree(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owner to learn when an item has been tapped and marked read.
     */
    public interface OnisReadListener{
        void onReadClick();
    }

}
