/*
 * Lists personal messages, each with a title, content, date and an unread dot. Tapping a row opens
 * MessageInfoActivity with the message content and id, then marks that message read in memory and
 * rebinds its row so the dot disappears. setAllread hides every dot no matter what each message's
 * read status is.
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
import com.dalrania.lightinquiry.frame.net.bean.PersonalMsgBean;
import com.dalrania.lightinquiry.frame.ui.activity.MessageInfoActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder>  {
    private Context context;
    private List<PersonalMsgBean.DataBeanX.DataBean> mDataList;

    public MessageAdapter(Context context, List<PersonalMsgBean.DataBeanX.DataBean> beanList) {
        this.context = context;
        mDataList = beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.a_message_item, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.imageview);
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        TextView content = (TextView) holder.itemView.findViewById(R.id.content);
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        ImageView iVTip = (ImageView) holder.itemView.findViewById(R.id.iv_tips);
        RelativeLayout rlRoot = (RelativeLayout) holder.itemView.findViewById(R.id.rl_root);

        // Every row shows the same bundled icon, cropped to a circle at 50dp square.
        Glide.with(context).load(R.mipmap.normal_msg).centerCrop().transform(new GlideCircleTransform(context)).override(DensityUtils.dip2px(context,50),DensityUtils.dip2px(context,50)).into(image);
        final PersonalMsgBean.DataBeanX.DataBean dataBean = mDataList.get(position);
        title.setText(dataBean.getTitle());
        content.setText(dataBean.getContent());
        // The formatter uses the device's default locale and time zone, and only the day part is
        // shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // addtime is in seconds. The long literal makes the product long, so 86400 becomes
        // 86400000 milliseconds without int overflow.
        Date date = new Date(dataBean.getAddtime() * 1000L);
        time.setText(sdf.format(date));
        // When isAllRead is set the dot is always hidden. Otherwise read_status 0 shows it and any
        // other value hides it.
        if (!isAllRead) {
            if (dataBean.getRead_status() == 0) {
                iVTip.setVisibility(View.VISIBLE);
            } else {
                iVTip.setVisibility(View.GONE);
            }
        } else {
            iVTip.setVisibility(View.GONE);
        }
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MessageInfoActivity.class);
                intent.putExtra("info", dataBean.getContent());
                // All extras are strings: info carries the content, msg_id carries the id as text,
                // and type is fixed to "1".
                intent.putExtra("msg_id",String.valueOf(dataBean.getId()));
                intent.putExtra("type","1");
                context.startActivity(intent);
                // Read state changes only in the in-memory bean. The row is rebound at the
                // position captured when it was last bound.
                dataBean.setRead_status(1);
                notifyItemChanged(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private boolean isAllRead;

    /**
     * Only stores the flag; rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void setAllread(boolean t) {
        this.isAllRead = t;
    }

    public List<PersonalMsgBean.DataBeanX.DataBean> getData() {
        // Replaces a null list with a new empty ArrayList and keeps it, so anything the caller
        // adds to the returned list becomes the adapter's data.
        return mDataList == null ?  mDataList = new ArrayList<>() : mDataList;
    }
}
