/*
 * Lists system messages in a RecyclerView; each row is inflated from a layout and shows a round
 * icon, title, content, date and an unread tip. onBindViewHolder decides the tip from the
 * adapter-wide isAllRead flag and the message's status. A click opens MessageInfoActivity, marks
 * that message as read in the list and rebinds the row. setAllread lets the owner hide every tip
 * at once, and getData gives the owner the list the adapter holds by reference, so it can fill or
 * extend it.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.bean.SystemMsgBean;
import com.dalrania.lightinquiry.frame.ui.activity.MessageInfoActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticMessageAdapter extends RecyclerView.Adapter<NoticMessageAdapter.NoticViewHolder> {

    private List<SystemMsgBean.DataBean> mDataBeanList;
    private Context context;
    /**
     * When true, every row hides its unread tip whatever its status. Setting it does not refresh
     * any rows, so rows already shown keep their tip until the owner notifies the adapter.
     */
    private boolean isAllRead;

    public NoticMessageAdapter(Context context, List<SystemMsgBean.DataBean> bean) {
        this.context = context;
        this.mDataBeanList = bean;
    }

    @Override
    public NoticMessageAdapter.NoticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_message_item, null, false);
        return new NoticViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NoticMessageAdapter.NoticViewHolder holder, final int position) {
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.imageview);
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        TextView content = (TextView) holder.itemView.findViewById(R.id.content);
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        ImageView iVTip = (ImageView) holder.itemView.findViewById(R.id.iv_tips);
        RelativeLayout rlRoot = (RelativeLayout) holder.itemView.findViewById(R.id.rl_root);

        // Every row shows the same local system-message image, cropped to a circle and sized to
        // 50dp square after conversion to pixels.
        Glide.with(context).load(R.mipmap.system_message)
                .centerCrop()
                .transform(new GlideCircleTransform(context))
                .override(DensityUtils.dip2px(context, 50), DensityUtils.dip2px(context, 50))
                .into(image);
        final SystemMsgBean.DataBean dataBean = mDataBeanList.get(position);
        // The tip shows only when isAllRead is false and status is 0. Any other status, or
        // isAllRead being true, hides it. Each branch sets visibility explicitly because a
        // recycled view keeps the previous row's state.
        if (!isAllRead) {
            if (dataBean.getStatus() == 0) {
                iVTip.setVisibility(View.VISIBLE);
            } else {
                iVTip.setVisibility(View.GONE);
            }
        } else {
            iVTip.setVisibility(View.GONE);
        }

        title.setText(dataBean.getTitle());
        content.setText(dataBean.getContent());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // addtime is in seconds, and multiplying by 1000L turns it into milliseconds as a long.
        // For example, 86400 becomes 86400000, which prints as 1970-01-02 when the device's
        // default time zone is UTC.
        Date date = new Date(dataBean.getAddtime() * 1000L);
        time.setText(sdf.format(date));
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MessageInfoActivity.class);
                intent.putExtra("info", dataBean.getContent());
                intent.putExtra("msg_id", dataBean.getId());
                intent.putExtra("type","2");
                context.startActivity(intent);
                // Setting status to 1 changes the bean inside the shared list. notifyItemChanged
                // then rebinds this row, and with status no longer 0 the tip is hidden.
                dataBean.setStatus(1);
                notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    public class NoticViewHolder extends RecyclerView.ViewHolder {


        public NoticViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setAllread(boolean read) {
        this.isAllRead = read;
    }

    public List<SystemMsgBean.DataBean> getData() {
        // An empty list is created on demand so callers can add to it without a null check. That
        // new list then backs the adapter.
        if (mDataBeanList == null) {
            mDataBeanList = new ArrayList<>();
        }
        return mDataBeanList;
    }
}
