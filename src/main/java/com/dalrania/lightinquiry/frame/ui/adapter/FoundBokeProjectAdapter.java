/*
 * Shows a project page as one header row followed by item rows, with the row count fixed at 5.
 * getItemViewType marks position 0 as the header and every other position as a normal row.
 * onCreateViewHolder uses that type to inflate the header layout or build a UserBokeItemView. Only
 * the header is bound, and it puts a string resource into two ExpandTextViews. Normal rows are
 * shown exactly as they were built.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.widget.UserBokeItemView;
import com.dalrania.lightinquiry.frame.view.ExpandTextView;

public class FoundBokeProjectAdapter extends RecyclerView.Adapter {

    private Context context;

    public FoundBokeProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * These are view-type ids returned by getItemViewType and checked in onCreateViewHolder; they
     * must match each other.
     */
    int HEAD_TYPE = 2;
    int NORMAL_TYPE = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD_TYPE) {
            View headView = LayoutInflater.from(context).inflate(
                    R.layout.a_found_new_project_head, parent, false);
            holder = new HeadViewHolder(headView);
        } else if (viewType == NORMAL_TYPE) {
            UserBokeItemView view = new UserBokeItemView(context);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD_TYPE : NORMAL_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Normal rows are left unbound, since UserBokeItemView is shown as it was constructed.
        if (getItemViewType(position) == HEAD_TYPE) {
            initHeadrView(holder, position);
        }
    }

    //头部
    private void initHeadrView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a HeadViewHolder for HEAD_TYPE, and
        // only that type reaches this method.
        HeadViewHolder holder1 = (HeadViewHolder) holder;
        holder1.bokeDec.textView.setText(context.getString(R.string.test));
        holder1.bokeUserDec.textView.setText(context.getString(R.string.test));
    }


    @Override
    public int getItemCount() {
        // The fixed 5 is one header plus four item rows.
        return 5;
    }


    class HeadViewHolder extends RecyclerView.ViewHolder {
        public ExpandTextView bokeDec;
        public ExpandTextView bokeUserDec;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Both description views are found once here, and the header bind sets text through
            // each view's inner textView.
            bokeDec = (ExpandTextView) itemView.findViewById(R.id.boke_dec);
            bokeUserDec = (ExpandTextView) itemView.findViewById(R.id.boke_user_dec);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
