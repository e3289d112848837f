/*
 * Binds a list of HomeMessage items into MessageHolder rows for a RecyclerView, and picks each
 * row's icon from its position. The list comes in through setDataSource. The adapter also keeps a
 * SparseArray of holders keyed by adapter position, so the slide-and-fade animation built with the
 * androidplayer library runs at most once for each position.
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

@Deprecated
public  class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<HomeMessage> mList = new ArrayList<>();
    SparseArray<RecyclerView.ViewHolder> animMap = new SparseArray<>();
    Context mContex;
    public MessageListAdapter(Context context){
        this.mContex=context;
    }

    /**
     * Keeps the caller's list itself as the backing list, not a copy, and then asks every row to
     * redraw.
     */
    public void setDataSource(ArrayList<HomeMessage> source){
        this.mList = source;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MessageHolder(View.inflate(mContex, R.layout.item_home_message,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMessage item = mList.get(position);
        MessageHolder h = (MessageHolder) holder;
        h.setHomeMessage(item);
        // The icon name cycles through four mipmap resources by position. Position 0 gives suffix
        // 1, and position 5 gives 5 % 4 + 1 = 2. getIdentifier resolves that name at runtime
        // within the app's own package.
        h.mImage.setBackgroundResource(mContex.getResources().getIdentifier("ic_home_message"+((position%4)+1),"mipmap",mContex.getPackageName()));
        h.mContent.setText(item.mContent);
        h.mTime.setText(item.mTime);
        h.mTitle.setText(item.mTitle);
    }

    private void animHolder(MessageHolder h){
        // A position already recorded in animMap is skipped, so a row that scrolls back into view
        // is not animated again.
        if(animMap.get(h.getAdapterPosition())==null){
            // The delay grows by 100 ms per position and is capped at 1000. Position 3 waits 300
            // ms, while position 12 would wait 1200 but is held at 1000.
            int delay=h.getAdapterPosition() * 100 > 1000 ? 1000: h.getAdapterPosition() * 100;
             // Moves the row by half the screen width and fades it to alpha 0 over 300 ms, after
             // the computed delay.
             PropertyAction holderAction = PropertyAction.newPropertyAction(h.itemView)
                    .translationX(DensityUtils.getScreenW(mContex)/2).duration(300).delay(delay)
                     .alpha(0).build();
            Player.init()
                    .animate(holderAction)
                    .play();
            animMap.put(h.getAdapterPosition(),h);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
