/*
 * Shows a user–expert chat thread in a single row layout, switching each row between the user
 * bubble and the expert bubble. The message list is held here. setAdvisoryChats swaps in the
 * caller's list, addAdvisoryChats appends and announces only the new range, and clearData swaps in
 * an empty list. Each of them calls the matching notify method so the RecyclerView stays in step
 * with the list.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryChat;
import com.dalrania.lightinquiry.ui.holder.advisory.ChatListHolder;

import java.util.ArrayList;

public class ExpertChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<AdvisoryChat> advisoryChats = new ArrayList<>();
    Context mContext;

    public String previousTime = "-1";

    public ExpertChatListAdapter(Context context) {
        this.mContext = context;
    }


    public void clearData(){
        advisoryChats = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later appends through addAdvisoryChats change that
     * same list.
     */
    public void setAdvisoryChats(ArrayList<AdvisoryChat> advisoryChats) {
        this.advisoryChats = advisoryChats;
        notifyDataSetChanged();
    }

    /**
     * With 10 chats held and 5 added, the size becomes 15 and the inserted range starts at 15 - 5
     * = 10 with a count of 5.
     */
    public void addAdvisoryChats(ArrayList<AdvisoryChat> advisoryChats){
        this.advisoryChats.addAll(advisoryChats);
        // new items start right after the previous end of the list
        notifyItemRangeInserted(this.advisoryChats.size() - advisoryChats.size(),advisoryChats.size());
    }

    public ArrayList<AdvisoryChat> getAdvisoryChats() {
        return advisoryChats;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext,R.layout.item_expert_chat_text,null);
        // Inflating with a null parent gives the root no layout params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set here by hand.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ChatListHolder(view);
    }

    @Override
    public int getItemViewType(int position) {

        // Every row keeps the default type, so onCreateViewHolder always builds a ChatListHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AdvisoryChat item = advisoryChats.get(position);

        if(holder instanceof ChatListHolder){

            ChatListHolder h = (ChatListHolder)holder;

            // Both bubbles get the same text below, and exactly one is shown, so a recycled holder
            // flips cleanly between a user row and an expert row.
            h.mContainMy.setVisibility(item.isUserMessage ? View.VISIBLE : View.GONE);
            h.mContainExpert.setVisibility(item.isUserMessage ?   View.GONE : View.VISIBLE );

            h.mTextMy.setText(item.content);
            h.mTextExpert.setText(item.content);
            h.mTime.setText(item.time);
        }
    }

    @Override
    public int getItemCount() {
        return advisoryChats.size();
    }

}
