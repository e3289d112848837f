/*
 * Drives a RecyclerView that shows a question thread: a head row with the question, answer rows, a
 * tab row, an empty-state row, a raise-reward row and a list of related questions. setDatas keeps
 * the full bean list, and setTabType derives a filtered list from it for the current tab. Every
 * binding, view-type lookup and position handed out comes from that filtered list.
 * onCreateViewHolder picks the holder from each bean's currentType, and onBindViewHolder fills it
 * and forwards clicks to the ICallBack set by the host. Likes are toggled locally through
 * animItem, which updates the bean, bounces the heart and then rebinds the row.
 */
package com.dalrania.lightinquiry.ui.adapter.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.bean.normalBean.AskDetailBean;
import com.dalrania.lightinquiry.bean.normalBean.MoreQuestionList;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_Body;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_Head;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_Increase_price;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_Last_item;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_None;
import com.dalrania.lightinquiry.ui.holder.message.FreeAsk_Detail_Tab;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.AdapterViewAdapter;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private final static AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Overshoot with tension 4 makes the heart grow past full size before it settles; both scale
     * animators in animateHeartButton use it.
     */
    private final static OvershootInterpolator OVERSHOOT_INTERPOLATOR   = new OvershootInterpolator(4);
    /**
     * Full, unfiltered bean list as given to setDatas; setTabType always filters from this list.
     */
    List<AskDetailBean> askDetailBeans     = new ArrayList<>();
    /**
     * Beans for the current tab, in their original order. getItemCount, getItemViewType,
     * onBindViewHolder and getDatas all index this list, so positions reported to callbacks refer
     * to it.
     */
    List<AskDetailBean> askDetailBeansShowed = new ArrayList<>();
    Context mContext;
    private ICallBack iCallBack;
    private int       clickLikePosition    = -1;
    /**
     * Height in pixels of one image-grid row, converted from 63dp at construction;
     * adjustRecyclerViewHeight multiplies it by the row count.
     */
    int recyclerViewItemHeight;
    /**
     * Set when a tab holder is created and never cleared in this class; while it is true, answer
     * rows hide their count header.
     */
    private boolean   hasTab               = false;
    /**
     * Current tab filter. It is also passed to callbacks, except for vote questions, which send
     * CONTENT_TYPE_VOTE instead.
     */
    private int tabType;
    /**
     * Handed unchanged to each tab holder when it is created.
     */
    private IEnable   iEnable;
    private boolean   animHeartItem;

    public int getTabType() {
        return tabType;
    }

    /**
     * Rebuilds the shown list as a new list of the beans whose contentType is CONTENT_TYPE_ALL or
     * equals type, keeping their order; beans of any other content type drop out. Example: with
     * beans typed ALL, EXPERT and USER, setTabType(USER) shows the ALL and USER beans. It does not
     * notify the adapter, so the caller must refresh the view afterwards.
     */
    public void setTabType(int type) {
        this.tabType = type;
        askDetailBeansShowed = null;
        askDetailBeansShowed = new ArrayList<>();
        for (AskDetailBean askDetailBean : askDetailBeans) {
            if (askDetailBean.contentType == AskDetailBean.CONTENT_TYPE_ALL || askDetailBean.contentType == tabType)
                askDetailBeansShowed.add(askDetailBean);
        }
    }

    /**
     * Keeps the context for inflating, image loading and launching screens, and converts the
     * image-row height once.
     */
    public AskDetailAdapter(Context context) {
        this.mContext = context;
        this.recyclerViewItemHeight = DensityUtils.dip2px(mContext, 63);
    }


    public List<AskDetailBean> getDatas() {
        return askDetailBeansShowed;
    }

    /**
     * The given list becomes the source list. The shown list points at it only briefly, because
     * setTabType at once replaces it with a filtered copy for the expert tab. Each call therefore
     * resets the tab to CONTENT_TYPE_EXPERT before the full refresh.
     */
    public void setDatas(List<AskDetailBean> list) {
        askDetailBeans = list;
        askDetailBeansShowed = list;
        setTabType(AskDetailBean.CONTENT_TYPE_EXPERT);
        notifyDataSetChanged();
    }

    /**
     * Maps each view type to its holder and layout; a type that matches none of the six constants
     * returns null. Creating a tab holder also sets hasTab, which changes how answer rows bind
     * from then on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == AskDetailBean.HEAD) {
            holder = new FreeAsk_Detail_Head(View.inflate(parent.getContext(), R.layout.item_freeask_detail_head, null));
        } else if (viewType == AskDetailBean.BODY) {
            holder = new FreeAsk_Detail_Body(View.inflate(parent.getContext(), R.layout.item_freeask_detail_body, null));
        } else if (viewType == AskDetailBean.INCREASE_PRICE) {
            holder = new FreeAsk_Detail_Increase_price(View.inflate(parent.getContext(), R.layout.item_increase_price, null));
        } else if (viewType == AskDetailBean.NONE) {
            holder = new FreeAsk_Detail_None(View.inflate(parent.getContext(), R.layout.item_freeask_er, null));
        } else if (viewType == AskDetailBean.MORE_LIST) {
            holder = new FreeAsk_Detail_Last_item(View.inflate(parent.getContext(), R.layout.item_freeask_last, null));
        } else if (viewType == AskDetailBean.TAB_TYPE) {
            hasTab = true;
            holder = new FreeAsk_Detail_Tab(iEnable, View.inflate(parent.getContext(), R.layout.item_tab, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder bHolder, final int position) {

        // The bean and its type both come from the shown list, so position must be valid for the
        // current tab's list.
        final AskDetailBean askDetailBean = askDetailBeansShowed.get(position);
        int beanType = getItemViewType(position);

        if(beanType == AskDetailBean.MORE_LIST){
            final FreeAsk_Detail_Last_item h = (FreeAsk_Detail_Last_item) bHolder;
            // A new inner adapter is built on every bind of this row, and its items are set from
            // the current bean's questionLists below.
            final AdapterViewAdapter adapter = new AdapterViewAdapter<MoreQuestionList>(mContext,R.layout.item_more_problem) {

                @Override
                protected void fillData(final ViewHolderHelper viewHolderHelper, int position, MoreQuestionList model) {
                    viewHolderHelper.setText(R.id.tv,model.context);
                    viewHolderHelper.setText(R.id.count,model.answerCount);
                    // isSpecial 1 shows the library marker and hides the answer count, and 0 does
                    // the reverse; any other value hides both.
                    viewHolderHelper.setVisibility(R.id.knowLib,model.isSpecial ==1?View.VISIBLE:View.GONE);
                    viewHolderHelper.setVisibility(R.id.count,model.isSpecial ==0?View.VISIBLE:View.GONE);
                    // Only the first row measures itself. Once it is laid out, its height times
                    // the item count from getDatas() becomes the nested list's height; for
                    // example, a 40px row and 5 items give 200px. This assumes that all rows share
                    // the first row's height.
                    if (position == 0) {
                        viewHolderHelper.getView(R.id.rootView).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // The listener removes itself first so the height is set once per
                                // bind. Returning false skips the current draw pass, so the next
                                // pass uses the new height.
                                viewHolderHelper.getView(R.id.rootView).getViewTreeObserver().removeOnPreDrawListener(this);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) h.moreListRv.getLayoutParams();
                                layoutParams.height = viewHolderHelper.getView(R.id.rootView).getHeight() * getDatas().size();
                                h.moreListRv.setLayoutParams(layoutParams);
                                return false;
                            }
                        });
                    }
                }

                @Override
                protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
                    viewHolderHelper.setItemChildClickListener(R.id.rootView);
                }
            };
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                    MoreQuestionList item = (MoreQuestionList) adapter.getItem(position);
                    // Items with isSpecial 0 open the question detail by a numeric id. A
                    // non-numeric id throws NumberFormatException, which is caught and reported
                    // with a short toast. All other items open a web page with their id and text.
                    if(item.isSpecial ==0){
                        try {
                            FreeAskDetailAty.startAty(mContext,Integer.valueOf(item.id), null);
                        } catch (NumberFormatException e) {
                            Toast.makeText(mContext,"打开出错",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        SpoilWebviewAty.startAty(mContext,item.id,item.context);
                    }

                }
            });
            h.moreListRv.setAdapter(adapter);
            // The items are set after the adapter has been attached to the list.
            adapter.setDatas(askDetailBean.questionLists);
        }
        else if (beanType == AskDetailBean.HEAD) {
            FreeAsk_Detail_Head askDetailHead = (FreeAsk_Detail_Head) bHolder;
            // Without head data the row binds nothing, so its views keep whatever was last bound
            // to this holder.
            if (askDetailBean.head == null)
                return;
            // A zero award hides both the score and its icon. The visibility set here is read back
            // below to choose the title padding.
            askDetailHead.awardScore.setVisibility(askDetailBean.head.awardScore == 0 ? View.GONE : View.VISIBLE);
            askDetailHead.moneyIcon.setVisibility(askDetailBean.head.awardScore == 0 ? View.GONE : View.VISIBLE);
            if (askDetailHead.awardScore.getVisibility() == View.VISIBLE)
                askDetailHead.awardScore.setText(String.format("%d", askDetailBean.head.awardScore));
            askDetailHead.tag.setText(askDetailBean.head.tag);
            askDetailHead.carName.setText(askDetailBean.head.carBrand);
            askDetailHead.virLine.setVisibility(TextUtils.isEmpty(askDetailBean.head.carBrand) ? View.GONE : View.VISIBLE);
            askDetailHead.time.setText(askDetailBean.head.time);
            String tabStr = "";
            // The title is prefixed with full-width spaces (U+3000): five when the score shows and
            // its text is longer than one character, four when it is one character, and two when
            // there is no score. Example: awardScore 5 gives "5" and four spaces, while 20 gives
            // five.
            if (askDetailHead.awardScore.getVisibility() == View.VISIBLE)
                if (askDetailHead.awardScore.length() == 1) {
                    tabStr = "\u3000\u3000\u3000\u3000";
                }else{
                    tabStr = "\u3000\u3000\u3000\u3000\u3000";
                }
            else{
                tabStr = "\u3000\u3000";
            }
            askDetailHead.title.setText(String.format("%s%s", tabStr, askDetailBean.head.title));
            showImages(askDetailHead.imgContainRv, askDetailBean.head.img);
            //追问追答
            if (askDetailBean.head.hasAppendAsk) {
                if (askDetailBean.askType == 1)
                    askDetailHead.updateAskContain.setVisibility(View.VISIBLE);
                else
                    askDetailHead.updateAskContain.setVisibility(View.GONE);
                askDetailHead.appendAskContain.setVisibility(View.GONE);
                askDetailHead.appendContent.setText(askDetailBean.head.appendAskText);
                askDetailHead.updateAskBtn.setOnClickListener(v -> {
                    if (iCallBack != null) {
                        iCallBack.onHeadUpdateAppendAsk(askDetailBean.head.answerId, askDetailBean.head.appendAskText);
                    }
                });
            } else {
                if (askDetailBean.askType == 1)
                    askDetailHead.appendAskContain.setVisibility(View.VISIBLE);
                else
                    askDetailHead.appendAskContain.setVisibility(View.GONE);
                askDetailHead.updateAskContain.setVisibility(View.GONE);
                askDetailHead.appendAskContain.setOnClickListener(v -> {
                    if (iCallBack != null) {
                        iCallBack.onHeadAppendAsk(askDetailBean.questionId, askDetailBean.head.userId, "2");
                    }
                });
            }
            // These checks run after the branch above and override part of it. The edit button
            // shows only for the local user, and the add container's visibility is replaced by
            // "local user and askType 1".
            if (askDetailBean.head.hasAppendAsk)
                askDetailHead.updateAskBtn.setVisibility(askDetailBean.isFromLocalUser ? View.VISIBLE : View.GONE);
            else
                askDetailHead.appendAskContain.setVisibility(askDetailBean.isFromLocalUser && askDetailBean.askType == 1 ? View.VISIBLE : View.GONE);
            //选项
            askDetailHead.pollOptions.setOptions(askDetailBean.head.pollQuestionBean, () -> {
                // The poll callback acts only when the context is a FreeAskDetailAty: it asks that
                // activity to reload and then redraws every row.
                if (mContext instanceof FreeAskDetailAty) {
                    ((FreeAskDetailAty) mContext).updateData();
                    notifyDataSetChanged();
                }
            });
            //头像旁边那个投票图标和问答图标
            if (askDetailBean.askType == 0 || askDetailBean.askType == 2) {
                // askType 0 and 2 are treated as vote questions, here and in answer rows: they get
                // the vote icon and the vote line with messageCount, and the car name is hidden.
                // Any other askType gets the ask layout.
                askDetailHead.askType.setImageResource(R.mipmap.ask_vote);
                askDetailHead.head_car_name_ll.setVisibility(View.GONE);
                askDetailHead.vote_line_ll.setVisibility(View.VISIBLE);
                askDetailHead.vote_count_line.setText(askDetailBean.messageCount);
            } else {
                askDetailHead.askType.setImageResource(R.mipmap.ask_ask);
                askDetailHead.head_car_name_ll.setVisibility(View.VISIBLE);
                askDetailHead.vote_line_ll.setVisibility(View.GONE);
            }

        }
        else if (beanType == AskDetailBean.BODY) {
            FreeAsk_Detail_Body freeAskDetailBody = (FreeAsk_Detail_Body) bHolder;
            // The row at position 1 shows the middle divider instead of the top line, so it looks
            // different from later answer rows.
            if (position == 1) {
                freeAskDetailBody.middleLine1.setVisibility(View.VISIBLE);
                freeAskDetailBody.line_top.setVisibility(View.GONE);
            } else {
                freeAskDetailBody.middleLine1.setVisibility(View.GONE);
                freeAskDetailBody.line_top.setVisibility(View.VISIBLE);
            }
            // The count header follows hasFirstItem, but it is always hidden once a tab holder has
            // been created. Its icon and text are set only when it stays visible, and they differ
            // for vote and ask questions.
            freeAskDetailBody.countLayout.setVisibility(askDetailBean.hasFirstItem ? View.VISIBLE : View.GONE);
            if (hasTab)
                freeAskDetailBody.countLayout.setVisibility(View.GONE);
            if (freeAskDetailBody.countLayout.getVisibility() == View.VISIBLE){
                if (askDetailBean.askType == 0 || askDetailBean.askType == 2) {
                    freeAskDetailBody.icon_ans_join.setImageResource(R.mipmap.vote_join);
                    freeAskDetailBody.user_type_tip.setText("个车友参与投票");
                } else {
                    freeAskDetailBody.icon_ans_join.setImageResource(R.mipmap.ask_answer);
                    freeAskDetailBody.user_type_tip.setText("个专家解答");
                }
            }
            // On the user tab or for vote questions, only beans with isCarProving get the owner
            // badge, and the others hide both badge views. In every other case the row shows the
            // expert badge.
            if (tabType == AskDetailBean.CONTENT_TYPE_USER || askDetailBean.askType == 0 || askDetailBean.askType == 2) {
                if (askDetailBean.isCarProving) {
                    freeAskDetailBody.userType.setText("认证车主");
                    freeAskDetailBody.isAuth.setImageResource(R.mipmap.user_v);
                    freeAskDetailBody.userType.setVisibility(View.VISIBLE);
                    freeAskDetailBody.isAuth.setVisibility(View.VISIBLE);
                } else {
                    freeAskDetailBody.isAuth.setVisibility(View.GONE);
                    freeAskDetailBody.userType.setVisibility(View.GONE);
                }
            } else {
                freeAskDetailBody.isAuth.setVisibility(View.VISIBLE);
                freeAskDetailBody.userType.setVisibility(View.VISIBLE);
                freeAskDetailBody.isAuth.setImageResource(R.mipmap.ask_v);
                freeAskDetailBody.userType.setText("认证专家");
            }
            freeAskDetailBody.replyCount.setText(askDetailBean.messageCount);

            // An empty headIcon loads the default expert image. Otherwise the URL loads with that
            // image as placeholder and error fallback, and both are cropped by
            // CircleTransformation.
            if (TextUtils.isEmpty(askDetailBean.headIcon))
                Picasso.with(mContext).load(R.mipmap.ic_expert).transform(new CircleTransformation()).into(freeAskDetailBody.head);
            else
                Picasso.with(mContext).load(askDetailBean.headIcon).placeholder(R.mipmap.ic_expert).error(R.mipmap.ic_expert).transform(new CircleTransformation()).into(freeAskDetailBody.head);

            freeAskDetailBody.nickName.setText(askDetailBean.nickName);
            freeAskDetailBody.adoptflag.setVisibility(askDetailBean.hasAdopt ? View.VISIBLE : View.GONE);
            freeAskDetailBody.rating.setText(askDetailBean.rating);
            freeAskDetailBody.time.setText(askDetailBean.time);

            //Images
            showImages(freeAskDetailBody.imgContainRv, askDetailBean.img);

            //操作
            freeAskDetailBody.appendAsk.setVisibility(askDetailBean.expertId.equals(askDetailBean.userId) ? View.GONE : View.VISIBLE);
            // The follow-up button is hidden when expertId equals userId, so expertId must not be
            // null here. When the button shows, vote questions report CONTENT_TYPE_VOTE instead of
            // tabType, as the conversation and like handlers below also do.
            if (freeAskDetailBody.appendAsk.getVisibility() == View.VISIBLE) {
                freeAskDetailBody.appendAsk.setOnClickListener(v -> {
                    if (iCallBack != null) {
                        int tmp = tabType;
                        if (askDetailBean.askType == 0 || askDetailBean.askType == 2)
                            tmp = AskDetailBean.CONTENT_TYPE_VOTE;
                        iCallBack.onBodyAppendAsk(tmp, askDetailBean.questionId, askDetailBean.expertId, askDetailBean.userId, "0");
                    }
                });
            }
            //是否显示采纳按钮
            freeAskDetailBody.adopt.setVisibility(askDetailBean.hasQuestionOver || askDetailBean.askType == 0 || askDetailBean.askType == 2 ? View.GONE : View.VISIBLE);

            // Adopt shows only while the question is not over and is not a vote. Its callback
            // receives the adopt-flag view and the position captured at bind time.
            if (freeAskDetailBody.adopt.getVisibility() == View.VISIBLE)
                freeAskDetailBody.adopt.setOnClickListener(v -> {
                    if (iCallBack != null) {
                        iCallBack.onBodyAdoptAsk(askDetailBean.questionId, askDetailBean.expertId, askDetailBean.userId, freeAskDetailBody.adoptflag, position);
                    }
                });

            //回答的内容（正文）
            if (askDetailBean.mainContent != null)
                freeAskDetailBody.appendContent.setText(askDetailBean.mainContent.content);
            //追问追答
            freeAskDetailBody.appendAskText.setVisibility(askDetailBean.subContentOne == null ? View.GONE : View.VISIBLE);
            // Both prefix strings are three characters long, so the span from 0 to 3 colours
            // exactly the prefix. showType true picks the first prefix and colour, and false picks
            // the second. The text is formatted first and then rebuilt as a spannable.
            if (freeAskDetailBody.appendAskText.getVisibility() == View.VISIBLE) {
                String format = askDetailBean.subContentOne.showType ? "追问：%s" : "追答：%s";
                int i = askDetailBean.subContentOne.showType ? Color.parseColor("#00A1E9") : Color.parseColor("#FD6347");
                freeAskDetailBody.appendAskText.setText(String.format(format, askDetailBean.subContentOne.content));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(freeAskDetailBody.appendAskText.getText().toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(i), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                freeAskDetailBody.appendAskText.setText(spannableStringBuilder);
            }
            freeAskDetailBody.appendReplyText.setVisibility(askDetailBean.subContentSecond == null ? View.GONE : View.VISIBLE);
            // Same prefix and colour rule as the first sub content, applied to the second one.
            if (freeAskDetailBody.appendReplyText.getVisibility() == View.VISIBLE) {
                String format = askDetailBean.subContentSecond.showType ? "追问：%s" : "追答：%s";
                int i = askDetailBean.subContentSecond.showType ? Color.parseColor("#00A1E9") : Color.parseColor("#FD6347");
                freeAskDetailBody.appendReplyText.setText(String.format(format, askDetailBean.subContentSecond.content));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(freeAskDetailBody.appendReplyText.getText().toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(i), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                freeAskDetailBody.appendReplyText.setText(spannableStringBuilder);
            }
            // The conversation block shows when either sub content exists. Its total row and line
            // appear only when conservationCount exceeds 2: 3 shows them, while 2 hides them.
            freeAskDetailBody.conversationContain.setVisibility(askDetailBean.subContentOne == null && askDetailBean.subContentSecond == null ? View.GONE : View.VISIBLE);
            if (freeAskDetailBody.conversationContain.getVisibility() == View.VISIBLE) {
                freeAskDetailBody.conservationCount.setText(String.format("%d", askDetailBean.conservationCount));
                freeAskDetailBody.messageTotalLayout.setVisibility(askDetailBean.conservationCount > 2 ? View.VISIBLE : View.GONE);
                freeAskDetailBody.totalLayoutLine.setVisibility(askDetailBean.conservationCount > 2 ? View.VISIBLE : View.GONE);
            }

            //点击回答进入对话界面
            freeAskDetailBody.itemLayout.setOnClickListener(v -> {
                // Tapping the row reports tabType (or CONTENT_TYPE_VOTE for votes), questionId,
                // expertId, the nickname and the bind-time position.
                if (iCallBack != null) {
                    int tmp = tabType;
                    if (askDetailBean.askType == 0 || askDetailBean.askType == 2)
                        tmp = AskDetailBean.CONTENT_TYPE_VOTE;
                    iCallBack.onBodyConservation(tmp, askDetailBean.questionId, askDetailBean.expertId,
                            askDetailBean.nickName, position);
                }
            });

            // Row operations are offered only on beans from the local user.
            freeAskDetailBody.canOperateLayout.setVisibility(askDetailBean.isFromLocalUser ? View.VISIBLE : View.GONE);

            freeAskDetailBody.head.setOnClickListener(v -> {
                if (iCallBack != null) {
                    iCallBack.onGoExpertDetail(askDetailBean.expertId);
                }
            });

            // isApplaud 1 means not yet liked: the empty heart shows and a tap reports the like.
            // At 0 the red heart shows and the tap listener is removed, so this row cannot send an
            // unlike.
            if (askDetailBean.isApplaud == 1) {
                //点赞
                freeAskDetailBody.click_like_Layout.setOnClickListener(v -> {
                    // The state is read again at tap time, because animItem may have changed it
                    // since binding.
                    if (iCallBack != null && askDetailBean.isApplaud == 1) {

                        int tmp = tabType;
                        if (askDetailBean.askType == 0 || askDetailBean.askType == 2)
                            tmp = AskDetailBean.CONTENT_TYPE_VOTE;
                        iCallBack.onClickLike(tmp, askDetailBean.isApplaud, askDetailBean.questionId,
                                askDetailBean.expertId, askDetailBean.userId, position, freeAskDetailBody.clickLike);
                    }
                });
            } else {
                freeAskDetailBody.click_like_Layout.setOnClickListener(null);
            }

            freeAskDetailBody.clickLike.setBackgroundResource(askDetailBean.isApplaud == 1 ? R.mipmap.ic_null_heart : R.mipmap.ic_red_heart);
            freeAskDetailBody.clickCount.setText(String.format("%d", askDetailBean.applaudCount));
        } else if (beanType == AskDetailBean.INCREASE_PRICE) {
            // The raise-reward button hands the whole bean to the callback.
            FreeAsk_Detail_Increase_price h = (FreeAsk_Detail_Increase_price) bHolder;
            h.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCallBack != null)
                        iCallBack.onIncreasePrice(askDetailBean);
                }
            });
        } else if (beanType == AskDetailBean.TAB_TYPE) {
            FreeAsk_Detail_Tab h = (FreeAsk_Detail_Tab) bHolder;
            // The tab holder receives its bean together with this adapter.
            h.init(askDetailBean, this);
        } else if (beanType == AskDetailBean.NONE) {
            // The empty-state text depends only on tabType: the user tab gets its own message, and
            // every other tab gets the vote message.
            if (tabType == AskDetailBean.CONTENT_TYPE_USER) {
                ((FreeAsk_Detail_None) bHolder).item_none_up.setText("还木有车友回答");
                ((FreeAsk_Detail_None) bHolder).item_none_down.setText("不要着急，车友已经在来的路上啦~");
            } else {
                ((FreeAsk_Detail_None) bHolder).item_none_up.setText("还木有人投票哦");
                ((FreeAsk_Detail_None) bHolder).item_none_down.setText("不要着急，小伙伴正在路上~");
            }
        }else{
            System.out.println();
        }
    }

    /**
     * Flips the like state of the bean at position in the shown list. From 1, it adds one to
     * applaudCount (7 becomes 8), sets the state to 0, shows the red heart as the bounce starts
     * and rebinds the row when it ends. From any other value, it subtracts one, sets 1 and rebinds
     * at once without animation.
     */
    public void animItem(int position, ImageView iv) {
        AskDetailBean askDetailBean = getDatas().get(position);
        if (askDetailBean.isApplaud == 1) {
            ++askDetailBean.applaudCount;
            askDetailBean.isApplaud = 0;
            animateHeartButton(iv, new Runnable() {
                @Override
                public void run() {
                    iv.setBackgroundResource(R.mipmap.ic_red_heart);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(position);
                }
            });
        } else {
            --askDetailBean.applaudCount;
            askDetailBean.isApplaud = 1;
            notifyItemChanged(position);
        }
    }

    /**
     * Scales the view from 0.2 to full size on both axes together over 300 ms with overshoot;
     * before runs at the start and after at the end. The listener sits on the Y animator only,
     * which starts and ends together with X because both share the same duration. The view is
     * disabled meanwhile, so taps on it are ignored during the bounce.
     */
    public void animateHeartButton(final ImageView view, final Runnable before, final Runnable after) {


        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setEnabled(false);
                before.run();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setEnabled(true);
                after.run();
            }
        });

        animatorSet.play(bounceAnimX).with(bounceAnimY);

        animatorSet.start();
    }
    /**
     * The view type is the bean's own currentType, so every bean must carry one of the constants
     * that onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        return askDetailBeansShowed.get(position).currentType;

    }

    /**
     * Counts only the beans of the current tab.
     */
    @Override
    public int getItemCount() {
        return askDetailBeansShowed.size();
    }

    /**
     * 显示图片的功能
     *
     * @param imgContainRv
     * @param imgList
     */
    private void showImages(RecyclerView imgContainRv, List<String> imgList) {
        // A null or empty list hides the grid and stops here. Otherwise a four-column vertical
        // grid gets a new adapter with one item per URL, each marked with urlType 1.
        imgContainRv.setVisibility(imgList == null || imgList.size() == 0 ? View.GONE : View.VISIBLE);
        if (imgContainRv.getVisibility() == View.VISIBLE) {
            GridLayoutManager llm = new GridLayoutManager(this.mContext, 4);
            llm.setOrientation(GridLayoutManager.VERTICAL);
            imgContainRv.setLayoutManager(llm);
            // Each call builds a fresh grid adapter, so a recycled row never keeps images
            // from a previous bean.
            final AskAdapter imgAdapter = new AskAdapter(mContext, recyclerViewItemHeight);
            imgContainRv.setAdapter(imgAdapter);
            // Only onDeleteImg reacts: it opens the image viewer on all of the grid's images at
            // the reported index. The other two callbacks do nothing.
            imgAdapter.setItemClick(new AskAdapter.OnItemCallback() {
                @Override
                public void onAddImg() {

                }

                @Override
                public void onDeleteImg(int pos) {
                    ImgDetailAty.startAty(mContext, imgAdapter.getImgItems(), pos, "none");
                }

                @Override
                public void onDelete(int pos) {

                }
            });
            for (String url : imgList) {
                AdvisoryAsk item = new AdvisoryAsk(url);
                item.urlType = 1;
                imgAdapter.addImg(item);
            }
            imgAdapter.notifyDataSetChanged();
            // The height is set after filling, because it depends on the image count.
            adjustRecyclerViewHeight(imgContainRv, imgAdapter);
        }
    }

    /**
     * 动态调整图片控件的高度
     */
    public void adjustRecyclerViewHeight(RecyclerView imgContainRv, AskAdapter imgAdapter) {
        // Rows for the four-column grid: up to 4 images give 1 row, 5 to 8 give 2, and 9 or more
        // give 3. The height is rows times recyclerViewItemHeight, so 6 images give 2 × 63dp in
        // pixels. New LinearLayout params with a 15dp top margin replace the old ones.
        int i = imgAdapter.getImgItems().size() < 5 ? 1 :
                imgAdapter.getImgItems().size() < 9 ? 2 : 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i * recyclerViewItemHeight);
        params.setMargins(0, DensityUtils.dip2px(mContext, 15), 0, 0);
        imgContainRv.setLayoutParams(params);
    }

    /**
     * Every handler checks for null, so without a callback, taps do nothing.
     */
    public void setCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    /**
     * Receives all row actions; every position passed in refers to the shown, tab-filtered list.
     */
    public interface ICallBack {
        /**
         * 增加悬赏
         *
         * @param askDetailBean
         */
        void onIncreasePrice(AskDetailBean askDetailBean);

        /**
         * 头部追问
         *
         * @param questionID
         * @param type
         */
        void onHeadAppendAsk(String questionID, String userId, String type);

        /**
         * 更新追问
         *
         * @param answerId
         * @param appendAskText
         */
        void onHeadUpdateAppendAsk(String answerId, String appendAskText);

        /**
         * 对正文中专家的回复进行追问
         *
         * @param questionID
         * @param type       "0"代表追问，追问的类型。
         */
        void onBodyAppendAsk(int tabType, String questionID, String expertId, String userId, String type);

        /**
         * 采纳专家回答
         */
        void onBodyAdoptAsk(String questionID, String expertID, String userId, ImageView imageView, int position);

        /**
         * 点击item进行对话
         *
         * @param questionID
         * @param expertID   该专家的id
         * @param position   该item的位置
         */
        void onBodyConservation(int tabType, String questionID, String expertID, String nickname, int position);

        /**
         * 点赞
         *
         * @param isApplaud 点赞状态值
         * @param expertId
         * @param position
         */
        void onClickLike(int tabType, int isApplaud, String mId, String expertId, String userId, int position, ImageView imageView);

        /**
         * 前往指定的专家或车主的界面，展示该人的详细信息
         *
         * @param expertId
         */
        void onGoExpertDetail(String expertId);
    }

    /**
     * Given to each tab holder at creation and only passed through by this adapter.
     */
    public interface IEnable {
        void touch(boolean isSwitch);
    }

}
