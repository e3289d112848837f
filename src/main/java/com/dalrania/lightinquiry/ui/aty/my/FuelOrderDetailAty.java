/*
 * Shows one fuel order and lets the user pay it through the Alipay SDK. The order id arrives in
 * the "id" extra, and getData fetches the order and fills the views. Clicking the confirm button
 * asks the server for payment data, runs PayTask on a worker thread, and hands the result string
 * to mHandler on the activity's thread. payStatus is shared state: setConfirmPayStyle sets it
 * together with the button and progress bar, and back and finish are ignored while it is Paying or
 * PaySuccess. After a success, a delayed reload refreshes this screen and posts
 * RefreshFuelListEvent so FuelListAty reloads.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.FuelListBean;
import com.dalrania.lightinquiry.net.request.FuelAddRequest;
import com.dalrania.lightinquiry.net.request.FuelListItemDetailRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.RefreshFuelListEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.MathUtil;
import com.dalrania.lightinquiry.utils.aliPay.PayResult;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

/**
 * 我的加油  详情
 */
public class FuelOrderDetailAty extends BaseActivity implements View.OnClickListener {

    /**
     * The only msg.what value mHandler acts on. It marks a message that carries the PayTask result
     * string.
     */
    private static final int SDK_PAY_FLAG = 1;

    @InjectView(R.id.tipLayout)
    LinearLayout tipLayout;
    @InjectView(R.id.payCardNumber)
    TextView     payCardNumber;
    @InjectView(R.id.payStatus)
    TextView     payStatusTv;
    @InjectView(R.id.orderNum)
    TextView     orderNum;
    @InjectView(R.id.payCreateTime)
    TextView     payCreateTime;
    @InjectView(R.id.rechargeMoney)
    TextView     rechargeMoney;
    @InjectView(R.id.rechargeCount)
    TextView     rechargeCount;
    @InjectView(R.id.rechargeDiscount)
    TextView     rechargeDiscount;
    @InjectView(R.id.disCountMoney)
    TextView     disCountMoney;
    @InjectView(R.id.payMoney)
    TextView     payMoney;
    @InjectView(R.id.needInvoice)
    TextView     needInvoice;
    @InjectView(R.id.payTypeIcon)
    ImageView    payTypeIcon;
    @InjectView(R.id.payTypeName)
    TextView     payTypeName;
    @InjectView(R.id.rechargeConfirm)
    TextView     rechargeConfirm;
    @InjectView(R.id.waitPayLayout)
    LinearLayout waitPayLayout;
    @InjectView(R.id.payProgress)
    ProgressBar  payProgress;

    private String orderId;
    /**
     * Bound to the looper of the thread that creates the activity. It is used only to delay the
     * reload after a successful payment.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Separator placed between the groups of a 19-character card number.
     */
    private static final String splitTabStr = "  ";

    /**
     * ConfirmPay enables the button. Paying covers the order request and the SDK call. PaySuccess
     * lasts until the delayed reload's callback sets ConfirmPay again.
     */
    public   enum PayStatus {
        ConfirmPay, Paying, PaySuccess;
    }

    private PayStatus payStatus = PayStatus.ConfirmPay;

    /**
     * Back is ignored while a payment is running or has just succeeded. It works again once
     * getData's callback resets the state to ConfirmPay.
     */
    @Override public void onBackPressed() {
        if (payStatus != PayStatus.Paying && payStatus != PayStatus.PaySuccess) {
            super.onBackPressed();
        }
    }

    /**
     * The same guard applied to finish(), so finish requests from any caller are dropped in those
     * two states.
     */
    @Override public void finish() {
        if (payStatus != PayStatus.Paying && payStatus != PayStatus.PaySuccess) {
            super.finish();
        }
    }

    @Override protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads the order id put there by FuelListAty's item click.
        orderId = extras.getString("id");
    }

    public void setConfirmPayStyle(PayStatus paying) {
        // When the views have been cleared, the whole call is skipped, including the payStatus
        // update.
        if (rechargeConfirm != null) {
            payStatus = paying;
            switch (paying) {
                case PaySuccess:
                    rechargeConfirm.setText("支付成功");
                    rechargeConfirm.setEnabled(false);
                    payProgress.setVisibility(View.GONE);
                    // After 1.5 s the order is reloaded. Its callback ends with
                    // setConfirmPayStyle(ConfirmPay), which releases the back and finish guard,
                    // and the posted event makes FuelListAty refresh.
                    handler.postDelayed(new Runnable() {
                        @Override public void run() {
                            getData();
                            BusProvider.getInstance().post(new RefreshFuelListEvent());
                        }
                    }, 1500);
                    break;
                case Paying:
                    rechargeConfirm.setText("支付中...");
                    rechargeConfirm.setEnabled(false);
                    payProgress.setVisibility(View.VISIBLE);
                    break;
                case ConfirmPay:
                    rechargeConfirm.setText("确认支付");
                    rechargeConfirm.setEnabled(true);
                    payProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_fuel_order_detail);
        // Both stay hidden until the order's status is known. getData shows them only when
        // orderStatus is 0.
        tipLayout.setVisibility(View.GONE);
        waitPayLayout.setVisibility(View.GONE);
        rechargeConfirm.setOnClickListener(this);
        // Applies the initial ConfirmPay look before any data arrives.
        setConfirmPayStyle(payStatus);
        IndeterminateHorizontalProgressDrawable pbDrawable = new IndeterminateHorizontalProgressDrawable(this);
        pbDrawable.setShowTrack(false);
        pbDrawable.setUseIntrinsicPadding(false);
        payProgress.setIndeterminateDrawable(pbDrawable);
        getData();
    }

    private void getData() {
        FuelListItemDetailRequest request = new FuelListItemDetailRequest();
        request.bind(this).setParam(new FuelListItemDetailRequest.AnswerMyReq(orderId)).setCallBack(new NetSetter
                .NetCallback<FuelListItemDetailRequest.AnswerMyRes>() {
            @Override
            public void onCompleted(VolleyError e, FuelListItemDetailRequest.AnswerMyRes
                    answerMyRes) {
                if (answerMyRes!=null && answerMyRes.code == 200 && answerMyRes.data != null) {
                    tipLayout.setVisibility(answerMyRes.data.orderStatus == 0 ? View.VISIBLE : View.GONE);
                    waitPayLayout.setVisibility(answerMyRes.data.orderStatus == 0 ? View.VISIBLE : View.GONE);
                    // Only a 19-character card id is regrouped 4+4+4+4+3, for example
                    // "1234567890123456789" becomes "1234  5678  9012  3456  789". Any other
                    // length leaves payCardNumber as it was.
                    if (answerMyRes.data.oilCardID.length() == 19) {
                        String s = String.valueOf(answerMyRes.data.oilCardID);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(s.substring(0, 4) + splitTabStr).append(s.substring(4, 8) +
                                splitTabStr).append(s.substring(8, 12) + splitTabStr).append(s.substring(12, 16) +
                                splitTabStr).append(s.substring(16, s.length()));
                        payCardNumber.setText(stringBuilder.toString());
                    }
                    payStatusTv.setText(FuelListBean.getStatusDes(FuelListBean.getPayStatus(answerMyRes.data
                            .orderStatus)));
                    payStatusTv.setTextColor(FuelListBean.getStatusColor(FuelListBean.getPayStatus(answerMyRes
                            .data.orderStatus)));
                    orderNum.setText(answerMyRes.data.orderNo);
                    payCreateTime.setText(answerMyRes.data.strPayDate);
                    // The amount is converted through BigDecimal to float and shown with two
                    // decimals, so 100 displays as "100.00".
                    rechargeMoney.setText(String.format("%.2f", new BigDecimal(answerMyRes.data.rechargeAmount)
                            .floatValue()));
                    rechargeCount.setText(String.format("x %d", answerMyRes.data.count));
                    rechargeDiscount.setText(answerMyRes.data.discount);
                    payMoney.setText(String.format("%.2f", new BigDecimal(answerMyRes.data.payAmount).floatValue
                            ()));
                    float faceVal = MathUtil.floatTransfer(new BigDecimal(answerMyRes.data.rechargeAmount)
                            .floatValue(), 2);
                    // The discount is a whole percentage of face value paid. For example, count 2,
                    // faceVal 100.00 and discount "95" give 2*100*(100-95)/100 = 10.00, which is
                    // shown as "-10.00".
                    float targetMoney = answerMyRes.data.count * faceVal * (100 - Integer.valueOf(answerMyRes
                            .data.discount.trim())) / 100;
                    disCountMoney.setText(String.format("-%.2f", targetMoney));
                    // An invoice value of 1 shows yes, and any other value shows no.
                    needInvoice.setText(answerMyRes.data.invoice == 1 ? "是" : "否");
                } else if (answerMyRes!=null &&!TextUtils.isEmpty(answerMyRes.message)) {
                    Toast.makeText(mContext, answerMyRes.message, Toast.LENGTH_SHORT).show();
                }
                // Runs for every reply, so the button is re-enabled and payStatus leaves Paying or
                // PaySuccess.
                setConfirmPayStyle(PayStatus.ConfirmPay);
            }
        });
    }

    @Override protected String getToolbarTitle() {
        return "订单详情";
    }

    @Override
    public void onClick(View v) {
        try {
            // Disables the button before the request so repeated taps don't send a second order
            // request.
            setConfirmPayStyle(PayStatus.Paying);
            FuelAddRequest fuelAddRequest = new FuelAddRequest();
            FuelAddRequest.AnswerMyReq answerMyReq = new FuelAddRequest.AnswerMyReq();
            // The order number is read back from the orderNum view, which getData filled from the
            // server reply.
            answerMyReq.orderNo = orderNum.getText().toString();
            fuelAddRequest.bind(this).setParam(answerMyReq).setCallBack(new NetSetter.NetCallback<FuelAddRequest
                    .AnswerMyRes>() {
                @Override
                public void onCompleted(VolleyError e, final FuelAddRequest.AnswerMyRes answerMyRes) {

                    // On code 200, answerMyRes.data is the order string passed to PayTask.pay.
                    if (answerMyRes!=null && answerMyRes.code == 200) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(FuelOrderDetailAty.this);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(answerMyRes.data);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The blocking pay call runs on this worker thread. Its result
                                // goes through mHandler so the view updates happen on the
                                // activity's thread.
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调用支付
                        Thread payThread = new Thread(payRunnable);
                        // Starts a fresh thread on each successful order request.
                        payThread.start();
                    } else {
                        if (answerMyRes!=null &&!TextUtils.isEmpty(answerMyRes.message)) {
                            Toast.makeText(mContext, answerMyRes.message, Toast.LENGTH_SHORT).show();
                        }
                        setConfirmPayStyle(PayStatus.ConfirmPay);
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building and sending the request. Failures
            // inside the callback or the pay thread are not caught here.
            e.printStackTrace();
            setConfirmPayStyle(PayStatus.ConfirmPay);
        }
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw SDK result string so its status can be read.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(FuelOrderDetailAty.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The only path to PaySuccess. It starts the delayed reload and the list
                        // refresh event.
                        setConfirmPayStyle(PayStatus.PaySuccess);
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The button is re-enabled while the result is still being confirmed,
                            // and the toast points the user to the order list.
                            setConfirmPayStyle(PayStatus.ConfirmPay);
                            Toast.makeText(FuelOrderDetailAty.this, "支付结果确认中，可进入我的加油查询", Toast.LENGTH_SHORT)
                                    .show();

                        } else {
                            // 其他值判断为支付失败
                            setConfirmPayStyle(PayStatus.ConfirmPay);
                            // Failure is only logged, with no toast. The button is re-enabled so
                            // the user can try again.
                            Logger.d("支付失败");
                        }
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };
}
