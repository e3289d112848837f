/*
 * Holds the views of the free-ask detail head, bound by the ids in the @InjectView annotations.
 * The fields are public because the injector assigns them directly.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.widget.polloption.PollOptionLayout;

public class FreeAsk_Detail_Head extends BaseHolder {
    @InjectView(R.id.awardScore)
    public TextView          awardScore;
    @InjectView(R.id.imgContainRv)
    public RecyclerView      imgContainRv;
    @InjectView(R.id.tag)
    public TextView          tag;
    @InjectView(R.id.carName)
    public TextView          carName;
    @InjectView(R.id.time)
    public TextView          time;
    @InjectView(R.id.appendAskBtn)
    public LinearLayout      appendAskBtn;
    @InjectView(R.id.appendAskContain)
    public FrameLayout       appendAskContain;
    @InjectView(R.id.updateAskBtn)
    public LinearLayout      updateAskBtn;
    @InjectView(R.id.appendContent)
    public TextView          appendContent;
    /**
     * Declared as a TextView, so the virLine view must be one.
     */
    @InjectView(R.id.virLine)
    public TextView          virLine;
    @InjectView(R.id.updateAskContain)
    public LinearLayout      updateAskContain;
    @InjectView(R.id.title)
    public TextView          title;
    @InjectView(R.id.moneyIcon)
    public ImageView         moneyIcon;
    /**
     * Uses the custom PollOptionLayout type, so the item_poll_options_layout view must be an
     * instance of that widget.
     */
    @InjectView(R.id.item_poll_options_layout)
    public PollOptionLayout  pollOptions;
    @InjectView(R.id.askType)
    public ImageView         askType;
    @InjectView(R.id.head_car_name_ll)
    public LinearLayout      head_car_name_ll;
    @InjectView(R.id.vote_line_ll)
    public LinearLayout      vote_line_ll;
    @InjectView(R.id.vote_count_line)
    public TextView          vote_count_line;




    /**
     * Passes the view and true to BaseHolder unchanged.
     */
    public FreeAsk_Detail_Head(View itemView) {
        super(itemView, true);
    }


}
