/*
 * Shows the points mall: a banner slider on top, a header with the user's points, and one block
 * per prize category filled in from the network. onCreate starts the banner and list requests;
 * each callback rebuilds its part of the screen from the response. setScore fetches the current
 * points whenever the screen resumes or the list loads, writes them into the stored Account and
 * notifies other listeners. The header links and prize taps all go through doSomethingAfterLogin,
 * so each action runs only once the user is logged in.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.Banner;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ScoreMallBannerRequest;
import com.dalrania.lightinquiry.net.request.ScoreMallListRequest;
import com.dalrania.lightinquiry.net.request.ScoreRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.my.ScoreMallSubAdapter;
import com.dalrania.lightinquiry.ui.aty.home.ScoreRecordAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.ResetMenuLeftEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.DividerGridItemDecoration;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城界面
 */
public class ScoreMallAty extends BaseActivity {

    /**
     * These fields are set by the view binding and cleared on reset, so they are only usable
     * between the two.
     */
    @InjectView(R.id.mSlider)
    SliderLayout mSlider;
    @InjectView(R.id.score)
    TextView score;
    @InjectView(R.id.scoreLayout)
    LinearLayout scoreLayout;
    @InjectView(R.id.recordLayout)
    LinearLayout recordLayout;
    @InjectView(R.id.mainContent)
    LinearLayout mainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_score_mall);
        // Both requests are bound to this activity; their callbacks touch mSlider and mainContent,
        // which must already be bound by this point.
        BannerRequest();
        ListRequest();
    }

    /**
     * The two header views are told apart by id; each case delays its navigation until login
     * succeeds.
     */
    @OnClick({R.id.scoreLayout, R.id.recordLayout})
    public void onHeadClick(View v) {
        switch (v.getId()) {
            case R.id.scoreLayout:
                doSomethingAfterLogin(mContext, null, new After() {
                    @Override
                    public void run() {
                        readyGo(ScoreRecordAty.class);
                    }
                }, mClass);
                break;
            case R.id.recordLayout:
                doSomethingAfterLogin(mContext, null, new After() {
                    @Override
                    public void run() {
                        readyGo(ScoreMallRecordAty.class);
                    }
                }, mClass);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points are refetched on every resume, so the header shows the new total after returning
        // from a redemption screen.
        setScore();
    }

    @Override
    protected void onDestroy() {
        // The slider's automatic cycling is stopped before the activity is torn down so it stops
        // advancing slides.
        if (mSlider != null) {
            mSlider.stopAutoCycle();
        }
        super.onDestroy();
    }

    private void ListRequest() {
        ScoreMallListRequest scoreMallListRequest = new ScoreMallListRequest();
        scoreMallListRequest.bind(this).setCache(true).setCallBack(new NetSetter.NetCallback<ScoreMallListRequest.Res>() {
            @Override
            public void onCompleted(VolleyError e, ScoreMallListRequest.Res res) {
                // The list is rebuilt only for a successful response with at least one category;
                // an empty or failed response leaves the current content unchanged.
                if (res != null && res.code == 200 && res.data != null && res.data.size() > 0) {
                    // The first child of mainContent is the header and is kept. Everything after
                    // it is dropped, so a repeat of this callback replaces the categories instead
                    // of appending a second copy.
                    View head = mainContent.getChildAt(0);
                    View.inflate(mContext, R.layout.aty_score_mall_footer, null);
                    mainContent.removeAllViews();
                    mainContent.addView(head);
                    // The header was just re-added, so its points text is refreshed.
                    setScore();
                    for (ScoreMallListRequest.Res.DataEntity prizeListEntity : res.data) {
                        View item = View.inflate(ScoreMallAty.this, R.layout.item_score_mall, null);
                        ((TextView) ButterKnife.findById(item, R.id.subDescription)).setText(prizeListEntity.prizeName);
                        View contentRv = ButterKnife.findById(item, R.id.contentRv);
                        // A category with a null or empty prize list has its grid hidden. Because
                        // of the check below, such a category is not added to the page at all.
                        contentRv.setVisibility((prizeListEntity.prizeList == null || prizeListEntity.prizeList.size() <= 0) ? View.GONE : View.VISIBLE);
                        if (contentRv.getVisibility() == View.VISIBLE) {
                            final RecyclerView rv = (RecyclerView) contentRv;
                            final RecyclerView contentRv2 = rv;
                            contentRv2.addItemDecoration(new DividerGridItemDecoration(mContext));
                            // Two columns: for example, five prizes fill three rows, with one cell
                            // left empty in the last row.
                            contentRv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                            final ScoreMallSubAdapter subAdapter = new ScoreMallSubAdapter(contentRv2, prizeListEntity.prizeList);
                            // The adapter reports the total height of its rows, and the grid is
                            // fixed to that height so the whole grid shows inside mainContent. The
                            // cast requires the grid's parent in item_score_mall to be a
                            // LinearLayout.
                            subAdapter.setOnGetRVHeight(new ScoreMallSubAdapter.OnGetRVHeight() {
                                @Override
                                public void GetIt(int total) {
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rv.getLayoutParams();
                                    param.height = total;
                                    rv.setLayoutParams(param);
                                }
                            });
                            contentRv2.setAdapter(subAdapter);
                            subAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
                                    // The prize is looked up from position only when run executes,
                                    // after login has succeeded.
                                    doSomethingAfterLogin(mContext, null, new After() {
                                        @Override
                                        public void run() {
                                            setScore();
                                            ScoreMallListRequest.Res.DataEntity.PrizeListEntity entity = subAdapter.getItem(position);
                                            ScoreMallPrizeDetailAty.startAty(ScoreMallAty.this,entity.peID);
                                        }
                                    }, mClass);
                                }
                            });
                            // Categories are appended in response order below the header.
                            mainContent.addView(item);
                        }
                    }
                }
            }
        });
    }

    private void setScore() {
        // With no logged-in account nothing is requested and the points text keeps its current
        // value.
        if (getAccount().loginState) {
            ScoreRequest request = new ScoreRequest(getAccount().accountId);
            request.setCallbacks(new NetHelper.NetCallback() {
                @Override
                public void onCompleted(VolleyError e, Object result) {
                    ScoreRequest.ScoreRes scoreRes = (ScoreRequest.ScoreRes) result;
                    if (scoreRes != null && scoreRes.code == 200) {
                        // Login state is checked again because the user may have logged out while
                        // the request was in flight.
                        if (getAccount() != null && getAccount().loginState) {
                            Account account = getAccount();
                            account.accountscore = scoreRes.data;
                            // The updated points are written to the stored Account, so later reads
                            // of getAccount() return them.
                            Hawk.put(Config.Account, account);
                            score.setText(String.format("%d", getAccount().accountscore));
                            // Posts an event through the shared bus so that other screens
                            // subscribed to it, such as the side menu, can refresh their display
                            // of the account.
                            BusProvider.getInstance().post(new ResetMenuLeftEvent());
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    @Override
    public void onLoginStatusUpdateShow(LoginStatusEvent e) {
        // Receives login status changes from the bus and hands them to the base class together
        // with this screen's class.
        super.onLoginStatusUpdateUse(e, mClass);
    }

    @Override
    protected String getToolbarTitle() {
        return "积分商城";
    }

    private void BannerRequest() {
        ScoreMallBannerRequest bannerRequest = new ScoreMallBannerRequest();
        bannerRequest.bind(this).setCache(true).setCallBack(
                new NetSetter.NetCallback<ScoreMallBannerRequest.Res>() {

                    @Override
                    public void onCompleted(VolleyError e, ScoreMallBannerRequest.Res res) {
                        // Banners need only a successful response with data. The mapping below
                        // copies each entity field by field into a Banner, keeping response order.
                        if (res != null && res.code == 200 && res.data != null) {
                            List<Banner> banners = new ArrayList<>();
                            for (ScoreMallBannerRequest.Res.DataEntity entity : res.data) {
                                Banner banner = new Banner();
                                banner.posterDesc = entity.posterDesc;
                                banner.posterID = entity.posterID;
                                banner.posterGotoUrl = entity.posterGotoUrl;
                                banner.posterImage = entity.posterImage;
                                banner.posterName = entity.posterName;
                                banner.posterSharedLink = entity.posterSharedLink;
                                banner.selectType = entity.selectType;
                                banners.add(banner);
                            }
                            // With zero banners the slider keeps whatever it already shows.
                            if (banners.size() != 0)
                                startRoll(banners);
                        }

                    }
                }
        );
    }

    private void startRoll(List<Banner> banners) {
        // Old slides are cleared first so that a repeat of the callback replaces the banners
        // rather than doubling them.
        mSlider.removeAllSliders();
        for (final Banner banner : banners) {
            DefaultSliderView textSliderView = new DefaultSliderView(mContext);
            // The same placeholder image is shown while an image is missing and when it fails to
            // load.
            textSliderView.description(banner.posterDesc).image(banner.posterImage).setScaleType(BaseSliderView.ScaleType.CenterCrop).empty(R.mipmap.ic_place_holder).error(R.mipmap.ic_place_holder);
            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    // The banner's fields open the web view; posterName is passed twice, and
                    // posterID is turned into a string by concatenation.
                    HowToGoWebView.readygoWebView(ScoreMallAty.this, banner.posterGotoUrl, banner.posterName, banner.posterSharedLink, banner.posterName, banner.posterDesc,
                            "" + banner.posterID, null, banner.selectType);
                }
            });
            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays on screen for 5000 ms, that is five seconds, before the slider moves
        // on.
        mSlider.setDuration(5000);
    }
}
