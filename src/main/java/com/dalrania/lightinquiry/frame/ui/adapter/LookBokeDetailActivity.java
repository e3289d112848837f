/*
 * Shows one podcast's detail. The owner gets edit and enter actions, and any other viewer gets a
 * single enter-or-pay button. The presenter built in getPresenter loads the detail and passes it
 * to bindDataToView. On code 200 that method fetches the home list to build a LookbokeAdapter and
 * also asks whether the user follows and is interested in this podcast. The adapter and the two
 * replies can arrive in any order, so each status is kept in a field and applied by whichever
 * comes second. Follow and interest toggles in the adapter come back through onChange and
 * onInterestedChange and go to the presenter.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.HomeBokeListBean;
import com.dalrania.lightinquiry.frame.net.bean.PayBean;
import com.dalrania.lightinquiry.frame.net.bean.PodcastDetailBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectIsFollowBean;
import com.dalrania.lightinquiry.frame.net.bean.SelectisInterestedBean;
import com.dalrania.lightinquiry.frame.presenter.iml.LookBokeDetailPresenterIml;
import com.dalrania.lightinquiry.frame.ui.activity.BokeBroadcastingActivity;
import com.dalrania.lightinquiry.frame.ui.activity.BokeEditActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.utils.Md5Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LookBokeDetailActivity extends BaseFrameActivity<PodcastDetailBean> implements LookbokeAdapter.AttantionChangedListener, LookbokeAdapter.InterestedChangeListener {
    private RecyclerView recyclerView;
    private LookbokeAdapter lookbokeAdapter;
    private LinearLayout lyBotton;
    private TextView mTvEdit;
    private TextView mTvGoIntent;
    private String id;
    /**
     * The user_id extra. It is compared with the signed-in user's id to tell the owner apart, and
     * it is sent with the order request.
     */
    private String uerId;
    private Button btn;
    private String userPic;
    private String startTime;
    private String speak_id;
    private String cate_title;
    private LookBokeDetailPresenterIml lookBokeDetailPresenterIml;
    /**
     * Null until bindDataToView runs, which is why the click handlers check it first.
     */
    private PodcastDetailBean mDetailBean;
    /**
     * Null until the status reply arrives. The value is kept so that an adapter built later still
     * receives it.
     */
    private Boolean mIsAttention;
    private Boolean mIsInteresing;

    /**
     * user_id is added only when it is non-empty. Otherwise the extra reads back as null, and the
     * owner check in initChildView treats the viewer as someone else.
     */
    public static void startAty(Context context, String id, String user_id) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, LookBokeDetailActivity.class);
        mIntent.putExtra("id", id);
        if (!TextUtils.isEmpty(user_id)) {
            mIntent.putExtra("user_id", user_id);
        }
        context.startActivity(mIntent);
    }


    @Override
    protected BasePresenter getPresenter() {
        // The extras are read here because the presenter needs id when it is built.
        id = getIntent().getStringExtra("id");
        uerId = getIntent().getStringExtra("user_id");
        lookBokeDetailPresenterIml = new LookBokeDetailPresenterIml(this, id);
        return lookBokeDetailPresenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_look_boke_detail_activity;
    }


    @Override
    public void bindDataToView(final PodcastDetailBean bokeDetailBean) {
        this.mDetailBean = bokeDetailBean;
        // Only a code 200 detail starts the list, follow and interest requests, but the price
        // label below is set in every case.
        if (bokeDetailBean.code == 200) {
            // The adapter needs this home list reply as well as the detail, so it is built only
            // when the reply arrives.
            Net.getHomeApiIml().getHomeBokeList(1, 1, new NetSubscriber<HomeBokeListBean>(new SubscriberListener<HomeBokeListBean>(null) {
                @Override
                public void onNext(HomeBokeListBean homeBokeListBean) {
                    lookbokeAdapter = new LookbokeAdapter(LookBokeDetailActivity.this, bokeDetailBean.getData(), homeBokeListBean);
                    lookbokeAdapter.setOnAttantionChangeListener(LookBokeDetailActivity.this);
                    lookbokeAdapter.setOnInterestedChangeListener(LookBokeDetailActivity.this);
                    recyclerView.setAdapter(lookbokeAdapter);
                    // The header is made at the next layout, so a status that came first is set after it.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mIsAttention != null) {
                                lookbokeAdapter.setAttention(mIsAttention);
                            }
                            if (mIsInteresing != null) {
                                lookbokeAdapter.setInteresing(mIsInteresing);
                            }
                        }
                    });
                }
            }));
            // These values are kept for the enter actions that open the broadcasting screen.
            userPic = bokeDetailBean.getData().getPhoto();
            startTime = bokeDetailBean.getData().getStart_time();
            cate_title = bokeDetailBean.getData().getName();
            speak_id = bokeDetailBean.getData().getUser_id();
            // Both ids go through Integer.parseInt, so a non-numeric id throws
            // NumberFormatException here, before the interest check is sent.
            Net.getAudioApiIml().getSelectIsFollow(Integer.parseInt(MainActivity.userbean.getId()), 4, Integer.parseInt(id),
                    new NetSubscriber<>(new SubscriberListener<SelectIsFollowBean>(null) {
                        @Override
                        public void onNext(SelectIsFollowBean selectIsFollowBean) {
                            // Code 200 means the user follows. Any other code counts as not
                            // following.
                            if (selectIsFollowBean.code == 200) {
                                mIsAttention = true;
                            } else {
                                mIsAttention = false;
                            }
                            // If the adapter does not exist yet, the runnable posted when it is
                            // built applies the stored value.
                            if (lookbokeAdapter != null) {
                                lookbokeAdapter.setAttention(mIsAttention);
                            }
                        }
                    }));
            Net.getUserApiIml().checkIsInterest(MainActivity.userbean.getId(), 1, id,
                    new NetSubscriber<>(new SubscriberListener<SelectisInterestedBean>(null) {
                        @Override
                        public void onNext(SelectisInterestedBean netBean) {
                            // Same rule as the follow check: code 200 means interested, and any
                            // other code means not interested.
                            if (netBean.code == 200) {
                                mIsInteresing = true;
                            } else {
                                mIsInteresing = false;
                            }
                            if (lookbokeAdapter != null) {
                                lookbokeAdapter.setInteresing(mIsInteresing);
                            }
                        }
                    }));
        }
        // Only non-owners see btn, so the price is written into its label only for them.
        if (btn.getVisibility() == View.VISIBLE) {
            btn.setText("立即进入（￥"+bokeDetailBean.getData().getPrice()+")");
        }

    }

    @Override
    public void bindMoreDataToView(PodcastDetailBean bokeDetailBean) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        lyBotton = (LinearLayout) getView(R.id.ly_button);
        mTvEdit = (TextView) getView(R.id.tv_edit);
        mTvGoIntent = (TextView) getView(R.id.tv_go_boke);
        btn = (Button) getView(R.id.btn_new_boke);
        // uerId is set in getPresenter, which must already have run for this owner check to see
        // the intent value.
        if (MainActivity.userbean.getId().equals(uerId)) {
            lyBotton.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
        } else {
            lyBotton.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The WeChat API object is created once per view setup and is captured by the payment
        // callback below.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        findViewById(R.id.btn_new_boke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转第三方支付
                if (mDetailBean != null) {
                    // The price is compared as text, so only the exact string 0.00 counts as free.
                    // A paid status of 1 also skips payment and opens the broadcasting screen.
                    if ("0.00".equals(mDetailBean.getData().getPrice()) || mDetailBean.getData().getPay_status() == 1) {
                        BokeBroadcastingActivity.startBokeBroadcastingActivity(LookBokeDetailActivity.this, id, mDetailBean.getData().getName(), speak_id, startTime, userPic);
                    } else {
                        // 跳转支付
                        Net.getUserApiIml().getOrder(mDetailBean.getData().getId() + "", uerId, "车乎：" + mDetailBean.getData().getName(), "0.1", new NetSubscriber<PayBean>(new SubscriberListener<PayBean>(null) {
                            @Override
                            public void onNext(PayBean netBean) {
                                // The first nine characters of the millisecond clock. The same
                                // string goes into the logged signature text and into
                                // req.timeStamp.
                                String time = String.valueOf(System.currentTimeMillis()).substring(0, 9);
                                // This MD5 is only written to the log next to the server's sign.
                                // The request carries the server's sign.
                                String strSign = Md5Utils.encrypt("appid=YOUR_WECHAT_APP_ID&noncestr=" + netBean.getResult().getNonce_str() + "&package=Sign=WXPay&partnerid=" + netBean.getResult().getMch_id() + "&prepayid=" + netBean.getResult().getPrepay_id() + "&timestamp=" + time + "&key=YOUR_WECHAT_API_KEY");
                                Log.v("ssss", "sssssssssssss+" + strSign);
                                Log.v("ssss", "sssssssssssss返回的+" + netBean.getResult().getSign());
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WECHAT_APP_ID";
                                req.partnerId = netBean.getResult().getMch_id();
                                req.prepayId = netBean.getResult().getPrepay_id();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = netBean.getResult().getNonce_str();
                                req.timeStamp = time;
                                req.sign = netBean.getResult().getSign();
                                // Hands the filled request to the WeChat SDK to start payment.
                                iwxapi.sendReq(req);
                            }
                        }));
                    }
                }


            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(LookBokeDetailActivity.this, BokeEditActivity.class);
                    // The detail data travels as an intent extra, so its type must be Parcelable
                    // or Serializable for this putExtra call.
                    intent.putExtra("data", mDetailBean.getData());
                    startActivity(intent);
                }
            }
        });

        mTvGoIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cate_title is set only after a code 200 detail, so tapping before then does
                // nothing.
                if (cate_title != null) {
                    BokeBroadcastingActivity.startBokeBroadcastingActivity(LookBokeDetailActivity.this, id, cate_title, speak_id, startTime, userPic);
                }

            }
        });

    }

    @Override
    public void onChange(boolean isChange) {
        // true follows and false unfollows, both using the signed-in user's id and this podcast's
        // id.
        if (isChange) {
            lookBokeDetailPresenterIml.followXJ(MainActivity.userbean.getId(), id);
        } else {
            lookBokeDetailPresenterIml.unFollowXJ(MainActivity.userbean.getId(), id);
        }
    }


    @Override
    public void onInterestedChange(boolean isChange) {
        // true adds interest and false removes it, for the signed-in user and this podcast id.
        if (isChange) {
            lookBokeDetailPresenterIml.interesAdd(MainActivity.userbean.getId(), id);
        } else {
            lookBokeDetailPresenterIml.interesDel(MainActivity.userbean.getId(), id);
        }
    }

}
