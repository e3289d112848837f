/*
 * Hosts the picture-and-text inquiry screen: a title tab and a pager over an ask page and an
 * expert page, plus a toolbar button whose label follows the page. Page changes flow from the tab
 * listener into the pager and back through onPagerChange, which also shows the input bar only on
 * the first page. Image picking runs through the event bus: an AddPhotoEvent opens the picker, and
 * the chosen paths are posted back as an AddImageViewEvent. The rating popup needs userId,
 * expertId and inquiryId to be set. Paid consultation needs the account loaded in
 * onSharePreferenceinitOK first.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.net.request.AdvisoryConsumeScroceRequest;
import com.dalrania.lightinquiry.net.request.EvaluationAskRequest;
import com.dalrania.lightinquiry.ui.adapter.advisory.InquiryAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.AddImageViewEvent;
import com.dalrania.lightinquiry.ui.event.AddPhotoEvent;
import com.dalrania.lightinquiry.ui.event.EditRequestFocusEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.StartPickImgEvent;
import com.dalrania.lightinquiry.ui.frg.advisory.InquiryAskFrg;
import com.dalrania.lightinquiry.ui.frg.advisory.InquiryExpertFrg;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.ui.widget.TabLayout;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 在线问诊(图文)
 */
@Deprecated
public class InquiryAty extends BaseActivity {


    /**
     * The title tab and the pager stay in sync both ways: a tab selection sets the pager page, and
     * a page change sets the selected tab in onPagerChange.
     */
    @InjectView(R.id.mTileTab)
    TabLayout tabLayout;

    /**
     * Input bar, visible only while page 0 is selected (see onPagerChange).
     */
    @InjectView(R.id.mInputLeftTab)
    LinearLayout inputTab;

    @InjectView(R.id.viewpager)
    InterceptViewpager inquiryPager;

    @InjectView(R.id.mainContain)
    LinearLayout mainContain;

    @InjectView(R.id.text)
    ImageView textBtn;

    @InjectView(R.id.photo)
    ImageView picBtn;

    @InjectView(R.id.popbg)
    TextView popBg;

    TextView submitBtnText;

    /**
     * The three ids start at -1, and showSubmitPopup refuses to open while any of them is still
     * -1. None is assigned in this class, so they have to be set from outside.
     */
    public int userId = -1;

    public int inquiryId = -1;

    public int expertId = -1;

    //System PopupWindow
    PopupWindow submitPopup;

    InquiryAdapter adapter;

    Account account = null;
    /**
     * Becomes true only in onSharePreferenceinitOK, when a stored account with loginState is
     * found. Whenever it is true, account is therefore non-null.
     */
    boolean loggedIn = false;

    /**
     * 以 umeng 模式启动时等待账户信息
     */
    boolean umengPending = false;
    /**
     * Created only by handleIntent in umeng mode, together with umengPending. It is dismissed once
     * the account turns out to be logged in.
     */
    MaterialDialog dialog;
    Handler handler = new Handler();

    public static void startAty(Context context) {
        Intent intent = new Intent(context, InquiryAty.class);
        context.startActivity(intent);
    }

    /**
     * Starts whatever activity the given intent names; the caller supplies the target and the
     * extras.
     */
    public static void startAty(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    protected String getSharePreferenceName() {
        return "account";
    }

    /**
     * Reads the stored account from Hawk; a missing or logged-out account leaves loggedIn false
     * and returns. For a logged-in account in umeng mode, the waiting dialog is closed and the
     * tab's second child is clicked, aiming at pager index 1, the InquiryExpertFrg page.
     */
    @Override
    protected void onSharePreferenceinitOK() {
        account = Hawk.get("account");
        if (account == null || !account.loginState) {
            return;
        }
        loggedIn = true;
        if (umengPending) {
            dialog.dismiss();
            tabLayout.getChildAt(1).performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_inquiry);

        // Passed true so the pager page is driven by the tab selection below rather than by
        // swiping.
        inquiryPager.setNoScroll(true);
        /**
         * 页卡改变
         */
        tabLayout.setOnSelectedIndexChangedListener(new TabLayout.OnSelectedIndexChangedListener() {
            @Override
            public void onSelectedIndexChanged(View view, int index) {
                inquiryPager.setCurrentItem(index);
            }
        });
        mainContain.addOnLayoutChangeListener(new BrandRequestCallback(this));

        List<BaseFragment> mFrgs = new ArrayList<>();
        // Order matters: index 0 is the ask page and index 1 the expert page. This matches the tab
        // indices and the index checks in onPagerChange.
        Collections.addAll(mFrgs, new InquiryAskFrg(), new InquiryExpertFrg());
        adapter = new InquiryAdapter(getSupportFragmentManager(), mContext, mFrgs);
        inquiryPager.setAdapter(adapter);

        // Runs after the pager is set up. In umeng mode it shows the waiting dialog that
        // onSharePreferenceinitOK later dismisses.
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing or empty extra becomes "", so only an exact "umeng" value turns on the waiting
        // mode.
        String mode = TextUtils.isEmpty(intent.getStringExtra("mode")) ? "" : intent.getStringExtra("mode");
        if ("umeng".equals(mode)) {
            dialog = new MaterialDialog(mContext);
            dialog.setTitle("提示").setMessage("账户信息获取中...").show();
            umengPending = true;
        }
    }

    /**
     * Hands success and error listeners bound to this activity, together with mClass, to the base
     * class's doSomethingAfterLogin.
     */
    final void requestLoginThenRun() {
        SuccessListener sl = new SuccessListener(this);
        ErrorListener el = new ErrorListener(this);
        doSomethingAfterLogin(mContext, sl, el, mClass);
    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent event) {
        super.onLoginStatusUpdateUse(event, mClass);
    }

    /**
     * Opens the multi-image picker with the camera entry shown and at most event.remainCount
     * selections. The result comes back in onActivityResult under REQUEST_CODE_PICK.
     */
    @Subscribe
    public void addImg(AddPhotoEvent event) {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, event.remainCount);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 开启选择图片界面
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    private static final int REQUEST_CODE_PICK = 0x1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick is forwarded; cancelled results and other request codes are
        // ignored. The selected paths are posted on the bus as an AddImageViewEvent so its
        // subscribers can add the images.
        if (requestCode == REQUEST_CODE_PICK) {
            if (resultCode == RESULT_OK) {
                // 获取返回的图片列表
                ArrayList<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                BusProvider.getInstance().post(new AddImageViewEvent(mSelectPath));
            }
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "我的问诊";
    }

    @Override
    protected void getToolbar(Toolbar mToolbar) {
        super.getToolbar(mToolbar);
        // Adds a 100 by 35 dp button at the right of the toolbar; onPagerChange later sets its
        // label.
        View submitBtn = View.inflate(mContext, R.layout.view_inquiry_btn, null);
        // submitBtnText is set only here, so onPagerChange depends on the toolbar having been
        // built first.
        submitBtnText = ButterKnife.findById(submitBtn, R.id.tv);
        submitBtn.setOnClickListener(new SearchScrollListener(this));
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(DensityUtils.dip2px(mContext, 100), DensityUtils.dip2px(mContext, 35), Gravity.RIGHT);
        mToolbar.addView(submitBtn, lp);
    }


    //==================================================弹窗布局填充

    void showSubmitPopup(Toolbar toolbar) {
        if (userId == -1 || expertId == -1 || inquiryId == -1) {
            Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
            return;
        }
        View popView = View.inflate(this, R.layout.item_advisory_submit, null);
        submitPopup = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even one wrapping a null bitmap, lets the PopupWindow handle
        // outside touches, so setOutsideTouchable can dismiss it.
        submitPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        submitPopup.setOutsideTouchable(true);
        submitPopup.setAnimationStyle(R.style.PopupAnimation);
        submitPopup.setOnDismissListener(new PopupDismissListener(this));
        bindSubmitView(popView);

        submitPopup.showAsDropDown(toolbar, 0, 0);
        // popBg fades to full opacity over 300 ms, but only if the popup actually appeared.
        if (submitPopup.isShowing()) {
            popBg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }
    }

    /**
     * Wires the popup's rating tab to TabSelectionListener, which also receives the submit button.
     * It then clears any selection and starts with submit disabled. SubmitClickListener reads the
     * tab when submit is pressed.
     */
    private void bindSubmitView(View view) {
        TabLayout tab = (TabLayout) view.findViewById(R.id.tab);
        final View submitBtn = ButterKnife.findById(view, R.id.submit);
        tab.setOnSelectedIndexChangedListener(new TabSelectionListener(this, tab, submitBtn));
        tab.resetSelect();
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(new SubmitClickListener(this, tab));
    }

    //==================================================提交

    void submitEvaluation(int score) {
        EvaluationAskRequest req = new EvaluationAskRequest(mContext);
        EvaluationAskRequest.Req param = new EvaluationAskRequest.Req();
        param.userId = userId;
        param.inquiryId = inquiryId;
        param.score = score;
        req.setParameter(param);
        req.setCallbacks(new EvaluationCallback(this));
    }

    final void showWaitingToast() {
        Toast.makeText(mContext, "等待接口中...", Toast.LENGTH_SHORT).show();
    }

    //===================================================Tab ViewPager联动

    @OnPageChange(value = R.id.viewpager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public final void onPagerChange(int index) {
        tabLayout.setSelectedIndex(index);
        inputTab.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        SystemTool.hideKeyBoard((AppCompatActivity) mContext);
        submitBtnText.setText(index == 0 ? "提交" : "评分");
    }


    //==================================================消耗积分


    /**
     * 提示将消耗积分前往专家在线问诊
     */
    public void showMaterialDialog(int score) {
        MaterialDialog materialDialog = new MaterialDialog(mContext);
        materialDialog.setOnCancelListener(new SlideItemClickListener(this))
                .setMessage("您好，专家在线问诊将消费" + score + "积分，点击确认前往专家在线问诊")
                .setTitle("消息提示")
                .setNegativeButton("取消", new ToolBarTextProvider(this, materialDialog))
                .setPositiveButton("确定", new PositiveClickListener(this, materialDialog, score));
        materialDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Network work is stopped after the base teardown.
        stopNet();
    }

    @Override
    public void finish() {
        // The popup is dismissed on finish so its window does not stay attached to a closing
        // activity.
        super.finish();
        if (submitPopup != null && submitPopup.isShowing()) {
            submitPopup.dismiss();
        }
    }

    /**
     * Requests the point charge for an expert consultation. Without a logged-in account, it shows
     * a toast, closes the dialog and selects tab 0. With one, it sends type 0, the price and the
     * account id converted with Integer.valueOf, and hands the dialog and price to the callback.
     */
    final void payConsultation(MaterialDialog dialog, int payPrice) {
        //前提是能登录
        if (loggedIn) {
            AdvisoryConsumeScroceRequest req = new AdvisoryConsumeScroceRequest(mContext);
            AdvisoryConsumeScroceRequest.Req param = new AdvisoryConsumeScroceRequest.Req();
            param.type = 0;
            param.payPrice = payPrice;
            param.userId = Integer.valueOf(account.accountId);
            // Falls back to the umeng token when the device (XG push) token is empty.
            param.token = !TextUtils.isEmpty(getToken()) ? getToken() : getUmengToken();
            req.setParameter(param);
            req.setCallbacks(new SearchItemClickListener(this, dialog, payPrice));
        } else {
            Toast.makeText(mContext, "账户信息获取中...请确保已登录", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            tabLayout.setSelectedIndex(0);
        }
    }

    @OnClick({R.id.text, R.id.photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo:
                BusProvider.getInstance().post(new StartPickImgEvent());
                break;
            case R.id.text:
                if (!v.isSelected()) {
                    BusProvider.getInstance().post(new EditRequestFocusEvent());
                } else {
                    SystemTool.hideKeyBoard((AppCompatActivity) mContext);
                }
                break;
        }
    }

}
