/*
 * Shows a list of image posts in a RecyclerView, each row with its image, an optional title,
 * praise, dislike and comment counts, and a collect toggle. onBindViewHolder fills a recycled row
 * from mData and attaches click listeners that open the image viewer, comment or login screen, or
 * send praise, dislike, collect and view-record requests through HttpApiIml. On a "200" reply the
 * handlers update the row's views and the matching item in mData, so later binds show the new
 * state. Without a logged-in id, praise and dislike marks come from Hawk flags keyed by a prefix
 * plus the item id.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.BelleBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.BelleActivity;
import com.dalrania.lightinquiry.ui.activity.GetCommentActivity;
import com.dalrania.lightinquiry.ui.activity.LoginActivity;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

import java.util.List;

public class BelleAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BelleBean.DataBeanX.DataBean> mData;
    private boolean mCollectEcho;
    private boolean mDislike;
    private boolean mPraise;
    private int Is_dig;
    private int Is_stamp;
    /**
     * Worked out when the adapter is built. An empty id gives 0, and a non-numeric id throws
     * NumberFormatException. It is read again from the current login before a collect request.
     */
    private int userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId()) ? 0 : Integer.valueOf(App.getAppInstance().getUserBean().getId());// 用户ID
    /**
     * Sent with each view record, e.g. "Android_9" when the release string is "9".
     */
    private String mobile_system = "Android_" + android.os.Build.VERSION.RELEASE;
    private String mobile_model = Build.MODEL;

    /**
     * Holds the caller's list itself, so the handlers' writes to is_dig, is_stamp and is_collect
     * appear in that list too.
     */
    public BelleAdapter(Context context, List<BelleBean.DataBeanX.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same item layout is inflated for every row and viewType is ignored.
        View itemView = View.inflate(parent.getContext(), R.layout.item_belle, null);
        return new BelleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only BelleViewHolder.
        final BelleViewHolder vh = (BelleViewHolder) holder;
        ImageLoadUtils.loadImageCenterCrop(mContext, vh.mImgUrl, mData.get(position).getImg_url(), 0);
        // Visibility is set in both branches because holders are recycled: a row with an empty
        // title would otherwise leave the title hidden for the next row bound to this holder.
        if (mData.get(position).getTitle().isEmpty()) {
            vh.mTvTitle.setVisibility(View.GONE);
        } else {
            vh.mTvTitle.setText(mData.get(position).getTitle());
            vh.mTvTitle.setVisibility(View.VISIBLE);
        }
        // Concatenating with "" turns the int counts into strings; an int passed straight to
        // setText would be taken as a string resource id.
        vh.mTvCommentNum.setText("" + mData.get(position).getComment_num());
        vh.mTvPraiseNum.setText("" + mData.get(position).getPraise_num());
        vh.mTvDislikeNum.setText("" + mData.get(position).getDislike_num());

        // An empty user id means guest mode, where the icons come from flags saved on the device
        // by the click handlers below.
        if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())) {
            // Hawk.get returns the saved flag, or false for items this device never praised.
            Boolean is_dig = Hawk.get("赞" + mData.get(position).getId(), false);
            if (is_dig) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_yes_select_s);
                // setCompoundDrawables draws with the drawable's current bounds, so without this
                // call the icon would have empty bounds and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvPraiseNum.setCompoundDrawables(drawable, null, null, null);

            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_yes_select_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvPraiseNum.setCompoundDrawables(drawable, null, null, null);
            }
            Boolean is_stamp = Hawk.get("踩" + mData.get(position).getId(), false);
            if (is_stamp) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_no_select_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvDislikeNum.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_no_select_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvDislikeNum.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            Log.v("ssss", "  位置    " + position + "   本地' 赞 '状态   " + mPraise + "    网络' 赞 '状态    " + mData.get(position).getIs_dig());
            // When logged in, the server fields decide: 1 means selected and any other value
            // unselected.
            if (mData.get(position).getIs_dig() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_yes_select_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvPraiseNum.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_yes_select_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvPraiseNum.setCompoundDrawables(drawable, null, null, null);
            }
            Log.v("ssss", "  位置    " + position + "   本地' 踩 '状态   " + mDislike + "    网络' 踩 '状态    " + mData.get(position).getIs_stamp());
            if (mData.get(position).getIs_stamp() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_no_select_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvDislikeNum.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_no_select_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.mTvDislikeNum.setCompoundDrawables(drawable, null, null, null);
            }
        }
        Log.v("ssss", "  位置    " + position + "   本地'收藏'状态   " + mDislike + "    网络'收藏'状态    " + mData.get(position).getIs_collect());
        // Only 1 and 0 are handled; any other value leaves the two icons as this recycled holder
        // last showed them.
        if (mData.get(position).getIs_collect() == 1) {
            vh.mIvIsCollectNo.setVisibility(View.GONE);
            vh.mIvIsCollectYes.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getIs_collect() == 0) {
            vh.mIvIsCollectNo.setVisibility(View.VISIBLE);
            vh.mIvIsCollectYes.setVisibility(View.GONE);
        }

        // Each listener captures the position passed to this bind and is replaced the next time
        // this holder is bound.
        vh.mImgUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives only the image URL, under "imgUrl".
                Intent intent = new Intent(mContext, BelleActivity.class);
                intent.putExtra("imgUrl", mData.get(position).getImg_url());
                mContext.startActivity(intent);
                // Records the view after the viewer opens. The response is ignored, and userId is
                // the value last stored in the field.
                HttpApiIml.getInstance().create().getBrowseRecordBelle(userId, mData.get(position).getId(), "1", "0", "0", mobile_system, mobile_model, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                    }
                }));
            }
        });

        // 点赞
        vh.mTvPraiseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_dig of 0 means not yet praised; any other value skips the request and only
                // shows a toast. The request uses type 1 and sends the id string as it stands,
                // which is empty in guest mode.
                if (mData.get(position).getIs_dig() == 0) {
                    HttpApiIml.getInstance().create().getImgDig(mData.get(position).getId(), App.getAppInstance().getUserBean().getId(), 1, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                            Log.v("ssss", "  位置    " + position + "   赞网络状态   " + netBean.getCode());
                            // A code other than "200" changes nothing and only shows a toast.
                            if (netBean.getCode().equals("200")) {
                                // The holder may have been recycled for another row before the
                                // reply arrives. The views are changed only if it still shows this
                                // position, while the item in mData is updated either way.
                                if (vh.getAdapterPosition() == position) {
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_yes_select_s);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    vh.mTvPraiseNum.setCompoundDrawables(drawable, null, null, null);
                                    // Shows the count plus one without a new fetch, e.g. 12
                                    // becomes 13.
                                    vh.mTvPraiseNum.setText("" + (mData.get(position).getPraise_num() + 1));
                                }
                                // Marking the item makes a second tap take the toast branch and
                                // lets a later bind show the selected icon for a logged-in user.
                                mData.get(position).setIs_dig(1);
                                Log.v("ssss", "  位置    " + position + "   点赞后本地保存状态   " + mData.get(position).isPraise());
                                // 游客模式下点赞的记录获取
                                if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())) {
                                    // Saved under the same key that binding reads, so a guest's
                                    // selected icon survives rebinding.
                                    Hawk.put("赞" + mData.get(position).getId(), true);
                                }
                            } else {
                                ToastUtils.showMsg("您已经赞过");
                            }
                        }
                    }));
                } else {
                    ToastUtils.showMsg("您已经赞过");
                }
            }
        });

        // 踩
        vh.mTvDislikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the praise handler, with is_stamp, request type 2 and the dislike key.
                if (mData.get(position).getIs_stamp() == 0) {
                    HttpApiIml.getInstance().create().getImgDig(mData.get(position).getId(), App.getAppInstance().getUserBean().getId(), 2, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                        @Override
                        public void onNext(NetBean netBean) {
                            Log.v("ssss", "  位置    " + position + "   踩网络状态   " + netBean.getCode());
                            if (netBean.getCode().equals("200")) {
                                if (vh.getAdapterPosition() == position) {
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.praise_no_select_s);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    vh.mTvDislikeNum.setCompoundDrawables(drawable, null, null, null);
                                    // Dislike count plus one, e.g. 4 becomes 5.
                                    vh.mTvDislikeNum.setText("" + (mData.get(position).getDislike_num() + 1));
                                }
                                mData.get(position).setIs_stamp(1);
                                Log.v("ssss", "  位置    " + position + "   点踩后本地保存状态   " + mData.get(position).isDislike());
                                // 游客模式下点赞的记录获取
                                if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())) {
                                    Hawk.put("踩" + mData.get(position).getId(), true);
                                }

                            } else {
                                ToastUtils.showMsg("您已经赞过");
                            }
                        }
                    }));
                } else {
                    ToastUtils.showMsg("您已经赞过");
                }
            }
        });
        // 收藏
        vh.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting needs a login; guests are sent to the login screen and no request is
                // made.
                if (TextUtils.isEmpty(App.getAppInstance().getUserBean().getId())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Writing the field also changes the id that later view-record requests send.
                    userId = Integer.valueOf(App.getAppInstance().getUserBean().getId());
                    if (mData.get(position).getIs_collect() == 1) {
                        Log.v("ssss", "   点击取消收藏   ");
                        // userId is read from the current login just above.
                        HttpApiIml.getInstance().create().getUnfollowBelleImg(mData.get(position).getId(), userId, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                // On success the icons and the item flip to not collected; any
                                // other code only shows a toast.
                                if (netBean.getCode().equals("200")) {
                                    vh.mIvIsCollectNo.setVisibility(View.VISIBLE);
                                    vh.mIvIsCollectYes.setVisibility(View.GONE);
                                    ToastUtils.showMsg("取消收藏");
                                    mData.get(position).setIs_collect(0);
                                    Log.v("ssss", "  位置    " + position + "   点击取消收藏后的回显状态   " + mData.get(position).isCollectEcho());
                                } else {
                                    ToastUtils.showMsg("请检查网络");
                                }
                            }
                        }));
                    } else if (mData.get(position).getIs_collect() == 0) {
                        Log.v("ssss", "   点击添加收藏   ");
                        // The reverse of the unfollow path: on "200" the item is marked collected,
                        // so the next tap sends the unfollow request.
                        HttpApiIml.getInstance().create().getCollectBelleImg(mData.get(position).getId(), userId, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                if (netBean.getCode().equals("200")) {
                                    vh.mIvIsCollectNo.setVisibility(View.GONE);
                                    vh.mIvIsCollectYes.setVisibility(View.VISIBLE);
                                    ToastUtils.showMsg("收藏成功");
                                    mData.get(position).setIs_collect(1);
                                    Log.v("ssss", "  位置    " + position + "   点击添加收藏后的回显状态   " + mData.get(position).isCollectEcho());
                                } else {
                                    ToastUtils.showMsg("请检查网络");
                                }
                            }
                        }));
                    }
                }
            }
        });


        vh.mTvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, GetCommentActivity.class);
                // The comment screen receives the item id and the fixed type 5.
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("type", 5);
                mContext.startActivity(intent);
            }
        });

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so nothing is bound.
        return mData == null ? 0 : mData.size();
    }

    /**
     * The constructor fills every field through ButterKnife, and a missing view throws there, so
     * the fields are set before onBindViewHolder uses them.
     */
    static class BelleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_url)
        ImageView mImgUrl;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_praise_num)
        TextView mTvPraiseNum;
        @Bind(R.id.tv_dislike_num)
        TextView mTvDislikeNum;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @Bind(R.id.iv_is_collect_s)
        ImageView mIvIsCollectYes;
        @Bind(R.id.iv_is_collect)
        ImageView mIvIsCollectNo;
        @Bind(R.id.iv_share)
        ImageView mIvShare;
        @Bind(R.id.collect)
        RelativeLayout collect;

        BelleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
