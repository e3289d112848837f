/*
 * Holds a list of comment messages and binds each one to a SystemMsgCommHolder. Each row shows the
 * commenter's round avatar, nickname, gender icon, time difference, comment text, the replied-to
 * comment, brand name and a question-type label. The list can be appended to, replaced, emptied or
 * shortened by one item, and each change notifies the RecyclerView so rows are rebound. Every item
 * is inflated from the same layout whatever the view type.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.SystemMessageCommentRequest;
import com.dalrania.lightinquiry.ui.holder.message.SystemMsgCommHolder;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEAD = 0;
    public static final int ITEM = 1;

    /**
     * Computed in the constructor as a quarter of the screen width less 40 dp; if 40 dp converts
     * to 120 px on a 1080 px wide screen, it is (1080 - 120) / 4 = 240.
     */
    int recyclerViewItemHeight = 0;

    List<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity> mSource = new ArrayList<>();

    private final Context mContext;

    public SystemMessageCommentAdapter(Context mContext) {
        this.mContext = mContext;
        recyclerViewItemHeight = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, 40)) / 4;
    }


    public void addDatas(List<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity> datas) {
        if (mSource == null) {
            mSource = datas;
        } else {
            mSource.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and leaves the current items in place. Otherwise the given list
     * object becomes the backing list, so later appends and removals change it.
     */
    public void reSetDatas(List<SystemMessageCommentRequest.Res.DataEntity.PageDataEntity> datas) {
        if (datas != null) {
            mSource = datas;
            notifyDataSetChanged();
        }

    }


    /**
     * The position must be a valid index before removal. After removing, a full refresh is used
     * when the position equals the new last index, and an animated removal otherwise; with 5
     * items, deleting position 3 leaves 4, and 4 - 1 == 3, so the whole list is rebound.
     */
    public void deleteItem(int position) {
        mSource.remove(position);
        if (mSource.size() - 1 == position) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void removeAll() {
        if (mSource.size() > 0) {
            mSource.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemMsgCommHolder(View.inflate(mContext, R.layout.item_system_msg_comment, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemMessageCommentRequest.Res.DataEntity.PageDataEntity model = mSource.get(position);
        SystemMsgCommHolder h = (SystemMsgCommHolder) holder;
        h.entity = model;
        h.position = position;

        Picasso.with(mContext)
                .load(model.headUrl)
                .placeholder(R.mipmap.ic_my_head_image)
                .error(R.mipmap.ic_my_head_image)
                .transform(new CircleTransformation())
                .into(h.mImage);
        //设置昵称
        h.tv_name.setText(model.nickname);
        //设置时间差
        h.tv_time.setText(model.timeDifference);
        //设置内容
        h.tv_content.setText(model.commentContent);
        //设置被回复的内容
        h.tv_result.setText(model.map.commentContent);

        // Only sex == 1 shows the male icon; every other value shows the female icon.
        if (model.sex == 1) {
            h.iv_gender.setImageResource(R.mipmap.male);
        } else {
            h.iv_gender.setImageResource(R.mipmap.femal);
        }

        h.tv_brand.setText(model.brandName);
        String type = "提问";
        // The label is reset to the default question state before the switch because a recycled
        // holder may still carry the selected or disabled state of a vote or topic item. Types
        // other than 2 and 3 keep this default text and state.
        h.type.setSelected(false);
        h.type.setEnabled(true);
        switch (model.questionType) {
            case 2:
                type = "投票";
                h.type.setSelected(true);
                h.type.setEnabled(true);
                break;
            case 3:
                type = "专题";
                h.type.setEnabled(false);
                h.type.setSelected(false);
                break;
        }

        //设置问题类型
        h.type.setText(type);
    }

    @Override
    public int getItemCount() {
        return mSource.size();
    }
}
