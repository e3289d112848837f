/*
 * Shows the user's collected reviews, with an edit mode for selecting several of them and deleting
 * them together. Each EvaluationBean item carries its own showEdit and select flags, and selectNum
 * counts the selected items for the delete label. An UpdateCollect event toggles edit mode. The
 * select-all and delete labels feed onViewClicked, row taps feed onItemClick, and a non-list reply
 * with code "200" makes bindDataToView reload the list. The fragment registers with the EventBus
 * in initView and unregisters in onDestroyView.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.eventbus.UpdateCollect;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.adapter.ReviewAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.CollectRevuewPresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectReviewFragment extends BaseListFragment<NetBean> implements VhOnItemOnClickListener {

    @Bind(R.id.tv_all_select)
    TextView mTvAllSelect;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.ly_delete)
    RelativeLayout mLyDelete;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    private List<EvaluationBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private ReviewAdapter mAdapter;
    private CollectRevuewPresenter mPresenter;
    /**
     * True while the select-all label is in its cancel state; every fresh load resets it to false.
     */
    private boolean isAllCheck;

    /**
     * Count shown in the delete label. Row taps change it one at a time; checkAll sets it to the
     * list size or to 0.
     */
    private int selectNum;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new ReviewAdapter(getActivity(), mList, this);
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initView() {
        super.initView();

        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void update(UpdateCollect update) {
        // Flips each item's showEdit flag on its own; the delete bar then follows item 0 and is
        // hidden when the list is empty.
        if (mList.size() > 0) {

            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isShowEdit())
                    mList.get(i).setShowEdit(false);
                else
                    mList.get(i).setShowEdit(true);

            }
            mAdapter.notifyDataSetChanged();
        }
        if (mList.size() > 0 && mList.get(0).isShowEdit())
            mLyDelete.setVisibility(View.VISIBLE);
        else
            mLyDelete.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new CollectRevuewPresenter(this);
        return mPresenter;
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof EvaluationBean) {
            // A response with null data is dropped before the list or the selection state is
            // touched.
            if (((EvaluationBean) netBean).getData() == null) return;
            mList.clear();
            // A fresh load resets the count and the select-all state, so the labels match the new,
            // unselected items.
            selectNum = 0;
            isAllCheck = false;
            mTvAllSelect.setText("全选");
            setDeleteText();

            mList.addAll(((EvaluationBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();

            if (mList.size() == 0) {
                mTvNoData.setVisibility(View.VISIBLE);
                mLyDelete.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
            }
        } else {
            // Any other NetBean reply: on code "200" the presenter refreshes the list, and the
            // reply's info text is shown as a toast in every case.
            if (netBean.getCode().equals("200")) {
                mPresenter.initRefreshData();
            }
            ToastUtils.showMsg(netBean.getInfo());
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        super.bindMoreDataToView(netBean);
        if (netBean instanceof EvaluationBean) {
            if (((EvaluationBean) netBean).getData() == null) return;

            // New items copy edit mode from item 0 of the existing list, so a page loaded while
            // editing joins edit mode; on an empty list they start with edit mode off.
            int oldSize = mList.size();
            mList.addAll(((EvaluationBean) netBean).getData().getData());
            for (int i = oldSize; i < mList.size(); i++) {
                mList.get(i).setShowEdit(oldSize > 0 && mList.get(0).isShowEdit());
            }
            mAdapter.notifyDataSetChanged();

        }
    }


    @OnClick({R.id.tv_all_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select:
                checkAll();
                break;
            case R.id.tv_delete:
                // Joins the ids of the selected items with commas, then cuts off the trailing
                // comma; ids 5 and 9 give "5,9," and then "5,9".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        stringBuffer.append(mList.get(i).getId());
                        stringBuffer.append(",");
                    }
                }
                // With nothing selected the buffer is empty, substring(0, -1) throws, and the
                // catch swallows the exception, so no request is made.
                try {
                    mPresenter.batchCollect(null, null, stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1), null);
                }catch (Exception e){

                }
                //删除
                break;
        }
    }

    private void checkAll() {

        // Switches between selecting every item and none; selectNum jumps to the list size or to
        // 0, and the delete label is rewritten from it.
        isAllCheck = !isAllCheck;
        if (isAllCheck) {
            mTvAllSelect.setText("取消全选");
            selectNum = mList.size();
            setDeleteText();
        } else {
            selectNum = 0;
            mTvAllSelect.setText("全选");
            setDeleteText();
        }
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(isAllCheck);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(View v, int... position) {
        switch (v.getId()) {
            case R.id.ly_check:
                //弹出选中框的点击事件
                if (mList.get(position[0]).isSelect()) {
                    mList.get(position[0]).setSelect(false);
                    selectNum--;
                } else {
                    mList.get(position[0]).setSelect(true);
                    selectNum++;
                }
                if (selectNum <= 0)
                    selectNum = 0;
                mTvDelete.setText("删除（" + selectNum + "）");
                break;

            default:
                // Evaluation type 1 opens the web view with the item id and a type of 3, type 2
                // only shows a toast, and any other type does nothing.
                if (mList.get(position[0]).getEvaluation_type() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewNewActivity.class);
                    intent.putExtra("id",mList.get(position[0]).getId());
                    intent.putExtra("type", 3);
                    mContext.startActivity(intent);
                } else if (mList.get(position[0]).getEvaluation_type() == 2) {
                    ToastUtils.showMsg("跳视频详情");
                }
                break;
        }
    }

    /**
     * Writes selectNum into the delete label; onItemClick builds the same text inline.
     */
    public void setDeleteText() {
        mTvDelete.setText("删除（" + selectNum + "）");
    }
}
