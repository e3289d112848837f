/*
 * Runs the expert chat screen: an InquiryExpertFrgEM_Emoji fragment configured from the launching
 * intent, plus a toolbar rating button and a star-rating popup. The three static starters differ
 * only in the extras they set. onCreate reads those extras into inquiryId, isProcessing and userId
 * before building the fragment. The rating button's visibility follows ShowExpertChatCommonEvent
 * from the bus. Pressing the button opens the popup, whose stars map to a score of 20 per star,
 * and a successful submission closes the screen.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.EvaluationAskRequest;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.ShowExpertChatCommonEvent;
import com.dalrania.lightinquiry.ui.frg.advisory.InquiryExpertFrgEM_Emoji;
import com.dalrania.lightinquiry.ui.utils.emoji.EmoticonsUtils;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.ui.widget.TabLayout;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.otto.Subscribe;

public class InquiryAty_em extends BaseActivity {

    public String playMsgId;

    @Override
    protected String getToolbarTitle() {
        return "专家在线";
    }

    /**
     * Sets no isProcessing extra, so onCreate falls back to true.
     */
    public static void startAtyForGenerateInquiry(Context context, boolean isReset, int inquiryId, String userId) {
        Intent intent = new Intent(context, InquiryAty_em.class);
        intent.putExtra("isReset", isReset);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Sets no inquiryId extra, so onCreate leaves inquiryId at -1.
     */
    public static void startAtyForQueryNoProcessing(Context context, String userId) {
        Intent intent = new Intent(context, InquiryAty_em.class);
        intent.putExtra("isProcessing", false);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void startAtyForQueryProcessing(Context context, String userId, int inquiryId) {
        Intent intent = new Intent(context, InquiryAty_em.class);
        intent.putExtra("isProcessing", true);
        intent.putExtra("userId", userId);
        intent.putExtra("inquiryId", inquiryId);
        context.startActivity(intent);
    }

    //==================================================toolbar
    View commonBtn;

    /**
     * 工具栏增加评分按钮
     */
    @Override
    protected void getToolbar(final Toolbar mToolbar) {
        super.getToolbar(mToolbar);
        commonBtn = View.inflate(mContext, R.layout.view_inquiry_btn, null);
        TextView commonTv = ButterKnife.findById(commonBtn, R.id.tv);
        commonTv.setText("评分");
        // The click handler ignores the clicked view and simply opens the popup under this
        // toolbar.
        commonBtn.setOnClickListener(v -> showSubmitPopupFromButton(mToolbar, v));
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(DensityUtils.dip2px(mContext, 100), DensityUtils.dip2px(mContext, 35), Gravity.RIGHT);
        mToolbar.addView(commonBtn, lp);
    }

    /**
     * 显示底部评价弹窗
     */
    private void showSubmitPopupFromButton(Toolbar mToolbar, View v) {
        showSubmitPopup(mToolbar);
    }

    @Subscribe
    public void isShowCommonBtn(ShowExpertChatCommonEvent event) {
        // commonBtn is null until getToolbar has run, so an event arriving earlier is dropped.
        if (commonBtn != null) {
            commonBtn.setVisibility(event.isShow ?
                    View.VISIBLE :
                    View.GONE
            );
        }
    }


    //=============================================底部评分菜单
    //System PopupWindow
    PopupWindow submitPopup;
    @InjectView(R.id.popbg)
    TextView popBg;

    /**
     * 显示底部评分弹窗
     */
    private void showSubmitPopup(Toolbar toolbar) {
        View popView = View.inflate(this, R.layout.item_advisory_submit, null);
        submitPopup = new PopupWindow(popView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        submitPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        submitPopup.setOutsideTouchable(true);
        submitPopup.setAnimationStyle(R.style.PopupAnimation);
        submitPopup.setOnDismissListener(this::fadeOutPopupBg);
        bindSubmitView(popView);

        submitPopup.showAsDropDown(toolbar, 0, 0);
        if (submitPopup.isShowing()) {
            popBg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }
    }

    final void fadeOutPopupBg() {
        popBg.animate().alpha(0).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();
    }

    private void bindSubmitView(View view) {
        final TabLayout tab = (TabLayout) view.findViewById(R.id.tab);
        final View submitBtn = ButterKnife.findById(view, R.id.submit);
        // Clicking star index i clears the tab and selects children 0 through i, so clicking index
        // 2 selects three stars. Submit is enabled only when the selection count is non-zero. Only
        // the clicked child is coloured orange; the others turn grey.
        tab.setOnSelectedIndexChangedListener((clicked, index) -> {
            // 选中点击位置及其之前的星星
            tab.resetSelect();
            for (int i = 0; i <= index; i++) {
                tab.getChildAt(i).setSelected(true);
            }
            submitBtn.setEnabled(tab.getSelectCount() != 0);
            for (int i = 0; i < tab.getChildCount(); i++) {
                ((TextView) tab.getChildAt(i)).setTextColor(Color.parseColor("#696969"));
            }
            ((TextView) clicked).setTextColor(Color.parseColor("#FF7B00"));
        });
        // Clicks the fifth child as the default. Submit is disabled on the next line, so it stays
        // off until the tab listener runs again.
        tab.getChildAt(4).performClick();//默认全选
        submitBtn.setEnabled(false);
        // The score is 20 per selected star: five stars give 100, one star gives 20.
        submitBtn.setOnClickListener(v -> submitEvaluation(tab.getSelectCount() * 20));
    }

    //==================================================提交

    /**
     * 提交评价
     */
    private void submitEvaluation(int score) {
        EvaluationAskRequest req = new EvaluationAskRequest(mContext);
        req.setLog(true);
        EvaluationAskRequest.Req param = new EvaluationAskRequest.Req();
        param.userId = Integer.valueOf(getAccount().accountId);
        param.expertId = 0;
        param.inquiryId = inquiryId;
        param.score = score;
        req.setParameter(param);
        req.setCallbacks(this::onEvaluationResponse);
    }

    boolean isProcessing;
    String userId;
    int inquiryId;

    /**
     * Only a non-null result with code 200 counts as success; it shows a toast and finishes unless
     * the activity is already finishing. A null result or any other code shows the failure toast.
     */
    private void onEvaluationResponse(VolleyError error, EvaluationAskRequest.Res result) {
        if (result != null) {
            if (result.code == 200) {
                Toast.makeText(mContext, "评价成功，欢迎再次咨询", Toast.LENGTH_SHORT).show();
                if (!isFinishing()) {
                    finish();
                }
            } else {
                Toast.makeText(mContext, "评分失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "评分失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Dismissing here keeps the popup from outliving the finishing activity.
        if (submitPopup != null && submitPopup.isShowing()) {
            submitPopup.dismiss();
        }
    }

    InquiryExpertFrgEM_Emoji expertFragment;
    @InjectView(R.id.mPager)
    InterceptViewpager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanGestureBack(false);
        setContentView(R.layout.aty_inquiry_em);
        // Defaults when extras are missing: inquiryId -1, isProcessing true and userId null.
        if (getIntent() != null) {
            boolean isReset = getIntent().getBooleanExtra("isReset", false);
            inquiryId = getIntent().getIntExtra("inquiryId", -1);
            isProcessing = getIntent().getBooleanExtra("isProcessing", true);
            userId = getIntent().getStringExtra("userId");
        }
        // The emoticon database is initialized before the chat fragment is created.
        EmoticonsUtils.initEmoticonsDB(getApplicationContext());

        pager.setNoScroll(true);
        expertFragment = new InquiryExpertFrgEM_Emoji();
        // The fragment receives userId and isProcessing as arguments; inquiryId is not passed to
        // it.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putBoolean("isProcessing", isProcessing);
        expertFragment.setArguments(bundle);
        pager.setAdapter(new ExpertPagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    public void onBackPressed() {
        // A back press finishes directly, which also dismisses an open rating popup.
        finish();
    }

}
