/*
 * Lists score records through the helper base RecyclerViewAdapter, which holds them in mDatas and
 * calls fillData for each row. Position 0 is a summary row with the consumed, obtained and
 * available totals. Every later position is a flow entry, with a month header whenever its month
 * differs from the previous record's. Gain entries show "+" and spend entries show "-", each in
 * its own text color.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ScoreRecord;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

import java.util.List;

public class ScoreRecordAdapter extends RecyclerViewAdapter<ScoreRecord> {

    /**
     * Uses List.contains, so matching follows ScoreRecord's equals.
     */
    public boolean contain(ScoreRecord mScoreRecord) {

        return mDatas.contains(mScoreRecord);
    }

    /**
     * Appends into whatever list mDatas currently is, which after setSource is the caller's own
     * list.
     */
    public void addSource(List<ScoreRecord> mSource) {
        this.mDatas.addAll(mSource);
        notifyDataSetChanged();
    }

    /**
     * Takes the caller's list as mDatas without copying it.
     */
    public void setSource(List<ScoreRecord> messages) {
        this.mDatas = null;
        this.mDatas = messages;
        notifyDataSetChanged();
    }

    public ScoreRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_score_record);
    }


    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, ScoreRecord model) {
        // Both the summary and normal layouts are set explicitly in each branch, because a
        // recycled view may come from the other kind of row.
        if (position == 0) {
            viewHolderHelper.setVisibility(R.id.ll_nomal, View.GONE);
            viewHolderHelper.setVisibility(R.id.ll_first, View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_consume_score, "" + model.consumpTotalScore);
            viewHolderHelper.setText(R.id.tv_obtain_score, "" + model.getTotalScore);
            viewHolderHelper.setText(R.id.tv_current_score, "" + model.availableScore);
        } else {
            viewHolderHelper.setVisibility(R.id.ll_nomal, View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.ll_first, View.GONE);
            //默认处理为隐藏
            if (position != 1 && !needShow(position)) {
                viewHolderHelper.setVisibility(R.id.item_char_layout, View.GONE);
            }
            //如果是当月第一个
            else {
                viewHolderHelper.setVisibility(R.id.item_char_layout, View.VISIBLE);
                viewHolderHelper.setText(R.id.item_char, model.june + "月");
                viewHolderHelper.setText(R.id.item_consumer, "" + model.consumeScore);
                viewHolderHelper.setText(R.id.item_obtain, "" + model.obtainScore);
            }
            viewHolderHelper.setText(R.id.item_name, model.scoreFlowSource);
            viewHolderHelper.setText(R.id.item_time, model.createTime);
            // scoreFlowType 1 marks gained points and -1 marks spent points. The sign and color
            // are chosen per row.
            if (model.scoreFlowType == 1)//获取积分
            {
                viewHolderHelper.setText(R.id.item_content, "+" + model.score);
                viewHolderHelper.getTextView(R.id.item_content).setTextColor(Color.parseColor("#00b779"));
            } else if (model.scoreFlowType == -1)//消费积分
            {
                viewHolderHelper.setText(R.id.item_content, "-" + model.score);
                viewHolderHelper.getTextView(R.id.item_content).setTextColor(Color.parseColor("#FF8903"));
            }
        }
    }

    /**
     * 判断是否和上一个item的月份不同
     * @param postion 当前item的位置
     */
    private boolean needShow(int postion) {
        // Compares the june value of this record with that of the record before it. Any exception,
        // such as a null june on the current record, is printed and treated as no header.
        boolean show = false;
        try {
            show = !mDatas.get(postion).june.equals(mDatas.get(postion - 1).june);
        } catch (Exception e) {
            e.printStackTrace();
            show = false;
        }
        return show;
    }


}
