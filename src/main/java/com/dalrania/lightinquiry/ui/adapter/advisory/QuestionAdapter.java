/*
 * Feeds a RecyclerView whose row 0 is a header holding a horizontal list of topic heads. Every
 * later row shows one question. Row positions are offset by one against the questions list:
 * getItemCount adds the header and onBindViewHolder subtracts it. setDataSource replaces both
 * lists together and redraws.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.AdvisoryQuestion;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryQuestionHead;
import com.dalrania.lightinquiry.ui.holder.advisory.QuestionHeadHolder;
import com.dalrania.lightinquiry.ui.holder.advisory.QuestionHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 专题/常见问题列表：第0行是头部（横向的专题列表），其后每行一个问题
 */
public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private ArrayList<AdvisoryQuestion> mQuestions = new ArrayList<>();
    private ArrayList<AdvisoryQuestionHead> mHeads = new ArrayList<>();

    public QuestionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Both lists are kept by reference. Passing null questions leaves only the header row.
     */
    public void setDataSource(ArrayList<AdvisoryQuestion> questions, ArrayList<AdvisoryQuestionHead> heads) {
        mQuestions = questions;
        mHeads = heads;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new QuestionHeadHolder(View.inflate(mContext, R.layout.item_advisory_question_head, null));
        }
        return new QuestionHolder(View.inflate(mContext, R.layout.item_advisory_question, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionHeadHolder) {
            QuestionHeadHolder head = (QuestionHeadHolder) holder;
            // A new horizontal layout manager and a new QuestionHeadAdapter are built on every
            // bind of the header row, so the inner list always shows the current mHeads.
            head.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            head.recycleView.setAdapter(new QuestionHeadAdapter(mContext, mHeads));
            return;
        }
        QuestionHolder item = (QuestionHolder) holder;
        // Row 0 is the header, so for example row 3 shows mQuestions.get(2).
        AdvisoryQuestion bean = mQuestions.get(position - 1);
        item.setBean(bean);
        item.mTontent.setText(bean.content);
        item.mTime.setText(bean.time);
        Picasso.with(mContext).load(bean.imgurl).into(item.mImgurl);
    }

    @Override
    public int getItemCount() {
        // The header row is always counted. With an empty or null questions list the count is 1
        // and only the header shows.
        return 1 + (mQuestions == null ? 0 : mQuestions.size());
    }
}
