/*
 * Binds expert answer records into item_expert_answer rows, filling the question, the answer with
 * a 答： prefix and the answer time. A mode fixed at construction decides the time colour and
 * whether the adopted badge can appear.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ExpertAnswer;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;

public class ExpertAnswerAdapter extends RecyclerViewAdapter<ExpertAnswer> {

    /**
     * Display mode supplied by the caller; only 0 and 2 change anything during binding.
     */
    int type = 0;

    public ExpertAnswerAdapter(Context context,int type) {
        super(context, R.layout.item_expert_answer);
        this.type = type;
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, ExpertAnswer model) {
        //标题
        ((TextView) holderHelper.getView(R.id.tv_title)).setText(model.questionContent);
        //内容
        ((TextView) holderHelper.getView(R.id.tv_content)).setText("答：" + model.answerContent);
        //时间
        ((TextView) holderHelper.getView(R.id.tv_time)).setText(model.answerTime);
        // Mode 2 tints the time with the O1 colour; other modes keep the layout's own colour.
        if(type == 2){
            ((TextView) holderHelper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.O1));
        }

        // type = 0 全部的分类的时候 questionStatus = 1 （已采纳）则显示
        View v = holderHelper.getView(R.id.iv_adopt);
        // The badge is set to GONE in every other case because holders are recycled and would
        // otherwise keep a VISIBLE badge from an earlier item.
        if(type == 0 && model.questionStatus == 1){
            v.setVisibility(View.VISIBLE);
        }else{
            v.setVisibility(View.GONE);
        }
    }
}
