/*
 * Shows one user's podcast page as a RecyclerView list. Position 0 is a header built from a
 * BokeDetailBean, and every later position shows one entry of datas, shifted by one. setHeadData,
 * setData and addData replace or extend that state and refresh the whole list. The header binds a
 * follow toggle, the title, the follower count and the icon. It also has a touch handler that
 * stretches a grayscale background while the finger drags down and snaps it back on release. Each
 * row's menu opens a full-screen popup that deletes or ends the entry over the network and drops
 * it from datas when the reply code is 200.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.dalrania.lightinquiry.frame.net.bean.BokeDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.widget.UserBokeItemView;
import com.dalrania.lightinquiry.frame.view.TextViewExpandableAnimation;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class UserBokeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_HEADER = 5;
    private final int TYPE_NORMAL = 6;
    /**
     * Natural height of the header background, captured once after layout and used as the base for
     * stretching and restoring it.
     */
    private int userBgHeight;
    /**
     * Natural height of the header's touch area, captured together with y.
     */
    private int touchLinearHeight;
    /**
     * Resting Y of the avatar, restored when the finger lifts.
     */
    private float y;
    /**
     * Coordinates of the current gesture: the down point and the latest move point.
     */
    float x1 = 0f, x2 = 0f, y1 = 0f, y2 = 0f;
    private List<HomeBokeListBean.DataBeanX.DataBean> datas;
    private BokeDetailBean headData;
    private View rootView;
    private Context context;
    /**
     * Current follow state; it picks the button label and is flipped after a successful follow or
     * unfollow reply.
     */
    private boolean isAttantion;
    /**
     * Only the four-argument constructor sets this to true, so adapters built with the
     * two-argument constructor hide the follow button.
     */
    private boolean isShow;
    /**
     * Target of the follow and unfollow calls; when it is null or empty, tapping the button sends
     * nothing.
     */
    private String id;

    /**
     * Leaves isAttantion and isShow false and id null, so the header's follow button stays hidden.
     */
    public UserBokeAdapter(Context context, View rootview) {
        this.rootView = rootview;
        this.context = context;
        datas = new ArrayList<>();
    }

    public UserBokeAdapter(Context context, View rootview, boolean isAttantion, String id) {
        this.rootView = rootview;
        this.context = context;
        this.isAttantion = isAttantion;
        this.isShow = true;
        this.id = id;
        datas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only ever returns these two types, so the holder is always set.
        if (viewType == TYPE_HEADER) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.a_boke_user_header, parent, false);
            holder = new VedioHeaderViewHolder(inflate);
        } else if (viewType == TYPE_NORMAL) {
            UserBokeItemView itemView = new UserBokeItemView(context);
            holder = new UserBokeItemViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, so getItemCount adds one and rows read datas at
        // position - 1; position 3 shows datas.get(2).
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            initHeaderLayout(holder, position, headData);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            ((UserBokeItemView) holder.itemView).bindData(datas.get(position - 1));
            ((UserBokeItemView) holder.itemView).item_behavior.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is the one the popup later uses to index
                    // datas.
                    openPopupWindow(position);
                }
            });
            ((UserBokeItemView) holder.itemView).item_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry's numeric id as a string together with its owner's user id.
                    LookBokeDetailActivity.startAty(context, datas.get(position - 1).getId() + "", datas.get(position - 1).getUser_id());
                }
            });
        }

    }

    /**
     * Builds a full-screen popup whose single action button depends on the entry's getIs_ing
     * value; its backdrop and cancel button only close it.
     */
    private void openPopupWindow(final int position) {
        final PopupWindow window = new PopupWindow(View.inflate(context, R.layout.a_boke_delete_pop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = window.getContentView();
        final TextView delete = (TextView) contentView.findViewById(R.id.delete);
        // Values 0 and 2 share the delete handler and keep the layout's own label; 1 relabels the
        // button and ends the entry instead; any other value leaves the button without a listener.
        switch (datas.get(position-1).getIs_ing()){
            case 0://去删除
            case 2:
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        Net.getBokeApiIml().podcast_delete(datas.get(position - 1).getId()+"", new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                // Only a 200 reply removes the row and shows the server's info
                                // text; any other code leaves the list as it was and shows
                                // nothing.
                                if(netBean.code == 200){
                                    datas.remove(position - 1);
                                    notifyDataSetChanged();
                                    Toast.makeText(context,netBean.info+"",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
                    }
                });
                break;
            case 1://结束直播间
                delete.setText("结束直播间");
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the request starts, the same way the delete path does.
                        window.dismiss();
                        Net.getBokeApiIml().podcast_end(datas.get(position - 1).getId()+"", new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                if(netBean.code == 200){
                                    // Same handling as the delete reply: on 200 the row is dropped
                                    // and the whole list is redrawn.
                                    datas.remove(position - 1);
                                    notifyDataSetChanged();
                                    Toast.makeText(context,netBean.info+"",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
                    }
                });
                break;
        }
        contentView.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {//bg
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(rootView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs on every bind of position 0. It sets the follow button first, then fills the content
     * and gesture handling only when headData and its data are both non-null.
     */
    private void initHeaderLayout(final RecyclerView.ViewHolder holder, int position, BokeDetailBean headData) {
        final TextView addAttention = (TextView) holder.itemView.findViewById(R.id.add_attention);
        TextViewExpandableAnimation expand = (TextViewExpandableAnimation) holder.itemView.findViewById(R.id.expand_view);
        if(isShow){
            addAttention.setVisibility(View.VISIBLE);
        }else {
            addAttention.setVisibility(View.GONE);
        }
        // A followed state shows the followed label in dark text and unselected; otherwise the
        // button is selected with the follow label in white.
        if(isAttantion){
            addAttention.setSelected(false);
            addAttention.setText("已关注");
            addAttention.setTextColor(context.getResources().getColor(R.color.attan_black));
        }else {
            addAttention.setSelected(true);
            addAttention.setText("+关注");
            addAttention.setTextColor(context.getResources().getColor(R.color.white));
        }
        addAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends follow or unfollow for id on behalf of MainActivity.userbean. On a 200
                // reply only isAttantion and the label change; the selected state and colour are
                // set only in the branch above.
                if(!isAttantion){
                    if (!TextUtils.isEmpty(id)) {
                        Net.getAudioApiIml().getFollow(MainActivity.userbean.getId(), "3", id, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                if (netBean.code == 200) {
                                    isAttantion = true;
                                    addAttention.setText("已关注");
                                }
                            }
                        }));
                    }
                }else {
                    if (!TextUtils.isEmpty(id)) {
                        Net.getAudioApiIml().unFollow(MainActivity.userbean.getId(), "3", id, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                            @Override
                            public void onNext(NetBean netBean) {
                                if (netBean.code == 200) {
                                    isAttantion = false;
                                    addAttention.setText("+关注");
                                }
                            }
                        }));
                    }
                }
            }
        });
        if (headData != null && headData.getData() != null) {
            // A null text is shown as an empty string.
            expand.setText(headData.getData().getText() == null ? "" : headData.getData().getText());

            final ImageView userBg = (ImageView) holder.itemView.findViewById(R.id.user_bg);
            final ImageView userImage = (ImageView) holder.itemView.findViewById(R.id.head_img);
            TextView userName = (TextView) holder.itemView.findViewById(R.id.nick_name);
            TextView sign = (TextView) holder.itemView.findViewById(R.id.sign);
            userName.setText(headData.getData().getTitle());
            sign.setText(headData.getData().getFollow_count() + "人关注");
            // Both images come from the same icon URL. The background is sized to the screen width
            // by 100dp, and the avatar is circle-cropped at 78dp square. With no icon, neither
            // load is started.
            if (!TextUtils.isEmpty(headData.getData().getIcon())) {
                Glide.with(context).load(headData.getData().getIcon()).override(DensityUtils.getScreenW(context), DensityUtils.dip2px(context, 100)).into(userBg);
                Glide.with(context).load(headData.getData().getIcon()).transform(new GlideCircleTransform(context)).override(DensityUtils.dip2px(context, 78), DensityUtils.dip2px(context, 78)).into(userImage);
            }

            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 draws the background in grayscale.
            matrix.setSaturation(0);
            userBg.setColorFilter(new ColorMatrixColorFilter(matrix));
            // Measured height is known only after layout, so a one-shot listener reads it and then
            // removes itself.
            userBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    userBgHeight = userBg.getMeasuredHeight();
                    userBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            final View headLayout = holder.itemView.findViewById(R.id.touch_linear);
            // The avatar's resting Y and the touch area's height are likewise read once after
            // layout, ready for the stretch and restore steps below.
            headLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    y = userImage.getY();
                    touchLinearHeight = headLayout.getMeasuredHeight();
                    headLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            headLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = event.getX();
                        y1 = event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        x2 = event.getX();
                        y2 = event.getY();
                        // Stretching starts only when the finger is more than 50 px below its down
                        // point and the background's top is at or above the status bar height.
                        if ((y2 - y1) > 50 && userBg.getY() <= getStatusBarHeight()){
                            // Scale is the drag distance over the touch area's height, capped at
                            // 1. For example, a 150 px drag over a 300 px area gives 0.5. A 200 px
                            // background then grows to 300 px, the touch area grows by 100 px, and
                            // the avatar moves down 100 px.
                            float scale = (y2 - y1) / touchLinearHeight;
                            if(scale >1) scale = 1;
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userBg.getLayoutParams();
                            layoutParams.height = (int) (userBgHeight * (1 + scale));
                            userBg.setLayoutParams(layoutParams);

                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) headLayout.getLayoutParams();
                            layoutParams1.height = (int) (touchLinearHeight + userBgHeight * scale);
                            headLayout.setLayoutParams(layoutParams1);
                            userImage.setY(y + userBgHeight * scale);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // On release, the background height, the touch area height and the avatar
                        // Y all go back to the values captured after layout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userBg.getLayoutParams();
                        layoutParams.height = userBgHeight;
                        userBg.setLayoutParams(layoutParams);

                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) headLayout.getLayoutParams();
                        layoutParams1.height = touchLinearHeight;
                        headLayout.setLayoutParams(layoutParams1);
                        userImage.setY(y);
                    }
                    // Consuming every event keeps the gesture with this view, so the later MOVE
                    // and UP events arrive here.
                    return true;
                }
            });
        }
    }

    /**
     * 获得状态栏的高度
     */
    public int getStatusBarHeight() {

        // Looks up the platform's status bar dimension by name and returns 0 when that resource is
        // not found.
        int statusHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty datas still shows the header alone.
        return datas.size() + 1;
    }

    public void setHeadData(BokeDetailBean bokeDetailBean) {
        headData = bokeDetailBean;
        notifyDataSetChanged();
    }

    public void setData(List<HomeBokeListBean.DataBeanX.DataBean> data) {
        // Adopts the caller's list object itself; later addData calls and row removals change that
        // same list.
        this.datas = data;
        notifyDataSetChanged();
    }

    public void addData(List<HomeBokeListBean.DataBeanX.DataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The follow button is looked up here, but initHeaderLayout finds it again through itemView.
     */
    class VedioHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvAttation;

        public VedioHeaderViewHolder(View itemView) {
            super(itemView);
            mTvAttation = (TextView) itemView.findViewById(R.id.add_attention);
        }
    }

    class UserBokeItemViewHolder extends RecyclerView.ViewHolder {

        public UserBokeItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
