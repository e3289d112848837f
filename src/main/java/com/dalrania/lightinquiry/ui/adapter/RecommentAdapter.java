/*
 * Feeds a recycler list whose first row is a caller-supplied header and whose remaining rows come
 * from a FlashBean list shifted by one. getItemViewType picks a row kind from the bean's type and
 * image count, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it,
 * with relative times measured against the moment the adapter was built. Read state lives in Hawk
 * under a key per news id: binding reads it to gray the title, and clicking a news row writes it,
 * opens the web view and notifies the read listener.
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
import com.dalrania.lightinquiry.netbean.FlashBean;
import com.dalrania.lightinquiry.netbean.RecomedBean;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.BaseVh;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh;
import com.dalrania.lightinquiry.ui.adapter.viewHolder.RecomVh2;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class RecommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FlashBean> mList;
    private Context mContext;
    private VhOnItemOnClickListener mVhOnItemOnClickListener;
    /**
     * Captured once in the constructor, so every relative time shown is measured from adapter
     * creation, not from each bind; on a long-lived adapter the shown ages stop advancing.
     */
    private long nowTime;

    public RecommentAdapter(Context context, List<FlashBean> list, VhOnItemOnClickListener vhOnItemOnClickListener) {
        mContext = context;
        mVhOnItemOnClickListener = vhOnItemOnClickListener;
        mList = list;
        nowTime = System.currentTimeMillis();
    }



    /**
     * Header view wrapped by the row-0 holder; it must be set through setHeadView before the
     * header row is created, because onCreateViewHolder hands it over as is.
     */
    private View mHeadView;
    @Override
    public int getItemViewType(int position) {
        // Row 0 is the header (0); other rows read mList at position - 1. A type-1 bean becomes 3
        // when it has more than one image, else stays 1; any other bean type is returned
        // unchanged, so 2 selects the banner. Example: position 4 reads index 3, and a type-1 bean
        // with 3 images yields 3.
        return position == 0 ?
                0 :
                mList.get(position - 1).getType() == 1 ?
                        mList.get(position - 1).getKuaixunBean().getImg().size() > 1 ?
                                3 :
                                1 :
                        mList.get(position - 1).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseVh viewHolder = null;

        //头部
        if (viewType == 0) {
            viewHolder = new HeadVh(mHeadView);
        }
        //快讯
        else if (viewType == 1) {
            // News rows with at most one picture use the single-image layout; type 3 uses the
            // multi-image layout with up to three pictures.
            View view = View.inflate(parent.getContext(), R.layout.item_news_flash, null);
            viewHolder = new RecomVh(view, mVhOnItemOnClickListener);
        } else if (viewType == 3) {
            View view = View.inflate(parent.getContext(), R.layout.item_multiple_pic_flash, null);
            viewHolder = new RecomVh2(view, mVhOnItemOnClickListener);
        }
        //广告位
        else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_banner, null);
            viewHolder = new RecomBannerVh(view, mVhOnItemOnClickListener);
        }

        return viewHolder;
    }

    private OnisReadListener mOnisReadListener;

    public void setOnisReadListener(OnisReadListener onisReadListener) {
        mOnisReadListener = onisReadListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Row 0 is left as supplied; its content comes from the header view itself.
        if (position != 0) {
            final FlashBean flashBean = mList.get(position - 1);

            // Read state defaults to false and is looked up only when the bean carries a news
            // item, under the key "information" plus its id, the same key the click handlers
            // write.
            boolean isRead = false;
            if (flashBean.getKuaixunBean() != null)
                 isRead = Hawk.get("information" + flashBean.getKuaixunBean().getId(), false);


            if (holder.getItemViewType() == 1) {
                final RecomedBean.RecomedDataBean.KuaixunBean kuaixunBean = flashBean.getKuaixunBean();
                RecomVh recomVh = (RecomVh) holder;

                recomVh.mTvFlashInfo.setText(kuaixunBean.getTitle());

                recomVh.mTvTip.setText(kuaixunBean.getKnowledge_class());

                recomVh.mTvSrouce.setText(kuaixunBean.getSpeaker_name() + " · " + DateUtils.dateDiffs(kuaixunBean.getCreate_time(), nowTime));

                // Type 1 covers image lists of size 0 or 1. Index 0 is read only when present;
                // an empty list shows the default image.
                if (kuaixunBean.getImg().isEmpty()) {
                    recomVh.mIvPic.setImageResource(R.mipmap.failed_default);
                } else {
                    ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvPic, kuaixunBean.getImg().get(0),
                            R.mipmap.failed_default);
                }

                // Read items get a gray title; the else branch resets recycled holders to black so
                // a previous item's color does not carry over.
                if (isRead){
                    recomVh.mTvFlashInfo.setTextColor(Color.GRAY);
                }else {
                    recomVh.mTvFlashInfo.setTextColor(Color.BLACK);
                }

                recomVh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewNewActivity.class);
                        // The item is looked up again at click time using the position captured at
                        // bind time, and the viewer is opened with the news id and type 2.
                        intent.putExtra("id", mList.get(position - 1).getKuaixunBean().getId());

                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);

                        // Marking read only updates storage; the title in this holder keeps its
                        // current color until the row is bound again.
                        Hawk.put("information" + mList.get(position - 1).getKuaixunBean().getId(), true);

                        if (mOnisReadListener != null)
                            mOnisReadListener.onReadClick();

                    }
                });


            } else if (holder.getItemViewType() == 3) {
                final RecomedBean.RecomedDataBean.KuaixunBean kuaixunBean = flashBean.getKuaixunBean();
                RecomVh2 recomVh = (RecomVh2) holder;

                recomVh.mTvFlashInfo.setText(kuaixunBean.getTitle());

                recomVh.mTvTip.setText(kuaixunBean.getKnowledge_class());

                recomVh.mTvSrouce.setText(kuaixunBean.getSpeaker_name() + " · " + DateUtils.dateDiffs(kuaixunBean.getCreate_time(), nowTime));

                // Indices 0 and 1 are read unconditionally; this relies on getItemViewType
                // returning 3 only when there are at least two images.
                ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvFlashPic1, kuaixunBean.getImg().get(0), R.mipmap.failed_default);

                ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvFlashPic2, kuaixunBean.getImg().get(1), R.mipmap.failed_default);
                // Exactly two images hides the third slot; three or more shows it with index 2,
                // and images past the third are not shown. Hiding matters because a recycled
                // holder may still show a previous item's third picture.
                if (kuaixunBean.getImg().size() == 2) {
                    recomVh.mIvFlashPic3.setVisibility(View.GONE);
                } else {
                    recomVh.mIvFlashPic3.setVisibility(View.VISIBLE);

                    ImageLoadUtils.loadImageCenterCrop(mContext, recomVh.mIvFlashPic3, kuaixunBean.getImg().get(2), R.mipmap.failed_default);


                }

                if (isRead){
                    recomVh.mTvFlashInfo.setTextColor(Color.GRAY);
                }else {
                    recomVh.mTvFlashInfo.setTextColor(Color.BLACK);
                }

                recomVh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewNewActivity.class);
                        intent.putExtra("id", mList.get(position - 1).getKuaixunBean().getId());
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);

                        Hawk.put("information" + mList.get(position - 1).getKuaixunBean().getId(), true);

                        if (mOnisReadListener != null)
                            mOnisReadListener.onReadClick();

                    }
                });


            } else if (holder.getItemViewType() == 2) {


                // Banner rows have no read tracking and open the viewer with the ad's link URL and
                // type 0 instead of an id.
                RecomBannerVh bannerVh = (RecomBannerVh) holder;
                final RecomedBean.RecomedDataBean.AdBean adBean = flashBean.getAdBean();

                bannerVh.mTvInfo.setText(adBean.getHeadline());

                bannerVh.mTvTime.setText(DateUtils.dateDiffs(adBean.getCreate_time(), nowTime));

                ImageLoadUtils.loadImageCenterCrop(mContext, bannerVh.mIvPic, adBean.getImg_url(),
                        R.mipmap.failed_default);

                bannerVh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewNewActivity.class);
                        intent.putExtra("url", adBean.getLink_url());
                        intent.putExtra("type", 0);
                        mContext.startActivity(intent);

                    }
                });
            }
        }
    }



    @Override
    public int getItemCount() {
        // One extra row for the header, so a null or empty list still shows just the header; for
        // example, five beans give six rows.
        return mList == null ? 1 : mList.size() + 1;
    }


    public void setHeadView(View headView) {
        mHeadView = headView;
    }


    public class RecomBannerVh extends BaseVh {
        @Bind(R.id.tv_info)
        TextView mTvInfo;

        @Bind(R.id.iv_pic)
        ImageView mIvPic;

        @Bind(R.id.tv_tip)
        TextView mTvTip;

        @Bind(R.id.tv_time)
        TextView mTvTime;


        public RecomBannerVh(View view, VhOnItemOnClickListener vhOnItemOnClickListener) {
            super(view, vhOnItemOnClickListener);
            ButterKnife.bind(this, view);
        }
    }


    public class HeadVh extends BaseVh {
        public HeadVh(View itemView) {
            super(itemView);
        }
    }

    /**
     * Notified after a news row click has opened the viewer and stored the item as read; banner
     * clicks do not call it.
     */
    public interface OnisReadListener {
        void onReadClick();
    }
}
