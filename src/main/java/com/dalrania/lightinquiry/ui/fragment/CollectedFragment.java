/*
 * Shows a paged list of items from CollectPresenter for one column type, with an edit mode in
 * which rows can be selected and removed in a batch; it also forwards praise, dislike, comment and
 * open taps. getInstance stores the type as an argument, and both the adapter and the presenter
 * are built from it. Pages arrive through bindDataToView and bindMoreDataToView and fill mList,
 * which the adapter was built over. An UpdateCollect event on EventBus toggles edit mode, and the
 * subscription runs from initView to onDestroyView. selectNum counts the selected rows and drives
 * the delete label.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.UpdateCollect;
import com.dalrania.lightinquiry.netbean.CollectNetBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.CollectedModel;
import com.dalrania.lightinquiry.ui.activity.BelleActivity;
import com.dalrania.lightinquiry.ui.activity.GetCommentActivity;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.adapter.CollectedAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.CollectPresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectedFragment extends BaseListFragment<NetBean> implements VhOnItemOnClickListener {


    @Bind(R.id.tv_all_select)
    TextView mTvAllSelect;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.ly_delete)
    RelativeLayout mLyDelete;
    @Bind(R.id.tv_no_data)
    TextView mTvNodata;
    private CollectedAdapter mAdapter;
    /**
     * Only changed in place and followed by a notify on mAdapter, which was given this reference.
     */
    private List<CollectedModel> mList = new ArrayList<>();
    private CollectPresenter mPresenter;
    /**
     * Select-all state; it is reset to false whenever a fresh first page is bound.
     */
    private boolean isAllCheck;
    /**
     * Number of selected rows shown in the delete label. Row taps change it by one, checkAll sets
     * it to the list size or zero, and a refresh resets it to zero.
     */
    private int selectNum;
    /**
     * Column type from the "type" argument, default 1; onViewClicked uses it to choose which
     * batchCollect parameter receives the id list.
     */
    private int colnmn_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    /**
     * The type goes into the arguments Bundle, which Android keeps across fragment recreation, and
     * getChildAdapter and getPresenter read it back.
     */
    public static Fragment getInstance(int type) {
        CollectedFragment fg = new CollectedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // initView builds the adapter before getPresenter runs, so the type is read here too
        // (the adapter builds rows only for 1, 2 and 7).
        colnmn_id = getArguments().getInt("type", 1);
        return mAdapter = new CollectedAdapter(getActivity(), colnmn_id, mList, this);
    }


    @Override
    protected void initView() {
        super.initView();

        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    /**
     * Flips each row's edit flag on its own, so three rows that are all false become true. The
     * delete bar then follows row 0. With an empty list nothing flips, no notify runs, and the bar
     * is hidden.
     */
    @Subscribe
    public void update(UpdateCollect updateCollect) {

        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isShowEdit()) {
                    mList.get(i).setShowEdit(false);
                } else {
                    mList.get(i).setShowEdit(true);
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        if (mList.size() > 0 && mList.get(0).isShowEdit()) {
            mLyDelete.setVisibility(View.VISIBLE);
        } else {
            mLyDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the views are released keeps update from running against fields
        // that ButterKnife.unbind is about to null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Same argument read as in getChildAdapter, default 1; the value is passed to
     * CollectPresenter.
     */
    @Override
    public BasePresenter getPresenter() {
        colnmn_id = getArguments().getInt("type", 1);
        return mPresenter = new CollectPresenter(this, colnmn_id);
    }

    /**
     * Handles two kinds of response. A CollectNetBean with data is a fresh first page: it replaces
     * mList and resets all selection state. Any other NetBean is treated as an action reply; code
     * "200" reloads the first page, and its info text is toasted in either case.
     */
    @Override
    public void bindDataToView(NetBean data) {
        if (data instanceof CollectNetBean) {
            if (((CollectNetBean) data).getData() != null) {
                mList.clear();
                mList.addAll(((CollectNetBean) data).getData().getData());
                mAdapter.notifyDataSetChanged();
                // The rows are new, so the count, the select-all flag and both labels start over.
                selectNum = 0;
                isAllCheck = false;
                mTvAllSelect.setText("全选");
                setDeleteText();

                // An empty page shows the no-data label and also hides the delete bar, so visible
                // edit mode ends.
                if (mList.size() == 0) {

                    mTvNodata.setVisibility(View.VISIBLE);
                    mLyDelete.setVisibility(View.GONE);

                } else {
                    mTvNodata.setVisibility(View.GONE);
                }

            }
        } else {
            // getCode() must be non-null here, because equals is called on it.
            if (data.getCode().equals("200")) {
                mPresenter.initRefreshData();
            }
            ToastUtils.showMsg(data.getInfo());
        }
    }

    /**
     * Appends the next page. New rows take the edit flag that row 0 had before the append: with
     * oldSize 10 and row 0 in edit mode, rows 10 onward show edit controls too. If the list was
     * empty before, the new rows get false. selectNum is left unchanged.
     */
    @Override
    public void bindMoreDataToView(NetBean data) {
        super.bindMoreDataToView(data);
        if (data instanceof CollectNetBean) {
            if (((CollectNetBean) data).getData() != null) {
                int oldSize = mList.size();
                mList.addAll(((CollectNetBean) data).getData().getData());
                for (int i = oldSize; i < mList.size(); i++) {
                    mList.get(i).setShowEdit(oldSize > 0 && mList.get(0).isShowEdit());
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dispatches adapter callbacks by the id of the tapped view. position[0] is the row index and
     * must lie within mList. Any id not listed below falls to default, which opens the row.
     */
    @Override
    public void onItemClick(View view, int... position) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            default:
                // The screen depends on which field is set: a non-empty icon opens video details
                // with the id as a string; otherwise a non-empty image URL opens the image screen;
                // otherwise the web view gets the int id and type 2.
                if (!TextUtils.isEmpty(mList.get(position[0]).getIcon())) {
                    bundle.putString("id", String.valueOf(mList.get(position[0]).getId()));
                    jumpActivity(bundle, VideoDetailsActivity.class);

                } else if (!TextUtils.isEmpty(mList.get(position[0]).getImg_url())) {
                    bundle.putString("imgUrl", mList.get(position[0]).getImg_url());
                    jumpActivity(bundle, BelleActivity.class);

                } else {
                    bundle.putInt("id", mList.get(position[0]).getId());
                    bundle.putInt("type", 2);
                    jumpActivity(bundle, WebViewNewActivity.class);
                }

                break;


            case R.id.tv_comment_num://评论区
                bundle.putInt("id", mList.get(position[0]).getId());
                bundle.putInt("type", 5);
                jumpActivity(bundle, GetCommentActivity.class);

                break;

            // Toggles one row and moves the count by one. The floor at zero keeps the label from
            // going negative; for example, a refresh sets the count to 0 while a row arrives
            // already selected, and unticking that row would give -1.
            case R.id.ly_check:

                if (mList.get(position[0]).isSelect()) {
                    mList.get(position[0]).setSelect(false);
                    --selectNum;

                } else {
                    mList.get(position[0]).setSelect(true);
                    ++selectNum;

                }
                if (selectNum <= 0) {
                    selectNum = 0;
                }
                mTvDelete.setText("删除（" + selectNum + "）");

                break;

            // Sends the praise request, then at once sets is_dig to 1 locally without waiting for
            // a reply and redraws only that row, so later taps on the row only toast.
            case R.id.tv_praise_num://顶
                if (mList.get(position[0]).getIs_dig() == 0) {
                    mPresenter.praise(mList.get(position[0]).getId(), 1);
                    mList.get(position[0]).setIs_dig(1);
                    mAdapter.notifyItemChanged(position[0]);
                } else {
                    com.dalrania.lightinquiry.utils.ToastUtils.showMsg("已顶过");
                }
                break;
            // Same flow as praise, but with type 2 and the is_stamp flag.
            case R.id.tv_dislike_num://踩
                if (mList.get(position[0]).getIs_stamp() == 0) {
                    mPresenter.praise(mList.get(position[0]).getId(), 2);
                    mList.get(position[0]).setIs_stamp(1);
                    mAdapter.notifyItemChanged(position[0]);
                } else {
                    com.dalrania.lightinquiry.utils.ToastUtils.showMsg("已踩过");
                }
                break;
        }
    }

    /**
     * Flips select-all and sets every row's select flag to match. The count becomes the list size
     * or zero, so 12 rows give a count of 12.
     */
    private void checkAll() {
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

    public void setDeleteText() {
        mTvDelete.setText("删除（" + selectNum + "）");
    }

    /**
     * Delete joins the selected ids with commas, so ids 4 and 9 give "4,9,", and the trailing
     * comma is trimmed to "4,9". The column type picks the batchCollect slot: 7 uses the first
     * argument, 2 the second and 1 the fourth. Any other type sends nothing.
     */
    @OnClick({R.id.tv_all_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select:
                checkAll();
                break;
            case R.id.tv_delete:
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        stringBuffer.append(mList.get(i).getId());
                        stringBuffer.append(",");
                    }
                }
                try {
                    if (colnmn_id == 1) {
                        mPresenter.batchCollect(null, null, null, stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));

                    } else if (colnmn_id == 2) {
                        mPresenter.batchCollect(null, stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1), null, null);

                    } else if (colnmn_id == 7) {
                        mPresenter.batchCollect(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1), null, null, null);

                    }
                } catch (Exception e) {
                    // nothing selected: the empty id list cannot be trimmed
                }
                break;
        }
    }

    private void select() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }
}
