/*
 * Feeds a RecyclerView with followed items plus one trailing footer row, binding each row by a
 * jump type fixed at construction that picks one of two field mappings. Data comes in through the
 * constructor, setDatas or addDatas. setPosition sends an unfollow request for a row and, on a 200
 * code, RefreshMethod refetches the follow list and replaces the data. setOnItemClick opens a
 * detail screen for the row, and these calls read the user id from the static
 * MainActivity.userbean, which has to be set first.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.frame.ui.fragment.AttentionBokeFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.AttentionXJFragment;
import com.dalrania.lightinquiry.frame.ui.widget.AttentionItemView;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

public class AttentionBokeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AttentionXJBean.DataBean> list;
    private int TYPE_NORMAL = 4;
    private int TYPE_LAST = 5;
    /**
     * Compared with AttentionXJFragment.JUMP_TYPE_XJ and AttentionBokeFragment.JUMP_TYPE_BOKE; any
     * other value binds only the rating and join count and makes the unfollow and click methods do
     * nothing.
     */
    private int jumpType = -1;
    /**
     * Set from outside: true hides the footer, false shows it.
     */
    public boolean hasMore = false;

    public AttentionBokeAdapter(Context activity, List<AttentionXJBean.DataBean> list, int jump_type) {
        this.context = activity;
        this.list = list;
        this.jumpType = jump_type;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the data: with 3 items, positions 0 to 2 are normal rows and
        // position 3 is the footer.
        return position == list.size() ? TYPE_LAST : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_LAST) {
            // The footer is built in code with fixed text; topMargin is in raw pixels, while
            // setTextSize(float) takes sp.
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 15;
            textView.setLayoutParams(params);
            textView.setText("没有更多了");
            textView.setTextSize(13f);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            holder = new FootViewHolder(textView);
        } else if (viewType == TYPE_NORMAL) {
            AttentionItemView view = new AttentionItemView(context);
            holder = new AttentionBokeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_LAST) {
            if (holder instanceof FootViewHolder) {
                if (hasMore) {
                    // The footer is hidden rather than removed, so getItemCount still counts it.
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }
            }
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof AttentionBokeViewHolder) {
                // The holders keep no view references, so each bind looks the child views up again
                // by id.
                RatingBar ratingbar = (RatingBar) holder.itemView.findViewById(R.id.rating_bar);
                TextView join_num = (TextView) holder.itemView.findViewById(R.id.join_num);
                TextView author_name = (TextView) holder.itemView.findViewById(R.id.author_name);
                TextView title = (TextView) holder.itemView.findViewById(R.id.title);
                ImageView home_boke_image = (ImageView) holder.itemView.findViewById(R.id.home_boke_image);
                // Rating and join count are set for every data row before the jump-type branch.
                ratingbar.setRating(list.get(position).getComment_grade());
                join_num.setText(list.get(position).getJoin_num() + "人参加");
                if (jumpType == AttentionXJFragment.JUMP_TYPE_XJ) {
                    // The rating bar is hidden only in this mode; jumpType is assigned only in the
                    // constructor, so recycled rows never switch modes.
                    ratingbar.setVisibility(View.GONE);
                    title.setText(list.get(position).getTitle());
                    author_name.setText(list.get(position).getName());
                    // Loads the icon as a centre-cropped circle 58dp square, converted to pixels
                    // by DensityUtils, showing the small placeholder meanwhile.
                    Glide.with(context).load(list.get(position).getIcon()).centerCrop()
                            .transform(new GlideCircleTransform(context))
                            .override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58))
                            .placeholder(R.mipmap.placeholder_small).into(home_boke_image);
                } else if (jumpType == AttentionBokeFragment.JUMP_TYPE_BOKE) {
                    // In this mode the item's name fills the title, the speaker fills the author
                    // line, and the photo is used instead of the icon.
                    title.setText(list.get(position).getName());
                    author_name.setText(list.get(position).getSpeaker());
                    Glide.with(context).load(list.get(position).getPhoto()).centerCrop()
                            .transform(new GlideCircleTransform(context))
                            .override(DensityUtils.dip2px(context, 58), DensityUtils.dip2px(context, 58))
                            .placeholder(R.mipmap.placeholder_small).into(home_boke_image);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so 3 items give 4; a null list gives 0 and shows no
        // footer either.
        return list != null ? list.size() + 1 : 0;
    }

    public void setDatas(List<AttentionXJBean.DataBean> data) {
        // Keeps the given list itself, so later addDatas calls append into the caller's list.
        this.list = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<AttentionXJBean.DataBean> data) {
        // Needs a non-null, modifiable current list; every row is rebound afterwards.
        list.addAll(data);
        notifyDataSetChanged();
    }

    //点击取消按钮
    public void setPosition(int position) {
        // Reads the id from the row at position, so position must index the current list; the "1"
        // code here pairs with the 1 passed to followList in RefreshMethod.
        if (jumpType == AttentionXJFragment.JUMP_TYPE_XJ) {
            Net.getAudioApiIml().unFollow(MainActivity.userbean.getId(), "1", "" + list.get(position).getForum_id(), new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {
                    // Only a 200 code shows the toast and refetches; any other response leaves the
                    // list as it is.
                    if (netBean.code == 200) {
                        Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
                        RefreshMethod();
                    }
                }
            }));
        } else if (jumpType == AttentionBokeFragment.JUMP_TYPE_BOKE) {
            // Same flow as above but with the podcast id and the "4" code, matched by
            // followList(..., 4, ...) below.
            Net.getAudioApiIml().unFollow(MainActivity.userbean.getId(), "4", "" + list.get(position).getPodcast_id(), new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {
                    if (netBean.code == 200) {
                        Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
                        RefreshMethod();
                    }
                }
            }));
        }
    }

    private void RefreshMethod() {
        if (jumpType == AttentionXJFragment.JUMP_TYPE_XJ) {
            // Refetches the follow list with the same code used when unfollowing and swaps the
            // reference, so rows appended earlier by addDatas give way to whatever this response
            // holds.
            Net.getUserApiIml().followList(MainActivity.userbean.getId(), 1, new NetSubscriber<AttentionXJBean>(new SubscriberListener<AttentionXJBean>(null) {
                @Override
                public void onNext(AttentionXJBean attentionXJBean) {
                    if (attentionXJBean.code == 200) {
                        list =attentionXJBean.getData();
                        notifyDataSetChanged();
                    }
                }
            }));
        } else if (jumpType == AttentionBokeFragment.JUMP_TYPE_BOKE) {
            Net.getUserApiIml().followList(MainActivity.userbean.getId(), 4, new NetSubscriber<AttentionXJBean>(new SubscriberListener<AttentionXJBean>(null) {
                @Override
                public void onNext(AttentionXJBean attentionXJBean) {
                    if (attentionXJBean.code == 200) {
                        list =attentionXJBean.getData();
                        notifyDataSetChanged();
                    }
                }
            }));
        }
    }

    public void setOnItemClick(View itemView, int position) {
        if (jumpType == AttentionXJFragment.JUMP_TYPE_XJ) {
            // Opens the video screen with the user id and the row's forum id.
            VedioActivity.startVedioActivity(context,MainActivity.userbean.getId(),""+list.get(position).getForum_id());
        } else if (jumpType == AttentionBokeFragment.JUMP_TYPE_BOKE) {
            // Opens the podcast detail with the row's podcast id and its owner's user_id.
            LookBokeDetailActivity.startAty(context,""+list.get(position).getPodcast_id(),list.get(position).getUser_id());
        }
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
