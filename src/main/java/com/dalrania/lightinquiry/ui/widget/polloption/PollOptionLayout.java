/*
 * Builds a vertical list of poll option rows from a PollQuestionBean. setOptions clears old rows,
 * or hides the layout when the bean or its options are null or empty. It then adds one 46dp
 * PollOptionView per option, with text, percent and colors set by whether the poll is finished and
 * which option the user chose. Percentages show once the user has voted or the poll has finished.
 * Otherwise each row is clickable, and a click submits a vote after login; a 200 response records
 * the choice on the bean and calls UpdateItem.update.
 */
package com.dalrania.lightinquiry.ui.widget.polloption;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.bean.main.PollOptionBean;
import com.dalrania.lightinquiry.bean.main.PollQuestionBean;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.pollqustion.VoteQuestionResponse;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.List;

import retrofit.RetrofitError;

public class PollOptionLayout extends LinearLayout {

    /**
     * Poll state, used to pick text and bar colors.
     */
    public final static int OPTION_TYPE_ONGONING = 0;
    public final static int OPTION_TYPE_FINISH = 1;

    /**
     * Whether the user has voted; together with the poll state, it decides whether percentages are
     * shown.
     */
    public final static int SELECTION_TYPE_NOT_SELECTED = 0;
    public final static int SELECTION_TYPE_SELECTED = 1;
    /**
     * Bar colors for an ongoing poll; only index 0 is read, so every unchosen row uses the first
     * entry.
     */
    private final static int[] notFinishPercentColor = new int[]{
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
            Color.parseColor("#E4F8FF"),
    };
    /**
     * Translucent gray bar colors for a finished poll; again only index 0 is read.
     */
    private static final int[] finishPercentColor = new int[]{
            Color.parseColor("#50b2b2b2"),
            Color.parseColor("#60b2b2b2"),
            Color.parseColor("#60b2b2b2"),
            Color.parseColor("#60b2b2b2"),
            Color.parseColor("#60b2b2b2"),
            Color.parseColor("#60b2b2b2"),
            Color.parseColor("#60b2b2b2"),
            Color.parseColor("#60b2b2b2"),
    };

    private final static int notFinishTextColor = Color.parseColor("#7190BF");
    private final static int finishTextColor = Color.parseColor("#545454");


    /**
     * Bar color for the row the user voted for, used instead of the palette color.
     */
    private final static int notFinishMySelectedColor = Color.parseColor("#E4F8FF");
    private final static int finishMySelectedColor = Color.parseColor("#E5E5E5");

    /**
     * Both fields are recomputed from the bean on each setOptions call, so their defaults matter
     * only before the first call.
     */
    private int selectionType = SELECTION_TYPE_NOT_SELECTED;
    private int optionType = OPTION_TYPE_ONGONING;


    public PollOptionLayout(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
    }

    public PollOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
    }

    public PollOptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
    }


    /**
     * The bean must outlive this call, since click callbacks later read its ids and write the
     * chosen index into it.
     */
    public void setOptions(final PollQuestionBean bean, final UpdateItem updateItem) {
        // A null bean removes any rows and hides the layout.
        if (bean == null) {
            if (getChildCount() > 0) {
                removeAllViews();
            }
            setVisibility(View.GONE);
            return;
        }
        List<PollOptionBean> options = bean.getPollOptions();
        // A missing or empty option list is treated the same as a null bean.
        if (options == null || options.size() == 0) {
            if (getChildCount() > 0) {
                removeAllViews();
            }
            setVisibility(View.GONE);
            return;
        }

        // Old rows are removed first, so repeated calls never stack duplicate rows.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        setVisibility(View.VISIBLE);
        setOptionType(bean.isFinish() ? OPTION_TYPE_FINISH : OPTION_TYPE_ONGONING);
        // Any index of 0 or more counts as voted; -1 means no vote yet.
        setSelectionType(bean.getMySelectedOption() > -1 ? SELECTION_TYPE_SELECTED : SELECTION_TYPE_NOT_SELECTED);
        // -1 is only a starting value; the switch below assigns a color for both option types.
        int textColor = -1;
        // 16dp converted to pixels before being passed to each row.
        int textSize = DensityUtils.dip2px(getContext(), 16);
        // Example: an ongoing poll with mySelectedOption -1 gives false, so rows are clickable and
        // hide percentages. A vote or a finished poll gives true.
        boolean isShowPercent = (selectionType == SELECTION_TYPE_SELECTED || optionType == OPTION_TYPE_FINISH);
        switch (optionType) {
            case OPTION_TYPE_ONGONING:
                textColor = notFinishTextColor;
                break;
            case OPTION_TYPE_FINISH:
                textColor = finishTextColor;
                break;
        }
        // One params object shared by every row: full width and 46dp tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 46));
        int index = 0;
        for (final PollOptionBean item : options) {
            PollOptionView view = new PollOptionView(getContext());
            view.setText(item.text);
            view.setTextColor(textColor);
            view.setTextSize(textSize);
            view.setPercent(item.percent);
            // index counts rows in list order, so mySelectedOption is a position in
            // getPollOptions; for example, 2 highlights the third row.
            if (bean.getMySelectedOption() == index) {
                view.setPercentColor(optionType == OPTION_TYPE_ONGONING ? notFinishMySelectedColor : finishMySelectedColor);
            } else {
                view.setPercentColor(optionType == OPTION_TYPE_ONGONING ? notFinishPercentColor[0] : finishPercentColor[0]);
            }

            view.setShowPercent(isShowPercent);
            // Copied to a final local so the callback captures this row's index, not the loop
            // counter.
            final int optionIndex = index;
            // Listeners are attached only while the user can still vote; rows that show
            // percentages are not clickable.
            if (!isShowPercent) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The vote request is built inside the After callback passed to
                        // doSomethingAfterLogin, along with the current activity's class.
                        BaseActivity.doSomethingAfterLogin(getContext(), null, new After() {
                            @Override
                            public void run() {
                                // Sends the option id, user id, option text and question id, with
                                // an empty string as the last argument.
                                ApiUtils.getObservableNoFilter(ApiUtils.createApi().voteUserVote(item.id, Integer.valueOf(bean.getUserId()), item.text, Integer.valueOf(bean.getQuestionID()), ""))
                                        .subscribe(new CommonApiUtils.SubscriberWrapper<VoteQuestionResponse>() {

                                            @Override
                                            public void onNexts(VoteQuestionResponse res) {
                                                // Only code 200 counts as success. The bean then
                                                // records this row as the user's choice, so a later
                                                // setOptions with this bean shows percentages.
                                                if (res != null && res.code == 200) {
                                                    bean.setMySelectedOption(optionIndex);
                                                    updateItem.update();
                                                } else {
                                                    // A null response shows a fixed error text; any
                                                    // other failure shows the server's message.
                                                    Toast.makeText(PollOptionLayout.this.getContext(), res == null ? "内部错误" : res.message, Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onRetrofitError(RetrofitError e) {

                                            }
                                        });
                            }
                        }, getContext().getClass());
                    }
                });
            }
            // Adds the row with the shared params, then advances index for the next option.
            this.addView(view, lp);
            index++;
        }
    }

    private void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    private void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    /**
     * Implemented by the layout's owner and called after a successful vote.
     */
    public static interface UpdateItem {
        public void update();
    }

}
