/*
 * A RecyclerView adapter for home message rows. setDataSource replaces the list and redraws every
 * row. Each bound row shows a title, content and time, and its icon cycles through four mipmap
 * resources by position. animHolder slides a row's view and fades it out, recording its position
 * in animMap so each position runs the animation at most once.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.HomeMessage;
import com.dalrania.lightinquiry.ui.holder.home.MessageHolder;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<HomeMessage> mList;
    /**
     * Maps adapter positions to holders already animated by animHolder.
     */
    SparseArray<RecyclerView.ViewHolder> animMap;
    Context mContex;

    public MessageAdapter(Context mcontext) {

        mList = new ArrayList<HomeMessage>();
        animMap = new SparseArray<>();
        mContex = mcontext;
    }

    public void setDataSource(ArrayList<HomeMessage> lists) {
        mList = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(View.inflate(mContex, R.layout.item_home_message, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HomeMessage item = mList.get(position);
        MessageHolder h = (MessageHolder) holder;
        h.setHomeMessage(item);

        // position % 4 + 1 gives 1 to 4, so position 5 uses ic_home_message2. getIdentifier
        // returns 0 when no drawable has that name.
        int drawableId = mContex.getResources().getIdentifier("ic_home_message" + (position % 4 + 1), "mipmap", mContex.getPackageName());
        h.mImage.setBackgroundResource(drawableId);
        h.mContent.setText(item.mContent);
        h.mTime.setText(item.mTime);
        h.mTitle.setText(item.mTitle);
    }

    private void animHolder(MessageHolder h) {
        if (animMap.get(h.getAdapterPosition()) == null) {
            // The delay grows 100 ms per position and is capped at 1000 ms; position 3 waits 300
            // ms, and position 12 waits 1000 ms.
            int delay = (h.getAdapterPosition() * 100) <= 1000 ? (h.getAdapterPosition() * 100) : 1000;
            // Moves the row half the screen width along x and fades it to alpha 0 over 300 ms.
            PropertyAction holderAction = PropertyAction.newPropertyAction(h.itemView).translationX(DensityUtils.getScreenW(mContex) / 2)
                    .duration(300)
                    .delay(delay)
                    .alpha(0)
                    .build();
            Player.init().animate(holderAction).play();
            // Recording the position here makes later calls for the same position skip the
            // animation.
            animMap.put(h.getAdapterPosition(), h);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
