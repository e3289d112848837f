/*
 * Shows one score-mall prize, fetches its details on every resume and drives a single action
 * button whose visible label doubles as its state. The click handler, the lottery callback and the
 * dialog listener all branch by comparing that label with the constants below. PrizeDetailsRequest
 * sets priceId, flowID and the label. An exchange or draw goes through StartLotteryRequest, whose
 * result is handled two seconds later on handler and then triggers a fresh detail fetch. The
 * outcome either opens a DialogPriceDetail or continues to ScoreMallAddressAty with flowID.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.PrizeDetailsRequest;
import com.dalrania.lightinquiry.net.request.StartLotteryRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.DialogLotteryScore;
import com.dalrania.lightinquiry.ui.utils.DialogPriceDetail;
import com.squareup.picasso.Picasso;

public class ScoreMallPrizeDetailAty extends BaseActivity {

    @InjectView(R.id.iv_price)
    ImageView iv_price;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_score)
    TextView tv_score;

    @InjectView(R.id.btn_sure)
    Button btn_sure;

    @InjectView(R.id.tv_introduce)
    TextView tv_introduce;

    @InjectView(R.id.tv_rule)
    TextView tv_rule;

    /**
     * Shake dialog shown while a draw request is pending; the delayed lottery result and onDestroy
     * dismiss it.
     */
    DialogLotteryScore dialogLotteryScore;


    /**
     * Prize id sent with both requests; replaced from the intent in onCreate and again by prizeID
     * from every successful detail response.
     */
    int priceId = 24;

    /**
     * Id handed to ScoreMallAddressAty by goNext; set by each detail response, and by a lottery
     * result only when isPrize is 1.
     */
    int flowID;

    /**
     * Created with the activity on the main thread, so delayed lottery results run there;
     * onDestroy clears its pending posts.
     */
    Handler handler = new Handler();

    /**
     * Button labels; the click handler, scoreLottery and transBtn2Dialog compare btn_sure's text
     * against these, so changing a value changes behaviour, not only wording.
     */
    public static final String JI_FEN_BU_ZU = "积分不足";
    public static final String YI_DUI_HUAN = "已兑换";
    public static final String YI_LING_QU = "已领取";
    public static final String LI_JI_DUI_HUAN = "立即兑换";
    public static final String QU_DUI_HUAN = "去兑换";
    public static final String QU_LING_JIANG = "去领奖";
    public static final String LI_JI_CHOU_JIANG = "立即抽奖";
    public static final String ZAI_CHOU_YI_CI = "再抽一次";
    public static final String YI_JIE_SHU = "已结束";


    /**
     * Dialog button labels; showDialog's listener matches the clicked button's text against them.
     */
    public static final String QUE_DING = "确定";
    public static final String ZAI_KAN_KAN = "再看看";
    public static final String QUE_REN_DUI_HUAN = "确认兑换";
    public static final String WU_ZHI_DAO_LA = "呜~知道啦";


    @Override
    protected String getToolbarTitle() {
        return "奖品详情";
    }

    /**
     * The prize id goes under the key priceId, which onCreate reads back with -1 as the missing
     * value.
     */
    public static void startAty(Context context, int price_id) {
        Intent intent = new Intent(context, ScoreMallPrizeDetailAty.class);
        intent.putExtra("priceId", price_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_prize_detail);
        // A missing extra gives -1, which shows an error toast and finishes the activity.
        priceId = getIntent().getIntExtra("priceId", -1);
        if (priceId == -1) {
            Toast.makeText(this, "奖品ID不正确", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The action follows the label set by the last detail response: QU_LING_JIANG or
        // QU_DUI_HUAN go to the address screen, LI_JI_DUI_HUAN asks for confirmation first, and
        // LI_JI_CHOU_JIANG shows the shake dialog and starts a draw at once. Any other label does
        // nothing.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QU_LING_JIANG.equals(btn_sure.getText().toString()) || QU_DUI_HUAN.equals(btn_sure.getText().toString())) {
                    goNext();
                } else if (LI_JI_DUI_HUAN.equals(btn_sure.getText().toString())) {
                    transBtn2Dialog(btn_sure.getText().toString(), 0);
                } else if (LI_JI_CHOU_JIANG.equals(btn_sure.getText().toString())) {
                    showShakeDialog();
                    scoreLottery("" + priceId, btn_sure.getText().toString());
                }
            }
        });

        // Until details arrive, the button shows YI_JIE_SHU in the selected state.
        btn_sure.setText(YI_JIE_SHU);
        btn_sure.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume keeps the label and score current whenever the activity
        // returns to the foreground.
        getPriceDetail("" + priceId);
    }

    private void getPriceDetail(String priceId) {
        PrizeDetailsRequest request = new PrizeDetailsRequest();
        request.bind(this).setParam(new PrizeDetailsRequest.Req(priceId, getAccount().accountId)).setCallBack(new NetSetter.NetCallback<PrizeDetailsRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, PrizeDetailsRequest.Res res) {
                // Only code 200 updates the screen; otherwise a server message is shown, or a
                // network-error toast if only error is set, and the UI is left as it was.
                if (res != null && res.code == 200) {
                    flowID = res.data.flowID;
                    ScoreMallPrizeDetailAty.this.priceId = res.data.prizeID;
                    // Enabled first so cases 3, 4 and 5 leave it clickable, while 1, 2 and 6
                    // disable it again; an unmatched showButtonType keeps the old label, now
                    // enabled.
                    btn_sure.setEnabled(true);
                    // Example: showButtonType 5 with peType 2 gives QU_LING_JIANG, so a click
                    // calls goNext with the flowID just set. Selected is paired with the disabled
                    // cases and unselected with the clickable ones.
                    switch (res.data.showButtonType) {
                        case 1:
                            btn_sure.setText(JI_FEN_BU_ZU);
                            btn_sure.setSelected(true);
                            btn_sure.setEnabled(false);
                            break;
                        case 2:
                            // A peType other than 1 or 2 leaves the previous label in place.
                            if (res.data.peType == 1) {
                                btn_sure.setText(YI_DUI_HUAN);
                            } else if (res.data.peType == 2) {
                                btn_sure.setText(YI_LING_QU);
                            }
                            btn_sure.setSelected(true);
                            btn_sure.setEnabled(false);
                            break;
                        case 3:
                            btn_sure.setText(LI_JI_DUI_HUAN);
                            btn_sure.setSelected(false);
                            break;
                        case 4:
                            btn_sure.setText(LI_JI_CHOU_JIANG);
                            btn_sure.setSelected(false);
                            break;
                        case 5:
                            if (res.data.peType == 1) {
                                btn_sure.setText(QU_DUI_HUAN);
                            } else if (res.data.peType == 2) {
                                btn_sure.setText(QU_LING_JIANG);
                            }
                            btn_sure.setSelected(false);
                            break;
                        case 6:
                            btn_sure.setText(YI_JIE_SHU);
                            btn_sure.setSelected(true);
                            btn_sure.setEnabled(false);
                            break;
                    }

                    // Applied after every case, so the text colour is W1 whatever the state.
                    btn_sure.setTextColor(getResources().getColor(R.color.W1));

                    if (res.data.peImageUrl != null) {
                        // The placeholder image is used both while loading and after a failed
                        // load.
                        Picasso.with(mContext).load(res.data.peImageUrl).placeholder(R.mipmap.ic_place_holder).error(R.mipmap.ic_place_holder).into(iv_price);
                    }

                    // Prefixing an empty string makes a null field show as the text null rather
                    // than throwing.
                    tv_title.setText("" + res.data.peName);
                    tv_score.setText("" + res.data.peScore);
                    tv_introduce.setText("" + res.data.peDesc);
                    if (!TextUtils.isEmpty(res.data.prizeExchangeRule)) {
                        // Underscores become line breaks, so a rule "a_b" shows on two lines.
                        tv_rule.setText(res.data.prizeExchangeRule.replace("_", "\n"));
                    }
                } else if (res != null && res.message != null) {
                    Toast.makeText(ScoreMallPrizeDetailAty.this, res.message, Toast.LENGTH_SHORT).show();
                } else if (error != null) {
                    Toast.makeText(ScoreMallPrizeDetailAty.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 积分抽奖
     *
     * @param priceId
     */
    private void scoreLottery(final String priceId, final String btnText) {
        // btnText records which label started the request, so the delayed result knows whether to
        // continue to the address screen or show the draw outcome.
        StartLotteryRequest request = new StartLotteryRequest();
        request.bind(this).setParam(new StartLotteryRequest.Req(priceId, getAccount().accountId)).setCallBack(new NetSetter.NetCallback<StartLotteryRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, final StartLotteryRequest.Res res) {
                // The result is handled two seconds after it arrives, which keeps the shake dialog
                // up at least that long.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialogLotteryScore != null) {
                            dialogLotteryScore.dismiss();
                        }
                        if (res != null && res.code == 200) {
                            // flowID is replaced only on a win; otherwise the earlier value stays.
                            if (res.data.isPrize == 1) {
                                flowID = res.data.flowID;
                            }

                            // An exchange goes straight to the address screen, which finishes this
                            // activity; a draw shows the win or loss dialog.
                            if (LI_JI_DUI_HUAN.equals(btnText)) {
                                ScoreMallPrizeDetailAty.this.goNext();
                            } else if (LI_JI_CHOU_JIANG.equals(btnText)) {
                                transBtn2Dialog(btnText, res.data.isPrize);
                            }

                            // Refetch so the button label and score match the server after the
                            // request.
                            getPriceDetail("" + priceId);

                        }

                        // Code 205 shows the server message as given. Any other non-200 result, or
                        // a null response, shows the message if there is one, else a network-error
                        // toast.
                        if (res != null && res.code == 205) {
                            Toast.makeText(ScoreMallPrizeDetailAty.this, res.message, Toast.LENGTH_SHORT).show();
                        } else if (res == null || res.code != 200) {
                            Toast.makeText(ScoreMallPrizeDetailAty.this, res != null && res.message != null ? res.message : "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 2 * 1000);

            }
        });
    }


    /**
     * LI_JI_DUI_HUAN gives a confirm dialog with QUE_DING and ZAI_KAN_KAN. LI_JI_CHOU_JIANG gives
     * a win dialog (isPrize 1) with QU_LING_JIANG and ZAI_CHOU_YI_CI, or a loss dialog with only
     * WU_ZHI_DAO_LA and a null right label. Any other label passes all nulls.
     */
    private void transBtn2Dialog(String btnText, int isPrize) {
        String title = null;
        String content = null;
        String left = null;
        String right = null;
        if (LI_JI_DUI_HUAN.equals(btnText.toString())) {
            title = QUE_REN_DUI_HUAN;
            left = QUE_DING;
            right = ZAI_KAN_KAN;
        } else if (LI_JI_CHOU_JIANG.equals(btnText.toString())) {
            if (isPrize == 1) {
                title = "恭喜你~中奖啦~";
                content = "颜值高就是不一样~幸运大神眷顾哟~~";
                left = QU_LING_JIANG;
                right = ZAI_CHOU_YI_CI;
            } else {
                title = "很遗憾";
                content = "好可惜~没中奖，换个姿势继续！！！";
                left = WU_ZHI_DAO_LA;
            }
        }

        showDialog(title, content, left, right);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed lottery result so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (dialogLotteryScore != null) {
            dialogLotteryScore.dismiss();
        }
        super.onDestroy();
    }

    private void showShakeDialog() {
        // Each call replaces the field, so the result dismisses only the most recent dialog.
        dialogLotteryScore = new DialogLotteryScore(this);
        dialogLotteryScore.show();
    }

    private void goNext() {
        // flowID comes from a detail response or a winning draw; this activity finishes
        // afterwards.
        ScoreMallAddressAty.startAty(this, flowID);
        finish();
    }


    /**
     * Clicks are routed by the clicked button's label: QU_LING_JIANG goes to the address screen,
     * QUE_DING sends the request with btn_sure's current label, and ZAI_CHOU_YI_CI starts another
     * draw. Every click then dismisses the dialog.
     */
    private void showDialog(String title, String content, String left, String right) {
        final DialogPriceDetail dialog = new DialogPriceDetail(this, title, content, left, right);
        dialog.show();
        dialog.setOnDialogBtnClickListener(new DialogPriceDetail.OnDialogBtnClickListener() {
            @Override
            public void onLeftClick(String btntext) {
                if (QU_LING_JIANG.equals(btntext)) {
                    goNext();
                } else if (QUE_DING.equals(btntext)) {
                    // With btn_sure still showing LI_JI_DUI_HUAN, the delayed result calls goNext.
                    scoreLottery("" + priceId, btn_sure.getText().toString());
                }
                dialog.dismiss();
            }

            @Override
            public void onRightClick(String btnText) {
                if (ZAI_CHOU_YI_CI.equals(btnText)) {
                    // btn_sure's label at this moment decides how the delayed result is handled.
                    scoreLottery("" + priceId, btn_sure.getText().toString());
                }
                dialog.dismiss();
            }
        });
    }

}
