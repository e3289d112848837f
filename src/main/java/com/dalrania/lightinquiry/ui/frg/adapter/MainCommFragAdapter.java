/*
 * Binds a list of TabCommFragmentBean rows into a scrolling feed, where each row can show a
 * followed-car banner, a horizontal strip of special topics, or a question card with images, voter
 * heads, expert heads and poll options. getView inflates or reuses a row, keeps a Hold of its
 * child views in the view tag, and calls Hold.setData, which decides per item which sections are
 * visible and fills them. The adapter's list is replaced by update, appended to by addMore, and
 * changed in place by updateItem, each followed by a redraw. Taps open other screens or a small
 * popup; collect, report and poll changes are sent as events on the shared BusProvider bus, not
 * handled here.
 */
package com.dalrania.lightinquiry.ui.frg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.main.PollOptionBean;
import com.dalrania.lightinquiry.bean.main.PollQuestionBean;
import com.dalrania.lightinquiry.bean.main.TabCommFragmentBean;
import com.dalrania.lightinquiry.bean.main.VoteUserBean;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.MyCarCenter;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.event.QuestionCollectEvent;
import com.dalrania.lightinquiry.ui.event.QuestionReportEvent;
import com.dalrania.lightinquiry.ui.event.RefreshHomeFrgAskEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.SpecialTopicView;
import com.dalrania.lightinquiry.ui.widget.polloption.PollOptionLayout;
import com.dalrania.lightinquiry.ui.widget.user.HeadView;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainCommFragAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Holds the list reference passed to update, not a copy, and may be null, which getCount
     * treats as empty.
     */
    private List<TabCommFragmentBean> list;
    /**
     * Collect states, read back from Hawk under a question ID in popWindow and sent as the type of
     * a QuestionCollectEvent; a stored 0 means no saved state.
     */
    public static final int COLLECT = 1;
    public static final int CANCEL_COLLECT = 2;

    public MainCommFragAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replacing the reference means later addMore calls append into the caller's own list object;
     * passing null empties the feed.
     */
    public void update(List<TabCommFragmentBean> list) {
        this.list = null;
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored, so no redraw happens for them; the list is created lazily
     * when update was never called or was given null.
     */
    public void addMore(List<TabCommFragmentBean> list) {
        if (list != null && list.size() > 0) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    @Override public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null before any data is set; a position outside the list makes List.get throw.
     */
    @Override public TabCommFragmentBean getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Hold.init runs once per inflated row, while setData runs on every bind, so setData must
     * reset every view it touches or a recycled row keeps values from the item it showed before.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_all_infos, null);
            hold = new Hold();
            hold.init(convertView);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        hold.setData(getItem(position), position);
        return convertView;
    }


    /**
     * Changes one item's like count by one and redraws. The question ID must match the item at
     * that position, so a position left stale by a reload is ignored instead of editing the wrong
     * row. The count is read with getLikeCount and stored with setApplaudCount, clamped at zero: a
     * count of 0 with add false gives -1, stored as 0.
     */
    public void updateItem(String questionID, int position, boolean add) {
        if (!TextUtils.isEmpty(questionID) && position >= 0 && position < getCount()) {
            if (questionID.equals(getItem(position).getQuestionID())) {
                int likeCount = getItem(position).getLikeCount();
                if (add) {
                    likeCount++;
                } else {
                    likeCount--;
                }
                getItem(position).setApplaudCount((likeCount < 0) ? 0 : likeCount);
                notifyDataSetChanged();
            }
        }
    }


    /**
     * View holder for one feed row; it captures the enclosing adapter's context for inflating,
     * loading drawables and starting screens.
     */
    class Hold {

        public TextView nameTV;
        public TextView carTypeTV;
        public ImageView arrowIV;
        public TextView questionContentTV;
        public ImageView questionImageIV;
        public ImageView questionImageIV1;
        public ImageView questionImageIV2;
        public LinearLayout expertBgLayout;
        public LinearLayout voteBgLayout;
        public LinearLayout expertHeadLayout;
        public LinearLayout voteHeadLayout;
        public TextView expertAnswerCountTV;
        public TextView voteAnswerCountTV;
        public TextView likeCountTV;
        public TextView voteLikeCountTV;
        public HeadView userHead;
        public LinearLayout mQuestionLayout;
        public PollOptionLayout mPollOptions;
        public HorizontalScrollView mSpecialHSV;
        public LinearLayout mSpecialContentLayout;
        public TextView mChangeCarTypeTV;
        public TextView mCarNameTV;
        public LinearLayout mFollowLayout;
        public View mDivider;
        /**
         * Loaded once per holder in init and reused on every bind; their bounds are set just
         * before each use.
         */
        private Drawable leftLike;
        private Drawable leftPoll;

        /**
         * Must run before setData, which assumes every field here is filled.
         */
        public void init(View view) {
            userHead = (HeadView) view.findViewById(R.id.user_head);
            nameTV = (TextView) view.findViewById(R.id.user_name);
            carTypeTV = (TextView) view.findViewById(R.id.car_type_tv);
            questionContentTV = (TextView) view.findViewById(R.id.question_content);
            arrowIV = (ImageView) view.findViewById(R.id.comm_item_down_arrow);
            questionImageIV = (ImageView) view.findViewById(R.id.question_image_iv);
            questionImageIV1 = (ImageView) view.findViewById(R.id.question_image_iv1);
            questionImageIV2 = (ImageView) view.findViewById(R.id.question_image_iv2);

            expertBgLayout = (LinearLayout) view.findViewById(R.id.answer_bg_ll);
            voteBgLayout = (LinearLayout) view.findViewById(R.id.answer_bg_ll1);

            expertHeadLayout = (LinearLayout) view.findViewById(R.id.expert_answer_info_layout);
            voteHeadLayout = (LinearLayout) view.findViewById(R.id.expert_answer_info_layout1);

            expertAnswerCountTV = (TextView) view.findViewById(R.id.expert_answer_count);
            voteAnswerCountTV = (TextView) view.findViewById(R.id.expert_answer_count1);

            likeCountTV = (TextView) view.findViewById(R.id.comm_item_like_tv);
            voteLikeCountTV = (TextView) view.findViewById(R.id.comm_item_like_tv1);
            mQuestionLayout = (LinearLayout) view.findViewById(R.id.item_question_layout);
            mPollOptions = (PollOptionLayout) view.findViewById(R.id.item_poll_options_layout);
            mSpecialHSV = (HorizontalScrollView) view.findViewById(R.id.special_ho_scroll);
            mSpecialContentLayout = (LinearLayout) view.findViewById(R.id.special_linear_layout);
            mFollowLayout = (LinearLayout) view.findViewById(R.id.follow_layout);
            mCarNameTV = (TextView) view.findViewById(R.id.follow_car_type);
            mChangeCarTypeTV = (TextView) view.findViewById(R.id.change_car_type);
            mDivider = view.findViewById(R.id.divider);
            leftLike = context.getResources().getDrawable(R.mipmap.ic_null_heart);
            leftPoll = context.getResources().getDrawable(R.mipmap.ic_accept_yes);

        }

        /**
         * Chooses a row mode in steps whose later writes override earlier ones. The car-name step
         * sets only the follow banner in a lasting way; the divider is then set by position, and
         * the special-topic check finally decides between the topic strip and the question card. A
         * null item leaves the recycled row as it was.
         */
        public void setData(final TabCommFragmentBean item, final int position) {
            if (item == null) {
                return;
            }

            if (!TextUtils.isEmpty(item.carName)) {
                mCarNameTV.setText(item.carName);
                // With a default car saved in Hawk the button opens the car center; without one it
                // starts the brand picker to add a car.
                mChangeCarTypeTV.setOnClickListener((view) -> {
                    if (Hawk.get(Config.defaultCarForNew) != null) {
                        MyCarCenter.startAty(context, MyCarCenter.class);
                    } else {
                        BrandSelectAty.addCar(context);
                    }
                    if (App.getInstance().isLogin) {
                    }
                });
                mFollowLayout.setVisibility(View.VISIBLE);
                // Both visibilities set here are overwritten by the special-topic branch below, as
                // the divider is by the position check.
                mSpecialHSV.setVisibility(View.GONE);
                mQuestionLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mFollowLayout.setVisibility(View.GONE);
                mSpecialHSV.setVisibility(View.VISIBLE);
                mQuestionLayout.setVisibility(View.VISIBLE);
            }

            // The first row never shows a divider above it, whatever the car-name step set.
            if (position == 0) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
            if (item.specialBean != null && item.specialBean.size() > 0) {
                mQuestionLayout.setVisibility(View.GONE);
                mSpecialHSV.setVisibility(View.VISIBLE);
                int count = item.specialBean.size();
                // A recycled row may still hold the previous item's topic views, so they are
                // cleared before new ones are added.
                if (mSpecialContentLayout.getChildCount() > 0) {
                    mSpecialContentLayout.removeAllViews();
                }
                for (int i = 0; i < count; i++) {
                    // The loop counter changes each pass and so cannot be captured by the lambda;
                    // this per-pass copy can, and each click reads the topic at its own index.
                    int j = i;
                    // The two flags tell each topic view whether it is the first and the last in
                    // the strip.
                    SpecialTopicView special = new SpecialTopicView(context, item.specialBean.get(i), i == 0, i == count - 1);
                    special.setOnClickListener((view) -> {
                        HowToGoWebView.readygoWebView(context, item.specialBean.get(j).specialUrl,
                                item.specialBean.get(j).specialName, item.specialBean.get(j).sharedLink, item.specialBean.get(j).specialName, item.specialBean.get(j).subheading, "",
                                item.specialBean.get(j).specialID, item.specialBean.get(j).selectType);
                    });
                    mSpecialContentLayout.addView(special);
                }
            } else {
                mSpecialHSV.setVisibility(View.GONE);
                mQuestionLayout.setVisibility(View.VISIBLE);
                // An item with no question ID gets no question card, so the click handler below is
                // only attached when an ID exists.
                if (TextUtils.isEmpty(item.getQuestionID())) {
                    mQuestionLayout.setVisibility(View.GONE);
                } else {
                    mQuestionLayout.setVisibility(View.VISIBLE);
                }
                // A hidden card keeps whatever click handler a recycled row left, but a gone view
                // receives no taps.
                if (mQuestionLayout.getVisibility() == View.VISIBLE) {
                    mQuestionLayout.setOnClickListener((view) -> {
                        int questionType = item.getQuestionType();
                        System.out.println();
                        // Opens the question detail screen; the question ID string is parsed as an
                        // integer here.
                        FreeAskDetailAty.startAty(context, Integer.valueOf(item.getQuestionID()), item.getNickName(), position, questionType);
                    });
                }
                //用户名也就是昵称设置 和性别的设置
                if (!TextUtils.isEmpty(item.getNickName())) {
                    // Nickname with a sex icon drawn on its right; the icon is cleared in the else
                    // branch so a recycled row does not keep it.
                    nameTV.setText(item.getNickName());
                    Drawable drawable;
                    if (item.isFemale()) {
                        drawable = context.getResources().getDrawable(R.mipmap.sex_female);
                    } else {
                        drawable = context.getResources().getDrawable(R.mipmap.sex_male);
                    }
                    if (drawable != null) {
                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so bounds must be given first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        nameTV.setCompoundDrawables(null, null, drawable, null);
                    }
                } else {
                    nameTV.setText("");
                    nameTV.setCompoundDrawables(null, null, null, null);
                }

                //用户头像设置
                int width = DensityUtils.dip2px(context, 35);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, width);
                // The avatar is set without layout params and with the authentication badge turned
                // off, unlike the expert heads below.
                userHead.setData(false, item.getUserHeadImage(), null);
                userHead.setShowAuthentication(false);

                //车系设置
                if (TextUtils.isEmpty(item.getCarType())) {
                    // Cleared explicitly so a recycled row does not show the previous item's car
                    // series.
                    carTypeTV.setText("");
                } else {
                    carTypeTV.setText(item.getCarType());
                }

                // A new listener is attached on every bind so the popup always acts on this row's
                // item; the arrow switches to its selected image until the popup is dismissed.
                arrowIV.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        arrowIV.setSelected(true);
                        arrowIV.setImageResource(R.mipmap.comm_item_downarrow_selected);
                        popWindow(v, item);
                    }
                });

                if (!TextUtils.isEmpty(item.getQuestionContent())) {
                    questionContentTV.setText(item.getQuestionContent());
                } else {
                    questionContentTV.setText("");
                }

                // several image URLs are joined with "&_&"
                if (!TextUtils.isEmpty(item.getQuestionImage())) {
                    // String.split takes a regular expression, but this separator has no special
                    // characters, so it splits literally. Relative paths get Config.H5HOST in
                    // front. For example "/p/a.jpg&_&/p/b.jpg" shows two images and hides the
                    // third view.
                    if (item.getQuestionImage().contains("&_&")) {
                        String[] url = item.getQuestionImage().split("&_&");
                        questionImageIV.setVisibility(View.VISIBLE);
                        Picasso.with(context)
                                .load(url[0].startsWith("http") ? url[0] : (Config.H5HOST + url[0]))
                                .placeholder(R.mipmap.failed_default).error(R.mipmap.failed_default)
                                .into(questionImageIV);
                        questionImageIV1.setVisibility(View.VISIBLE);
                        Picasso.with(context)
                                .load(url[1].startsWith("http") ? url[1] : (Config.H5HOST + url[1]))
                                .placeholder(R.mipmap.failed_default).error(R.mipmap.failed_default)
                                .into(questionImageIV1);
                        // The third view shows only when there are exactly three parts; two parts,
                        // or four and more, leave it hidden.
                        if (url.length == 3) {
                            questionImageIV2.setVisibility(View.VISIBLE);
                            Picasso.with(context)
                                    .load(url[2].startsWith("http") ? url[2] : (Config.H5HOST + url[2]))
                                    .placeholder(R.mipmap.failed_default).error(R.mipmap.failed_default)
                                    .into(questionImageIV2);
                        } else {
                            questionImageIV2.setVisibility(View.GONE);
                        }
                    } else {
                        // A single path without the separator shows in the first view only.
                        questionImageIV.setVisibility(View.VISIBLE);
                        Picasso.with(context)
                                .load(item.getQuestionImage().startsWith("http") ? item.getQuestionImage() : (Config.H5HOST + item.getQuestionImage()))
                                .placeholder(R.mipmap.failed_default).error(R.mipmap.failed_default)
                                .into(questionImageIV);
                        questionImageIV1.setVisibility(View.GONE);
                        questionImageIV2.setVisibility(View.GONE);
                    }
                } else {
                    questionImageIV.setVisibility(View.GONE);
                    questionImageIV1.setVisibility(View.GONE);
                    questionImageIV2.setVisibility(View.GONE);
                }

                // Counts of zero or below hide the like label entirely rather than showing 0.
                if (item.getLikeCount() <= 0) {
                    likeCountTV.setText("");
                    likeCountTV.setVisibility(View.GONE);
                } else {
                    likeCountTV.setText(String.valueOf(item.getLikeCount()));
                    likeCountTV.setVisibility(View.VISIBLE);
                }
                if (item.getVoteUserBeanList() != null && item.getVoteUserBeanList().size() > 0) {
                    // The total vote count comes from the first voter entry, not from the list
                    // size. Up to 3 it reads as a plain count; above 3 the text starts with "等"
                    // (and others), so a count of 7 gives "等7个车友参与投票".
                    int voteUserSize = item.getVoteUserBeanList().get(0).voteCount;
                    String txt;
                    voteBgLayout.setVisibility(View.VISIBLE);
                    if (voteUserSize <= 3) {
                        txt = String.format("%d个车友参与投票", voteUserSize);
                    } else {
                        txt = String.format("等%d个车友参与投票", voteUserSize);
                    }
                    voteAnswerCountTV.setText(txt);
                    voteLikeCountTV.setText(String.format("%d", voteUserSize));
                    width = DensityUtils.dip2px(context, 21);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, width);
                    llp.rightMargin = DensityUtils.dip2px(context, 8);
                    // Recycled rows may still hold voter heads from an earlier item, so they are
                    // removed first.
                    if (voteHeadLayout.getChildCount() > 0) {
                        voteHeadLayout.removeAllViews();
                    }
                    rlp = new RelativeLayout.LayoutParams(width, width);
                    // Every voter in the list gets a head, with no cap. Each is inserted at index
                    // 0, so the order is reversed: voters A, B, C show as C, B, A from left to
                    // right.
                    for (int i = 0; i < item.getVoteUserBeanList().size(); i++) {
                        VoteUserBean voteUserBean = item.getVoteUserBeanList().get(i);
                        HeadView iv = new HeadView(context);
                        iv.setShowMode(true);
                        iv.setData(false, voteUserBean.headUrl, rlp);
                        iv.setLayoutParams(llp);
                        // The tag marks these children as head views; all of them share one
                        // layout-params object.
                        iv.setTag(HeadView.class.getSimpleName());
                        voteHeadLayout.addView(iv, 0);
                    }
                } else {
                    voteBgLayout.setVisibility(View.GONE);
                }


                if (item.getAnswerCount() > 0) {
                    int count;
                    String txt;
                    expertBgLayout.setVisibility(View.VISIBLE);
                    // At most three expert heads are drawn. An answer count of 5 gives count 3 and
                    // the text "等5个认证专家解答".
                    if (item.getAnswerCount() <= 3) {
                        count = item.getAnswerCount();
                        txt = String.format("%d个认证专家解答", item.getAnswerCount());
                    } else {
                        count = 3;
                        txt = String.format("等%d个认证专家解答", item.getAnswerCount());
                    }

                    // A non-empty show string from the server replaces the computed text, though
                    // the heads are still drawn from count.
                    if (!TextUtils.isEmpty(item.getShow())) {
                        expertAnswerCountTV.setText(item.getShow());
                    } else {
                        expertAnswerCountTV.setText(txt);
                    }

                    width = DensityUtils.dip2px(context, 21);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, width);
                    llp.rightMargin = DensityUtils.dip2px(context, 8);
                    if (expertHeadLayout.getChildCount() > 0) {
                        expertHeadLayout.removeAllViews();
                    }
                    rlp = new RelativeLayout.LayoutParams(width, width);
                    int tmpCount = item.getHeadImgUrl() == null ? 0 : item.getHeadImgUrl().size();
                    // The loop runs from the highest index down and inserts each head at position
                    // 0, so heads end up in list order left to right. If the server sends fewer
                    // URLs than count, indices without a URL are skipped and only the available
                    // heads are added; the poll section below still runs. Example: answerCount 5
                    // gives count 3; with 2 URLs, i=2 is skipped and two heads are drawn.
                    for (int i = count - 1; i >= 0; i--) {
                        if (i >= tmpCount) {
                            Log.e("MainCommFragAdapter", "Server data not format...");
                            continue;
                        }
                        TabCommFragmentBean.TopHeadBean url = item.getHeadImgUrl().get(i);
                        HeadView iv = new HeadView(context);
                        iv.setShowAuthentication(true);
                        iv.setData(true, url.avatarUrl, rlp);
                        iv.setLayoutParams(llp);
                        iv.setTag(HeadView.class.getSimpleName());
                        expertHeadLayout.addView(iv, 0);
                    }
                } else {
                    expertBgLayout.setVisibility(View.GONE);
                }

                PollQuestionBean pollQuestionBean = item.getPollQuestionBean();

                // The like label's left icon depends on the poll: the heart when there is no poll
                // or it has no options, the accept icon when options are shown. An empty option
                // list still leaves the poll layout visible.
                if (pollQuestionBean == null) {
                    leftLike.setBounds(0, 0, leftLike.getIntrinsicWidth(), leftLike.getIntrinsicHeight());
                    likeCountTV.setCompoundDrawables(leftLike, null, null, null);
                    mPollOptions.setVisibility(View.GONE);
                } else {
                    mPollOptions.setVisibility(View.VISIBLE);
                    List<PollOptionBean> list = pollQuestionBean.getPollOptions();
                    if (null == list || list.size() <= 0) {
                        leftLike.setBounds(0, 0, leftLike.getIntrinsicWidth(), leftLike.getIntrinsicHeight());
                        likeCountTV.setCompoundDrawables(leftLike, null, null, null);
                    } else {
                        // When a vote changes, a RefreshHomeFrgAskEvent is posted so a listener on
                        // the bus can reload the feed.
                        mPollOptions.setOptions(pollQuestionBean, new PollOptionLayout.UpdateItem() {
                            @Override public void update() {
                                BusProvider.getInstance().post(new RefreshHomeFrgAskEvent());
                            }
                        });
                        leftPoll.setBounds(0, 0, leftPoll.getIntrinsicWidth(), leftPoll.getIntrinsicHeight());
                        likeCountTV.setCompoundDrawables(leftPoll, null, null, null);
                    }
                }
            }
        }

        /**
         * Builds a fresh collect/report popup under the arrow on every tap. A null item only
         * restores the arrow icon, undoing the change made by the click handler.
         */
        private void popWindow(View view, final TabCommFragmentBean item) {
            if (item == null) {
                arrowIV.setImageResource(R.mipmap.comm_item_downarrow);
                return;
            }
            View popuView = View.inflate(context, R.layout.main_comm_arrow_popwindow, null);
            popuView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 83), DensityUtils.dip2px(context, 90)));
            final TextView col = (TextView) popuView.findViewById(R.id.pop_arrow_collection);
            TextView report = (TextView) popuView.findViewById(R.id.pop_arrow_report);

            // A collect state saved in Hawk under this question ID overrides the item's own flag;
            // the default 0 matches neither constant and keeps the flag as it is.
            int type = Hawk.get(item.getQuestionID(), 0);
            if (type == COLLECT) {
                item.setCollect(true);
            } else if (type == CANCEL_COLLECT) {
                item.setCollect(false);
            }
            col.setText(item.isCollect() ? R.string.cancel_collect : R.string.collect);
            // The fourth argument makes the popup focusable, so it takes input while it is shown.
            final PopupWindow popupWindow = new PopupWindow(popuView, DensityUtils.dip2px(context, 83), DensityUtils.dip2px(context, 90), true);
            // The event asks for the opposite of the current state: a collected item sends
            // CANCEL_COLLECT, an uncollected one COLLECT. isVote marks questions that have voters.
            col.setOnClickListener( view1 -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    col.setEnabled(false);
                }
                boolean isVote = item.getVoteUserBeanList() != null && item.getVoteUserBeanList().size() > 0;
                QuestionCollectEvent event = new QuestionCollectEvent();
                event.id = Integer.valueOf(item.getQuestionID());
                event.isVote = isVote;
                event.type = item.isCollect() ? CANCEL_COLLECT : COLLECT;
                BusProvider.getInstance().post(event);
            });
            // Reporting only posts the question ID on the bus; the popup is closed and the button
            // disabled first.
            report.setOnClickListener((view1) -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    report.setEnabled(false);
                }
                BusProvider.getInstance().post(new QuestionReportEvent(item.getQuestionID()));
            });
            // An empty background drawable is set so that, together with the outside-touchable
            // flag, a tap outside can dismiss the window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Every dismissal, by either button or an outside touch, restores the arrow's normal
            // image.
            popupWindow.setOnDismissListener(() -> arrowIV.setImageResource(R.mipmap.comm_item_downarrow));
            popupWindow.showAsDropDown(view);
        }

    }
}
