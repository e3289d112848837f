/*
 * Runs a fuel-card top-up screen: the user types a card number, picks an amount from a grid filled
 * from the server, sets a quantity and an invoice choice, and pays through the Alipay SDK. getData
 * fills fuelAdapter, and setFinalOrder and calRechargeTotal recompute the shown totals from the
 * selected item and rechargeCount. The order panel in slidingLayout is opened from code through
 * doSomethingAfterLogin. payStatus, changed only by setConfirmPayStyle, gates touches, back,
 * finish and navigation while a payment runs or has just succeeded. Entered card numbers live in
 * historys, loaded from Hawk at start, offered in a popup and written back on finish.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FuelBean;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.FuelAddRequest;
import com.dalrania.lightinquiry.net.request.FuelSRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.my.FuelAdapter;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.aliPay.PayResult;
import com.dalrania.rvhelpperlib.adapter.AdapterViewAdapter;
import com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

/**
 * 加油卡充值
 */


@SuppressWarnings("ALL")
public class FuelCardAty extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.mSlider)
    SliderLayout mSlider;
    @InjectView(R.id.icon)
    ImageView icon;
    @InjectView(R.id.fuelCardInput)
    MaterialEditText fuelCardInput;
    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.invoiceSwitch)
    ImageView invoiceSwitch;
    @InjectView(R.id.protocol)
    TextView protocol;
    @InjectView(R.id.rechargeRightNow)
    TextView rechargeRightNow;
    @InjectView(R.id.rechargePlain)
    TextView rechargePlain;
    @InjectView(R.id.rechargeMoney)
    TextView rechargeMoney;
    @InjectView(R.id.rechargeDiscount)
    TextView rechargeDiscount;
    @InjectView(R.id.rechargeAccount)
    TextView rechargeAccount;
    @InjectView(R.id.rechargeMin)
    ImageView rechargeMin;
    @InjectView(R.id.rechargeCount)
    TextView rechargeCount;
    @InjectView(R.id.rechargeAdd)
    ImageView rechargeAdd;
    @InjectView(R.id.rechargeTotal)
    TextView rechargeTotal;
    @InjectView(R.id.rechargePayType_Ali)
    ImageView rechargePayTypeAli;
    @InjectView(R.id.rechargeConfirm)
    TextView rechargeConfirm;
    @InjectView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @InjectView(R.id.mainContent)
    LinearLayout mainContent;
    @InjectView(R.id.payProgress)
    ProgressBar payProgress;
    @InjectView(R.id.carNumHistory)
    FrameLayout carNumHistory;

    /**
     * Column count for the amount grid's GridLayoutManager.
     */
    public static final int MAXCOL = 2;
    FuelAdapter fuelAdapter;
    /**
     * Bound to the looper of the thread constructing the activity, which for an Activity is the
     * main thread; used only to delay leaving the success state.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Current payment phase; it starts as ConfirmPay and is applied to the views in onCreate.
     */
    private PayStatus payStatus = PayStatus.ConfirmPay;
    /**
     * Height limit in pixels for the history popup and its list, set in the first pre-draw pass.
     */
    private int historyPopHeight;
    /**
     * historyPop and historyRecordAdapter stay null until fuelCardInput's first pre-draw callback
     * builds them.
     */
    private PopupWindow historyPop;
    /**
     * Card numbers entered before. onContentClick adds to this list, the popup's clear button
     * removes from it and finish saves it.
     */
    private List<String> historys;
    private AdapterViewAdapter<String> historyRecordAdapter;
    /**
     * Message code that mHandler uses to recognise a payment result sent from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created without a looper argument, so it handles messages on the thread that built the
     * activity. The payment thread sends its result here, so all view updates run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(FuelCardAty.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // PaySuccess leaves the controls disabled and schedules the return to the
                        // order list.
                        setConfirmPayStyle(PayStatus.PaySuccess);

                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Both a pending result and a failed one return to ConfirmPay, so the
                            // user can try again.
                            setConfirmPayStyle(PayStatus.ConfirmPay);
                            Toast.makeText(FuelCardAty.this, "支付结果确认中，可进入我的加油查询", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            setConfirmPayStyle(PayStatus.ConfirmPay);
                            Logger.d("支付失败");
                        }
                    }
                }
                break;

                default:
                    break;
            }
        }

    };


    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */
    public void pay() {
        // 订单
        try {
            // Builds the order from the views' current text, so rechargeMoney and rechargeTotal
            // must already have been filled and an item selected. Any exception while building or
            // sending, such as a non-numeric count, falls into the catch below.
            FuelAddRequest mReqeust = new FuelAddRequest();
            FuelAddRequest.AnswerMyReq answerReq = new FuelAddRequest.AnswerMyReq();

            answerReq.subject = this.fuelAdapter.getSelectItem().des;
            answerReq.body = this.fuelAdapter.getSelectItem().des;
            answerReq.count = Integer.valueOf(rechargeCount.getText().toString());
            answerReq.invoice = invoiceSwitch.isSelected() ? 1 : 0;
            // rechargeAccount holds the number with two-space separators every four digits;
            // removing them restores the plain digits, e.g. "1234  5678  9012  3456  789" becomes
            // "1234567890123456789".
            answerReq.oilCardID = rechargeAccount.getText().toString().replaceAll(splitTabStr, "");
            answerReq.payAmount = rechargeTotal.getText().toString();
            answerReq.rechargeAmount = rechargeMoney.getText().toString();
            answerReq.userID = getAccount().accountId;
            answerReq.discount = this.fuelAdapter.getSelectItem().discount + "";
            answerReq.orderNo = null;

            // The server reply decides the next step: success hands the returned order string to
            // the SDK, and anything else returns the button to ConfirmPay.
            mReqeust.bind(this).setParam(answerReq)
                    .setCallBack(new NetSetter.NetCallback<FuelAddRequest.AnswerMyRes>() {
                        @Override
                        public void onCompleted(VolleyError error, final FuelAddRequest.AnswerMyRes answerMyRes) {
                            // A null response or any code other than 200 takes the else branch.
                            if (answerMyRes != null && answerMyRes.code == 200) {
                                // PayTask.pay blocks until the payment flow ends, so it runs on a
                                // new thread. The result string comes back through mHandler with
                                // what set to SDK_PAY_FLAG.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(FuelCardAty.this);
                                        // 调用支付接口，获取支付结果
                                        String result = alipay.pay(answerMyRes.data);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }

                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                if (answerMyRes != null && !TextUtils.isEmpty(answerMyRes.message)) {
                                    Toast.makeText(mContext, answerMyRes.message, Toast.LENGTH_SHORT).show();
                                }
                                setConfirmPayStyle(PayStatus.ConfirmPay);
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while building or sending the request show a generic toast and unlock
            // the pay button instead of leaving it in Paying.
            e.printStackTrace();
            Toast.makeText(mContext, "发送未知错误", Toast.LENGTH_SHORT).show();
            setConfirmPayStyle(PayStatus.ConfirmPay);
        }
    }

    private static final String splitTabStr = "  ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any view field is used below, since all of them come from it.
        setContentView(R.layout.aty_fuel_card_recharge);
        setButtonTheme(rechargeRightNow);

        fuelCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Formatting fires only at exactly 19 characters, so shorter or longer input
                // leaves rechargeAccount with its previous text. Example: "1234567890123456789" is
                // shown as "1234  5678  9012  3456  789". The result goes to rechargeAccount, not
                // back into the input, so the watcher does not retrigger itself.
                if (s.toString().length() == 19) {//油卡号每4位插入分隔符
                    String temp = s.toString().trim();
                    StringBuilder sb = new StringBuilder();
                    sb.append(temp.substring(0, 4) + splitTabStr)
                            .append(temp.substring(4, 8) + splitTabStr)
                            .append(temp.substring(8, 12) + splitTabStr)
                            .append(temp.substring(12, 16) + splitTabStr)
                            .append(temp.substring(16, temp.length()));
                    rechargeAccount.setText(sb.toString());
                }
            }
        });

        // Applies the initial ConfirmPay look, so the button and progress bar start out matching
        // payStatus.
        setConfirmPayStyle(payStatus);

        IndeterminateHorizontalProgressDrawable pbDrawable = new IndeterminateHorizontalProgressDrawable(this);
        pbDrawable.setShowTrack(false);
        pbDrawable.setUseIntrinsicPadding(false);
        payProgress.setIndeterminateDrawable(pbDrawable);


        rv.setLayoutManager(new GridLayoutManager(this, MAXCOL));
        fuelAdapter = new FuelAdapter(rv);
        fuelAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Amount taps are ignored while paying or just after success, so the order cannot
                // change under a running payment.
                if (payStatus == PayStatus.Paying || payStatus == PayStatus.PaySuccess)
                    return;

                // With the order panel open, a grid tap only closes the panel; the selection
                // changes only while the panel is hidden.
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                } else {
                    // Selecting an amount passes a callback that resets the quantity to 1;
                    // setFinalOrder then recomputes money, discount and total for that position.
                    fuelAdapter.setSelectItem(position, new Runnable() {
                        @Override
                        public void run() {
                            rechargeCount.setText("1");
                        }
                    });
                    setFinalOrder(position);
                }
            }
        });
        // The adapter reports the height the grid needs and the RecyclerView is sized to it. The
        // cast requires rv's parent to be a LinearLayout.
        fuelAdapter.setOnGetRVHeight(new FuelAdapter.OnGetRVHeight() {
            @Override
            public void GetIt(int height) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv.getLayoutParams();
                lp.height = height;
                rv.setLayoutParams(lp);
            }
        });
        rv.setAdapter(fuelAdapter);

        // Dragging is off, so the panel moves only through the setPanelState calls in this class.
        slidingLayout.setTouchEnabled(false);
        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            // A collapsed panel is turned straight into hidden and disabled, so collapsed does not
            // remain as a resting state.
            @Override
            public void onPanelCollapsed(View panel) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                slidingLayout.setEnabled(false);
            }

            @Override
            public void onPanelExpanded(View panel) {
            }

            @Override
            public void onPanelAnchored(View panel) {
            }

            @Override
            public void onPanelHidden(View panel) {
            }
        });

        rechargeRightNow.setOnClickListener(new
                                                    View.OnClickListener() {
                                                        @Override
                                                        public void onClick(final View v) {
                                                            //登录后的操作////////////////////////////
                                                            After r = new After() {
                                                                @Override
                                                                public void run() {
                                                                    // The panel expands only for a trimmed card number
                                                                    // of at least 19 characters; otherwise focus moves
                                                                    // to the input. This check runs inside the After
                                                                    // passed to doSomethingAfterLogin below.
                                                                    String numStr = fuelCardInput.getText().toString().trim();
                                                                    if (!TextUtils.isEmpty(numStr) && numStr
                                                                            .length() >= 19) {
                                                                        slidingLayout.setEnabled(true);
                                                                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                                                    } else {
                                                                        SystemTool.getEditFocus(fuelCardInput);
                                                                    }
                                                                }
                                                            };
                                                            doSomethingAfterLogin(mContext, null, r, mClass);
                                                            ///////////////////////////////////////
                                                        }
                                                    });

        // Alipay starts selected; toggling it off in onContentClick disables rechargeConfirm.
        rechargePayTypeAli.setSelected(true);
        // Returning true consumes the touch, so the input cannot be focused or edited while
        // paying, after success or while the panel is open. In that last case the touch only
        // closes the panel.
        fuelCardInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (payStatus == PayStatus.Paying || payStatus == PayStatus.PaySuccess)
                    return true;
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {//上拉菜单展开
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    return true;
                }
                // false lets the EditText handle the touch normally.
                return false;
            }
        });

        //历史记录
        historys = Hawk.get(Config.fuelSearchList) == null ? new ArrayList<String>() : Hawk.<List<String>>get(Config.fuelSearchList);
        // Hawk returns null when nothing has been saved yet; an empty list is then used and the
        // history button is hidden.
        carNumHistory.setVisibility(historys.size() == 0 ? View.GONE : View.VISIBLE);
        // Building the popup waits for the first pre-draw so that fuelCardInput has its measured
        // width. The listener removes itself, so this runs once.
        fuelCardInput.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                fuelCardInput.getViewTreeObserver().removeOnPreDrawListener(this);
                historyPopHeight = DensityUtils.dip2px(mContext, 200);
                final ListView v = (ListView) View.inflate(mContext, R.layout.item_listview, null);
                // Each row exposes two click targets: the text fills the input and the clear icon
                // deletes that entry.
                historyRecordAdapter = new AdapterViewAdapter<String>(mContext, R.layout.item_fuel_item) {
                    @Override
                    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
                        viewHolderHelper.setItemChildClickListener(R.id.text);
                        viewHolderHelper.setItemChildClickListener(R.id.clear);
                    }

                    @Override
                    protected void fillData(ViewHolderHelper viewHolderHelper, final int position, String model) {
                        viewHolderHelper.setText(R.id.text, model);
                        // Only row 0 measures itself, once after drawing, and sizes the whole list
                        // from it as row height × entry count, capped at historyPopHeight.
                        // Example: a 50 px row with 3 entries gives 150 px; with 10 entries, 500
                        // px is cut down to historyPopHeight if that is smaller.
                        if (position == 0) {
                            final View rootView = viewHolderHelper.getView(R.id.mainContent);
                            rootView.getViewTreeObserver()
                                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Removing the listener first keeps the resize from
                                            // repeating on every frame. Returning false cancels
                                            // this draw pass, so the list is drawn next at its new
                                            // height.
                                            rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                                            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                                            int realHeight = rootView.getHeight() * getCount();
                                            int maxHeight = rootView.getHeight() * 4 + DensityUtils
                                                    .dip2px(mContext, 10);
                                            if (realHeight > historyPopHeight)
                                                realHeight = historyPopHeight;
                                            layoutParams.height = realHeight;
                                            v.setLayoutParams(layoutParams);
                                            return false;
                                        }
                                    });
                        }
                    }
                };
                historyRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(ViewGroup parent, View childView, int position) {
                        switch (childView.getId()) {
                            case R.id.text:
                                // Choosing an entry copies it into the input, which fires the
                                // watcher and reformats rechargeAccount when the entry is 19
                                // characters long; the cursor then moves to the end.
                                fuelCardInput.setText(historyRecordAdapter.getItem(position));
                                fuelCardInput.setSelection(fuelCardInput.length());
                                if (historyPop.isShowing())
                                    historyPop.dismiss();
                                break;
                            case R.id.clear:
                                //删除具体记录
                                historys.remove(position);
                                // The entry is removed from historys itself, so the deletion is
                                // also what finish later saves.
                                historyRecordAdapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                });
                v.setAdapter(historyRecordAdapter);

                // Width is the input's measured width plus dip2px(25); the final true makes the
                // popup focusable.
                historyPop = new PopupWindow(v, fuelCardInput.getWidth()
                        + DensityUtils.dip2px(mContext, 25), historyPopHeight, true);
                // A non-null background, even one wrapping a null bitmap, is what lets outside
                // touches dismiss a PopupWindow on older Android versions.
                historyPop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                historyPop.setOutsideTouchable(true);

                return false;
            }
        });

        // Loading amounts and starting the banner come last, after every view and listener they
        // can trigger is set up.
        getData();
        StartRoll();
    }

    /**
     * 确定最终金额，充值金额，折扣率，最终支付金额
     */
    private void setFinalOrder(int index) {
        rechargeMoney.setText(String.format("%.2f", fuelAdapter.getItem(index).faceVal));
        rechargeDiscount.setText(String.format("%d", fuelAdapter.getItem(index).discount));
        // The total is quantity × the item's price, not its face value. Example: quantity "2" and
        // price 95.5 give "191.00". rechargeCount must hold an integer string, or Float.valueOf
        // throws.
        rechargeTotal.setText(String.format("%.2f", Float.valueOf(rechargeCount.getText().toString()) * fuelAdapter.getItem(index).price));

    }

    private void getData() {
        FuelSRequest mRequest = new FuelSRequest();
        mRequest.bind(this).setCache(true)
                .setCallBack(new NetSetter.NetCallback<FuelSRequest.AnswerMyRep>() {
                    @Override
                    public void onCompleted(VolleyError error, FuelSRequest.AnswerMyRep answerMyRep) {
                        // The grid is updated only for a non-null response with code 200;
                        // otherwise it keeps whatever it showed before.
                        if (answerMyRep != null && answerMyRep.code == 200) {
                            List<FuelBean> beanList = new ArrayList<FuelBean>();
                            for (FuelSRequest.AnswerMyRep.DataEntity dataEntity : answerMyRep.data) {
                                beanList.add(new FuelBean(dataEntity.cardAmount, dataEntity.discount, dataEntity.desc));
                            }
                            fuelAdapter.setDatas(beanList);
                            // Pre-fills the order fields from item 0, so the panel shows figures
                            // before any tap; an empty list leaves them untouched.
                            if (!beanList.isEmpty())
                                setFinalOrder(0);
                        }
                    }
                });

    }

    /**
     * 设置支付按钮的状态
     */
    public void setConfirmPayStyle(PayStatus status) {
        // payStatus is stored before the views change, so every gate that reads it sees the new
        // phase at once.
        payStatus = status;
        switch (status) {
            // Paying locks the confirm button, the payment method and both quantity buttons, and
            // shows the progress bar.
            case Paying: {
                rechargeConfirm.setText("支付中...");
                rechargeConfirm.setEnabled(false);
                payProgress.setVisibility(View.VISIBLE);
                rechargePayTypeAli.setEnabled(false);
                rechargeAdd.setEnabled(false);
                rechargeMin.setEnabled(false);
            }
            break;
            case PaySuccess: {
                rechargeConfirm.setText("支付成功");
                rechargeConfirm.setEnabled(false);
                payProgress.setVisibility(View.GONE);
                // After 1500 ms the screen returns itself to ConfirmPay, which unblocks back and
                // finish, closes an open panel and opens FuelListAty. Until then the screen stays
                // locked.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setConfirmPayStyle(PayStatus.ConfirmPay);
                        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                        }
                        readyGo(FuelListAty.class);
                    }
                }, 1500);
            }
            break;
            // ConfirmPay re-enables every control that Paying disabled and hides the progress bar.
            // It is both the start state and the state after a failure.
            case ConfirmPay: {
                rechargeConfirm.setText("确认支付");
                rechargeConfirm.setEnabled(true);
                payProgress.setVisibility(View.GONE);

                rechargePayTypeAli.setEnabled(true);
                rechargeAdd.setEnabled(true);
                rechargeMin.setEnabled(true);


            }
            break;
        }
    }

    /**
     * One handler for all the listed views, dispatched on the clicked id; these ids match the
     * views the injector attaches listeners to.
     */
    @OnClick({R.id.protocol, R.id.carNumHistory, R.id.invoiceSwitch, R.id.rechargePlain,
            R.id.rechargeMin, R.id.rechargeAdd, R.id.rechargePayType_Ali,
            R.id.rechargeConfirm
    })
    public void onContentClick(View v) {

        // Parsed on every click, whatever was tapped, so rechargeCount must always hold a valid
        // integer.
        Integer count = Integer.valueOf(rechargeCount.getText().toString());
        switch (v.getId()) {
            case R.id.protocol:
                SpoilWebviewAty.startAty(mContext, Config.fuelProtocal, "加油充值协议");
                break;
            case R.id.carNumHistory://显示历史卡号
                showHistoryPopWindows();
                break;
            case R.id.invoiceSwitch: //发票
                v.setSelected(!v.isSelected());
                break;
            case R.id.rechargePlain://充值说明
                SpoilWebviewAty.startAty(mContext, Config.fuelRead, "充值说明");
                break;
            case R.id.rechargeMin: //数量-
                // The quantity never drops below 1; a tap at 1 does nothing.
                if (count > 1) {
                    count--;
                    rechargeCount.setText(String.format("%d", count));
                    calRechargeTotal();
                }
                break;
            case R.id.rechargeAdd: //数量+
                // Increasing has no upper limit here; each step recomputes the total from the
                // selected item's price.
                count++;
                rechargeCount.setText(String.format("%d", count));
                calRechargeTotal();
                break;
            case R.id.rechargePayType_Ali: // 支付方式 支付宝
                v.setSelected(!v.isSelected());
                // Confirm stays usable only while a payment method is selected.
                rechargeConfirm.setEnabled(v.isSelected());
                break;
            case R.id.rechargeConfirm: // 确认支付
                //保存历史
                String inputItem = fuelCardInput.getText().toString().trim();
                // Duplicates are skipped, so each card number appears once; the list is saved to
                // Hawk only later, in finish.
                if (!historys.contains(inputItem))
                    historys.add(inputItem);
                carNumHistory.setVisibility(historys.size() == 0 ? View.GONE : View.VISIBLE);
                // Paying is set before pay() so the gates are closed while the request is in
                // flight; pay() and its callbacks return to ConfirmPay on failure.
                setConfirmPayStyle(PayStatus.Paying);
                pay();
                break;
        }
    }

    private void showHistoryPopWindows() {
        // Relies on historyRecordAdapter and historyPop from the first pre-draw pass. With no
        // history, focus goes to the input with the cursor at the end instead.
        if (historys != null && historys.size() > 0) {
            SystemTool.hideKeyboardSafe(this);
            historyRecordAdapter.setDatas(historys);
            // After the keyboard is hidden, the popup drops below the input, shifted left by
            // dip2px(5).
            historyPop.showAsDropDown(fuelCardInput, -DensityUtils.dip2px(mContext, 5), 0);
        } else {
            SystemTool.getEditFocus(fuelCardInput);
            fuelCardInput.setSelection(fuelCardInput.length());
        }
    }

    /**
     * 计算充值总额
     */
    private void calRechargeTotal() {
        // Same formula as setFinalOrder but using getSelectItem: count 3 and price 98.5 give
        // "295.50".
        rechargeTotal.setText(String.format("%.2f", Float.valueOf(rechargeCount.getText().toString()) * fuelAdapter.getSelectItem().price));
    }

    private void StartRoll() {
        LinkedHashMap<String, String> url_maps = new LinkedHashMap<String, String>();
        // There is a single entry whose image address is the text "null". The empty and error
        // drawables make the slide show fuel_banner whenever that address does not load.
        url_maps.put("Page 1", "null");

        for (String name : url_maps.keySet()) {
            DefaultSliderView textSliderView = new DefaultSliderView(mContext);
            textSliderView
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)
                    .empty(R.mipmap.fuel_banner)
                    .error(R.mipmap.fuel_banner)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                        }
                    });
            //add your extra information
            textSliderView.bundle(new Bundle());
            // Each slide carries its map key under "extra" in its bundle.
            textSliderView.getBundle()
                    .putString("extra", name);

            mSlider.addSlider(textSliderView);

        }
        // The indicator sits at bottom right, with a description animation and 5000 ms between
        // slides; onDestroy stops the cycling.
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(5000);
    }


    @Override
    protected String getToolbarTitle() {
        return "加油充值";
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        // Gives the toolbar's right action its label and this activity, a View.OnClickListener,
        // which is how onClick below is reached.
        return OnToolBarRightObject.getInstance("我的加油", this);
    }

    @Override
    public void onClick(View v) {//我的加油

        doSomethingAfterLogin(mContext, null, new After() {
            @Override
            public void run() {
                // Navigation to the order list is blocked while paying and during the success
                // delay, which opens FuelListAty itself.
                if (payStatus != PayStatus.Paying && payStatus != PayStatus.PaySuccess) {
                    readyGo(FuelListAty.class);
                }
            }
        }, mClass);

    }

    /**
     * Back is ignored during a payment and just after success. Otherwise it first closes an open
     * panel and leaves only on a later press.
     */
    @Override
    public void onBackPressed() {
        // SlideingPaneLayout 是否打开
        if (payStatus == PayStatus.Paying || payStatus == PayStatus.PaySuccess)
            return;


        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void finish() {
        // finish is gated the same way, so calls from any path, including the default back
        // handling, are dropped during a payment.
        if (payStatus == PayStatus.Paying || payStatus == PayStatus.PaySuccess)
            return;

        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            //保存历史
            Hawk.put(Config.fuelSearchList, historys);
            // History reaches Hawk only on this path, so it is saved just when the activity
            // actually finishes.
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSlider != null) {
            mSlider.stopAutoCycle();
        }
        super.onDestroy();
    }


    /**
     * ConfirmPay is the idle state; Paying and PaySuccess lock input, back and finish.
     */
    public enum PayStatus {
        ConfirmPay, Paying, PaySuccess;
    }
}
