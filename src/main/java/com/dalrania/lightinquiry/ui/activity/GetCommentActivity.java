/*
 * Shows the comments for one item, chosen by the "id" and "type" intent extras, in a RecyclerView
 * wrapped in a SpringView for pull-to-refresh and load-more. UserCommentPresenter fetches the
 * pages. bindDataToView replaces the list contents with a fresh page and bindMoreDataToView
 * appends the next one, both working on mData, the list the adapter holds. Tapping the comment bar
 * sends a logged-out user to LoginActivity. Otherwise it opens a popup whose text goes to
 * setAddComment, and a cancelled draft is kept in saveContent so the next opening restores it.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.UserCommentBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.adapter.GetCommentAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.UserCommentPresenter;
import com.dalrania.lightinquiry.utils.PopWindowUtils;
import com.dalrania.lightinquiry.utils.RefreshHeaderUtils;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:获取评论界面
 */
public class GetCommentActivity extends BaseActivity<NetBean> {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycle_list)
    RecyclerView mRecycleList;
    @Bind(R.id.spring_list)
    SpringView mSpringList;
    @Bind(R.id.ly_edit_comment)
    LinearLayout mLyEditComment;
    @Bind(R.id.ly_botton)
    LinearLayout mLyBotton;
    private UserCommentPresenter mPresenter;
    /**
     * The adapter is built over this same list instance, so it must be changed in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<UserCommentBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private GetCommentAdapter mGetCommentAdapter;
    private PopWindowUtils mPopWindowUtils;
    /**
     * Both mId and mType are read from the intent in getPresenter, default to 0 when the extra is
     * absent, and are passed to the presenter to pick which comments load.
     */
    private int mId;
    private int mType;
    /**
     * Read when the activity is constructed and again on each tap of the comment bar. An empty id
     * gives 0, which means not logged in. A later login is picked up on the next tap, and a
     * non-numeric id throws NumberFormatException here.
     */
    private int userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId()) ? 0 : Integer.valueOf(App.getAppInstance().getUserBean().getId());

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_comment;
    }

    @Override
    public BasePresenter getPresenter() {
        mId = getIntent().getIntExtra("id", 0);
        mType = getIntent().getIntExtra("type", 0);
        return mPresenter = new UserCommentPresenter(this, mId, mType);
    }

    @Override
    public void bindDataToView(NetBean data) {
        if (data instanceof UserCommentBean) {
            // Clearing and refilling in place keeps the adapter's reference valid. A refresh
            // replaces the whole list instead of adding a second copy of the first page.
            mData.clear();
            mData.addAll(((UserCommentBean) data).getData().getData());
            mGetCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean data) {
        // New rows are added after the ones already shown. For example, 10 existing comments plus
        // a page of 10 gives 20 rows.
        super.bindMoreDataToView(data);
        closeRefreshView();
        mData.addAll(((UserCommentBean) data).getData().getData());
        mGetCommentAdapter.notifyDataSetChanged();
        showSuccessView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Building the adapter over mData here means that later bindDataToView or
        // bindMoreDataToView calls only need notifyDataSetChanged.
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mGetCommentAdapter = new GetCommentAdapter(this, mData);
        mRecycleList.setAdapter(mGetCommentAdapter);
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLyEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userId = TextUtils.isEmpty(App.getAppInstance().getUserBean().getId()) ? 0 : Integer.valueOf(App.getAppInstance().getUserBean().getId());
                if (userId == 0) {
                    jumpActivity(null, LoginActivity.class);
                } else {
                    showPop();
                }
            }
        });
        mSpringList.setType(SpringView.Type.FOLLOW);
        mSpringList.setHeader(RefreshHeaderUtils.getHeaderView(this));
        mSpringList.setFooter(RefreshHeaderUtils.getFooterView(this));
        mSpringList.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Turning the SpringView off blocks a second pull while this one runs.
                // closeRefreshView turns it back on.
                mSpringList.setEnable(false);
                showSuccessView();
                initPresenter();//初始化数据
                closeRefreshView();
            }

            @Override
            public void onLoadmore() {
                mSpringList.setEnable(false);
                showSuccessView();
                closeRefreshView();
                // presenter is the base-class field. When it is null, nothing loads and the footer
                // has already been closed just above.
                if (presenter == null) {
                    showSuccessView();
                    return;
                }
                presenter.loadMoreNetData();
            }
        });
    }

    /**
     * Turns pulling back on and ends both the header and footer animations. It is called after a
     * refresh, a load-more and each appended page.
     */
    private void closeRefreshView() {
        mSpringList.setEnable(true);
        mSpringList.onFinishFreshAndLoad();
    }

    /* 评论回复对话框 */
    String saveContent;

    /**
     * Bottom-sheet version of the comment editor. Cancel stores the draft in saveContent and
     * dismisses, and publish sends non-empty text through setAddComment and clears the draft.
     */
    private void showDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_comment_dialog, null);
        TextView tvAbolish = (TextView) view.findViewById(R.id.tv_abolish);
        TextView tvIssue = (TextView) view.findViewById(R.id.tv_issue);
        final TextView tvLength = (TextView) view.findViewById(R.id.textLength);
        final EditText etContent = (EditText) view.findViewById(R.id.et_content);
        dialog.setCancelable(false);// false 返回键，点击外部不可以取消，
        tvAbolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContent = etContent.getText().toString();
                ToastUtils.showMsg("点击取消并保存： " + saveContent);
                dialog.dismiss();
            }
        });
        tvIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etContent.getText().toString().isEmpty()) {
                    ToastUtils.showMsg("内容不能为空");
                } else {
                    ToastUtils.showMsg("点击发布内容： " + etContent.getText().toString());
                    mPresenter.setAddComment(etContent.getText().toString());
                    dialog.dismiss();
                    saveContent = null;
                }
            }
        });

        //设置弹出框布局
        dialog.setContentView(view);
        dialog.show();

        // Restores any saved draft. When saveContent is null the field stays empty and the counter
        // starts at "0/300".
        etContent.setText(saveContent);
        int length = etContent.getText().length();
        // The counter shows the current length over 300, so 12 typed characters read "12/300". The
        // watcher below updates it on each edit.
        tvLength.setText(length + "/" + 300);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = etContent.getText().length();
                tvLength.setText(length + "/" + 300);
                if (length >= 5) {
                    ToastUtils.showMsg("你输入的字数已经到限制！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 评论弹出框
     */
    private void showPop() {
        // The popup helper is created and configured only on the first tap. Later taps reuse it
        // and just call showPop.
        if (mPopWindowUtils == null) {
            mPopWindowUtils = PopWindowUtils.getInstance();
            mPopWindowUtils.general(false, this, mOnViewListener, mLyEditComment, R.layout.pop_input);
        }
        mPopWindowUtils.showPop(mLyEditComment);
    }

    /**
     * Called by PopWindowUtils with the inflated pop_input view. It wires the cancel and publish
     * buttons, restores the draft and toggles the soft keyboard.
     */
    PopWindowUtils.onViewListener mOnViewListener = new PopWindowUtils.onViewListener() {
        @Override
        public void getView(final PopupWindow pop, View view, View parent) {
            TextView tvAbolish = (TextView) view.findViewById(R.id.tv_cancle);
            TextView tvIssue = (TextView) view.findViewById(R.id.tv_release);
            final EditText etContent = (EditText) view.findViewById(R.id.et_comment);

            tvAbolish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed text is saved before anything else, so the next opening can
                    // restore it. The popup's showPop and the keyboard toggle run after that.
                    saveContent = etContent.getText().toString();
                    mPopWindowUtils.showPop(mLyEditComment);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
            tvIssue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text only shows a toast and leaves the popup and its field unchanged.
                    if (etContent.getText().toString().isEmpty()) {
                        ToastUtils.showMsg("内容不能为空");
                    } else {
                        mPresenter.setAddComment(etContent.getText().toString());
                        // After the text goes to the presenter the field is cleared, but
                        // saveContent keeps whatever value an earlier cancel stored.
                        etContent.setText(null);
                        mPopWindowUtils.showPop(mLyEditComment);
                    }
                }
            });
            // Fills the field from the last cancelled draft before the keyboard is toggled.
            etContent.setText(saveContent);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    };
}
