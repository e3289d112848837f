/*
 * Holds one row of the user's answered-question list and turns taps and long presses on the row
 * into bus events. Callers assign bean (through set) and position. onClick and onLongClick copy
 * both into an OnQuestionClick or OnQuestionLongClick posted on BusProvider's shared bus, leaving
 * the reaction to subscribers.
 */
package com.dalrania.lightinquiry.ui.holder.menuleft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AnswerMyQuestion;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class AnswerMyQuestionHolder extends BaseHolder {

    @InjectView(R.id.appendContent)
    public TextView appendContent;

    public AnswerMyQuestion bean;

    @InjectView(R.id.time)
    public TextView time;

    @InjectView(R.id.tv_num)
    public TextView tv_num;

    @InjectView(R.id.awardScore)
    public TextView awardScore;

    @InjectView(R.id.ll_awardScore)
    public LinearLayout ll_awardScore;

    @InjectView(R.id.tv_unread_num)
    public TextView tv_unread_num;

    /**
     * Starts at -1 and is never changed here, so events carry -1 until the caller assigns the row
     * index.
     */
    public int position = -1;

    public AnswerMyQuestionHolder(View view, boolean needParam) {
        super(view, needParam);

    }

    /**
     * Updates only bean; position must be assigned separately.
     */
    public void set(AnswerMyQuestion bean) {
        this.bean = bean;
    }

    @Override
    @OnClick(R.id.fl_main)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_main:

                BusProvider.getInstance().post(new OnQuestionClick(bean, position));

                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.fl_main)
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.fl_main:
                BusProvider.getInstance().post(new OnQuestionLongClick(bean, position));
                break;
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for it.
        return true;
    }

    /**
     * Event carrying the tapped row's data and index; OnQuestionLongClick below has the same shape
     * for long presses.
     */
    public static class OnQuestionClick {

        public AnswerMyQuestion bean;
        public int position;

        public OnQuestionClick(AnswerMyQuestion bean, int position) {
            this.bean = bean;
            this.position = position;
        }
    }

    public static class OnQuestionLongClick {

        public AnswerMyQuestion bean;
        public int position;

        public OnQuestionLongClick(AnswerMyQuestion bean, int position) {
            this.bean = bean;
            this.position = position;
        }
    }
}
