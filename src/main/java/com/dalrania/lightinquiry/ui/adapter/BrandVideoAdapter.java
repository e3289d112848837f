/*
 * Shows a list of brand videos in a RecyclerView, one item_video row per entry, and tracks which
 * videos the user has opened. Each bind loads the icon and cover image, fills the title and view
 * count, and colors the title by a read flag kept in Hawk under "video" plus the item id. Tapping
 * a row opens VideoDetailsActivity, reports the view to the server through HttpApiIml, sets the
 * flag, and then calls the optional OnisReadListener.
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
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;
import com.orhanobut.hawk.Hawk;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

import java.util.List;

public class BrandVideoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BrandDetailBean.DataBeanX.DataBean> mData;
    /**
     * Read once when the adapter is built: an empty user id becomes 0, and any other id string is
     * parsed as an int.
     */
    private int userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId()) ? 0 : Integer.valueOf(App.getAppInstance().getUserBean().getId());
    /**
     * Sent with each browse report; for example, release 9 gives "Android_9".
     */
    private String mobile_system = "Android_" + Build.VERSION.RELEASE;
    private String mobile_model = Build.MODEL;

    public BrandVideoAdapter(Context context, List<BrandDetailBean.DataBeanX.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the XML root's own size attributes are not applied, and
        // RecyclerView gives the row default layout params.
        View view = View.inflate(viewGroup.getContext(),R.layout.item_video,null);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Hawk returns the default false for items never opened, so new items show as unread.
        final Boolean isRead = Hawk.get("video"+mData.get(i).getId(), false);
        final int position = i ;
        VideoViewHolder holder = (VideoViewHolder) viewHolder ;
        ImageLoadUtils.loadImageCenterCrop(mContext,holder.mIvIcon,mData.get(position).getIcon(),0);
        ImageLoadUtils.loadImageCenterCrop(mContext,holder.mVideoImg,mData.get(position).getImg(),0);
        holder.mTvTitle.setText(mData.get(position).getTitle());
        // For example, source "News" and all_num 120 give "News · 120观看".
        holder.mTvAllNum.setText(mData.get(position).getSource() + " · " +mData.get(position).getAll_num() + "观看");
            // Both colors are set because rows are recycled; without the black branch an unread
            // item could stay gray from an earlier binding.
            if (isRead) {
                holder.mTvTitle.setTextColor(Color.GRAY);
            } else {
                holder.mTvTitle.setTextColor(Color.BLACK);
            }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setClass(mContext, VideoDetailsActivity.class);
                intent.putExtra("id",mData.get(position).getId() + "");
                mContext.startActivity(intent);
                // onNext is empty, so the server's reply has no effect on the UI.
                HttpApiIml.getInstance().create().getBrowseRecordVideo(userId, mData.get(position).getId(),"1","0","0",mobile_system,mobile_model, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {

                    }
                }));
                // The title color only changes on this row's next bind; the listener below is the
                // hook for the owner to react.
                Hawk.put("video"+mData.get(position).getId(), true);
                if (mOnisReadListener!=null)
                    mOnisReadListener.onReadClick();
            }
        });
    }
    /**
     * Optional: it stays null until setOnisReadListener is called, and the click handler checks
     * for that.
     */
    OnisReadListener mOnisReadListener ;
    public void setOnisReadListener(OnisReadListener onisReadListener ) {
        mOnisReadListener = onisReadListener ;
    }
    public interface OnisReadListener{
        void onReadClick();
    }

    @Override
    public int getItemCount() {
        return mData ==null ?0:mData.size();
    }
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_img)
        ImageView mVideoImg;
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_all_num)
        TextView mTvAllNum;
        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
