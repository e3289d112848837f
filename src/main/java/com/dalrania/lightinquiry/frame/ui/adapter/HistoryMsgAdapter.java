/*
 * Shows the message history of a discussion channel. Each row shows the sender's name, time,
 * avatar and text, and question messages get an icon. A report button sends a report request and
 * shows the result as a toast. Tapping a row posts a ReplyProblemEvent on the default EventBus
 * with the message text and sender, so subscribers can start a reply. The channel type and the
 * boke owner's id are fixed when the adapter is built and shape every row the same way.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.event.ReplyProblemEvent;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.SocketMsgDiscussBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the value 4 changes a row, by adding padding to the divider line.
     */
    private int type;//频道得类型
    private List<SocketMsgDiscussBean.DataBeanX.DataBean> listData;
    private Context mContext;
    /**
     * This is compared with the current user's id to decide whether the report button shows. It
     * must not be null, because equals is called on it.
     */
    private String boke_user_id;

    public HistoryMsgAdapter(Context mContext, List<SocketMsgDiscussBean.DataBeanX.DataBean> listData, int type, String boke_user_id) {
        this.mContext = mContext;
        this.listData = listData;
        this.type = type;
        this.boke_user_id = boke_user_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row's root layout params are not taken from the
        // RecyclerView.
        View view = LinearLayout.inflate(mContext, R.layout.item_histtory_msg, null);
        return new SocketMsgViewHollder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SocketMsgViewHollder msgViewHollder = (SocketMsgViewHollder) holder;
        final SocketMsgDiscussBean.DataBeanX.DataBean dataBean = listData.get(position);
        msgViewHollder.mTvName.setText(dataBean.getUsername());
        // A null or empty create time is shown as an empty string.
        msgViewHollder.mTvTime.setText(TextUtils.isEmpty(dataBean.getCreate_time()) ? "" : dataBean.getCreate_time());
        // The else branch clears the icon so that a recycled row that last showed a question does
        // not keep it.
        if (dataBean.getMsg_type() == 4) {//问题气泡
            msgViewHollder.mTvContent.setCompoundDrawablesWithIntrinsicBounds
                    (R.mipmap.wenti_icon, 0, 0, 0);
        } else {
            msgViewHollder.mTvContent.setCompoundDrawablesWithIntrinsicBounds
                    (0, 0, 0, 0);
        }
        msgViewHollder.mTvContent.setText(dataBean.getMsg_content());
        // R.mipmap.boat is the fallback avatar image.
        ImageLoadUtils.loadCircleImage(msgViewHollder.mCircleImageView, dataBean.getUser_picture(), R.mipmap.boat);
        if (type == 4) {//问题频道得特有得布局
            // The padding is in pixels. It is never reset, which works because type is the same
            // for every row.
            msgViewHollder.mView.setPadding(0, 5, 0, 5);
        }

        // This needs MainActivity.userbean to be set when rows are bound.
        if (boke_user_id.equals(MainActivity.userbean.getId())) {//当前用户为本人得情况
            msgViewHollder.mTvReport.setVisibility(View.GONE);
        } else {
            msgViewHollder.mTvReport.setVisibility(View.VISIBLE);
        }

        msgViewHollder.mTvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //举报操作
                Net.getAudioApiIml().getReport(Integer.parseInt(MainActivity.userbean.getId()),
                        1, dataBean.getMid(), new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                if (netBean.code == 200) {
                                    Toast.makeText(mContext, netBean.info, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, "举报失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
        msgViewHollder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only posts the event; it does not handle the reply itself.
                EventBus.getDefault().post(new ReplyProblemEvent(dataBean.getMsg_content(), dataBean.getUsername()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData == null ? 0 : listData.size();
    }

    public class SocketMsgViewHollder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvReport;
        private TextView mTvContent;
        private CircleImageView mCircleImageView;
        private View mView;

        public SocketMsgViewHollder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvReport = (TextView) itemView.findViewById(R.id.tv_report);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_heard);
            // mView is the divider line that gets the type-4 padding.
            mView = itemView.findViewById(R.id.v_line);
        }
    }
}
