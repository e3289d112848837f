/*
 * RecyclerView adapter for the user's own questions, each bound into an AnswerMyQuestionHolder
 * built from item_my_result. The rows live in mSource: addSource appends, setSource swaps in
 * another list, and deleteItem and removeAll shrink it, each followed by a notify call so the
 * RecyclerView redraws. isRead holds a count of new answers, and the read methods zero it so the
 * unread badge hides on the next bind.
 */
package com.dalrania.lightinquiry.ui.frg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AnswerMyQuestion;
import com.dalrania.lightinquiry.ui.holder.menuleft.AnswerMyQuestionHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问adapter
 */
public class AnswerMyQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    private List<AnswerMyQuestion> mSource = new ArrayList<>();

    public AnswerMyQuestionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<AnswerMyQuestion> getmSource() {
        return mSource;
    }

    public void addSource(List<AnswerMyQuestion> source) {
        mSource.addAll(source);
        // The inserted range starts at the old size: with 5 items and 3 added, getItemCount is 8
        // and positions 5 to 7 are announced.
        notifyItemRangeInserted(getItemCount() - source.size(), source.size());
    }

    public void setReaded(int position) {
        // Zeroing isRead hides this row's unread-answer badge when it is rebound.
        mSource.get(position).isRead = 0;
        notifyItemChanged(position);
    }

    public void setAllReaded() {
        for (AnswerMyQuestion fm : mSource) {
            fm.isRead = 0;
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mSource.clear();
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        mSource.remove(position);
        if (position == mSource.size() - 1) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerMyQuestionHolder(View.inflate(mContext, R.layout.item_my_result, null), true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderHelper, int position) {
        AnswerMyQuestionHolder h = (AnswerMyQuestionHolder) holderHelper;
        final AnswerMyQuestion bean = mSource.get(position);

        h.set(bean);
        h.position = position;
        h.tv_num.setText(bean.msgCount + "个回答");

        // A nonzero reward shows the reward row and puts a run of &nbsp entities and a space
        // before the question before Html.fromHtml parses it, giving the text a leading indent.
        if (bean.awardScore != 0) {
            h.ll_awardScore.setVisibility(View.VISIBLE);
            h.awardScore.setText(bean.awardScore + "");
            h.time.setText(bean.createTime);
            h.appendContent.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp "+bean.questionContent));
        } else {
            h.ll_awardScore.setVisibility(View.GONE);
            h.time.setText(bean.createTime);
            h.appendContent.setText(Html.fromHtml(bean.questionContent));
        }
        // isRead is a count: 3 shows "[3条新回答]", while zero or below hides the badge.
        if (bean.isRead > 0) {
            h.tv_unread_num.setVisibility(View.VISIBLE);
            h.tv_unread_num.setText("[" + bean.isRead + "条新回答]");
        } else {
            h.tv_unread_num.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSource.size();
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list reach the adapter
     * without passing through these methods.
     */
    public void setSource(List<AnswerMyQuestion> messages) {
        mSource = null;
        mSource = messages;
        notifyDataSetChanged();
    }
}
