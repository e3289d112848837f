/*
 * Feeds a RecyclerView with followed users plus one trailing footer row. Data comes in through the
 * constructor, setDatas or addDatas. setPosition sends an unfollow request for a row's uid and, on
 * a 200 code, RefreshMethod refetches the followed-user list and replaces the data. setOnItemClick
 * opens the user's detail screen, and the network calls read the user id from the static
 * MainActivity.userbean, which has to be set first.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.imageutils.GlideCircleTransform;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.AttentionPersionBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.UserBokeDetailActivity;
import com.dalrania.lightinquiry.frame.ui.widget.AttentionPersionItemView;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

public class AttentionPersionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AttentionPersionBean.DataBean> list;
    private int TYPE_NORMAL = 4;
    private int TYPE_LAST = 5;
    /**
     * Set from outside: true hides the footer, false shows it.
     */
    public boolean hasMore = false;

    public AttentionPersionAdapter(Context activity, List<AttentionPersionBean.DataBean> list) {
        this.context = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is at position list.size(): with 2 users, positions 0 and 1 are rows and 2 is
        // the footer.
        return position == list.size() ? TYPE_LAST : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_LAST) {
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 15;
            textView.setLayoutParams(params);
            textView.setText("没有更多了");
            textView.setTextSize(13f);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Footer built in code with fixed text; topMargin is raw pixels and setTextSize(float)
            // is sp.
            holder = new FootViewHolder(textView);
        } else if (viewType == TYPE_NORMAL) {
            AttentionPersionItemView view = new AttentionPersionItemView(context);
            holder = new AttentionBokeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LAST) {
            if (holder instanceof FootViewHolder) {
                if (hasMore) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }
            }
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            // Holders carry no view references, so child views are looked up by id on every bind.
            ImageView home_boke_image = (ImageView) holder.itemView.findViewById(R.id.home_boke_image);
            TextView title = (TextView) holder.itemView.findViewById(R.id.title);
            TextView follow_num = (TextView) holder.itemView.findViewById(R.id.follow_num);
            TextView view = (TextView) holder.itemView.findViewById(R.id.dec);
            // The loop binds only when i equals position, so the result is the same as binding
            // list.get(position) once.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    // Circular, centre-cropped photo at 58dp square, with the small placeholder
                    // while loading.
                    Glide.with(context).load(list.get(position).getPhoto()).centerCrop()
                            .transform(new GlideCircleTransform(context))
                            .override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58))
                            .placeholder(R.mipmap.placeholder_small).into(home_boke_image);
                    title.setText(list.get(position).getUsername());
                    follow_num.setText(list.get(position).getFollow_num() + "人关注");
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // One slot more than the list for the footer; a null list yields 0 rows and no footer.
        return list != null ? list.size() + 1 : 0;
    }

    public void setDatas(List<AttentionPersionBean.DataBean> data) {
        // Stores the given list itself, so addDatas later appends into the caller's list.
        this.list = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<AttentionPersionBean.DataBean> data) {
        // Needs a non-null, modifiable current list; every row is rebound afterwards.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClick(View itemView, int position) {
        // Opens the user's detail screen with the row's uid as a string and the flag true.
        UserBokeDetailActivity.startUserBokeDetailActivity(context, "" + list.get(position).getUid(), true);
    }

    //点击取消按钮
    public void setPosition(int position) {
        // position must index the current list; the "3" code matches the 3 passed to
        // followListPersion in RefreshMethod.
        Net.getAudioApiIml().unFollow(MainActivity.userbean.getId(), "3", "" + list.get(position).getUid(), new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                // Only a 200 code shows the toast and refetches; other responses leave the list
                // untouched.
                if (netBean.code == 200) {
                    Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
                    RefreshMethod();
                }
            }
        }));
    }

    private void RefreshMethod() {
        // Replaces list with the fresh response and rebinds everything, so rows added by addDatas
        // give way to whatever this one request returns.
        Net.getUserApiIml().followListPersion(MainActivity.userbean.getId(), 3, new NetSubscriber<AttentionPersionBean>(new SubscriberListener<AttentionPersionBean>(null) {
            @Override
            public void onNext(AttentionPersionBean attentionPersionBean) {
                if (attentionPersionBean.code == 200) {
                    list =attentionPersionBean.getData();
                    notifyDataSetChanged();
                }
            }
        }));

    }


    class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);

        }
    }

    class AttentionBokeViewHolder extends RecyclerView.ViewHolder {

        public AttentionBokeViewHolder(View itemView) {
            super(itemView);

        }
    }

}
