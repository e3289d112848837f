/*
 * Shows a combined search result list built from two sections of one SearchBean response. The base
 * list fragment takes its adapter from getChildAdapter and its presenter from getPresenter. search
 * passes the query text to that presenter, and the response comes back in bindDataToView.
 * bindDataToView flattens each section into typed SearchModel rows of the shared mList, which the
 * adapter reads, then updates the count text and refreshes the adapter. Row taps come back through
 * onItemClick, where the first index is the row's position in mList.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.SearchBean;
import com.dalrania.lightinquiry.netbean.model.SearchModel;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.adapter.ComprehesinveAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.SearchVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchComprehensiveFragment extends BaseListFragment<SearchBean> implements VhOnItemOnClickListener {
    private SearchVideoPresenter mPresenter;
    @Bind(R.id.tv_text)
    TextView mTvText;
    private ComprehesinveAdapter mAdapter;
    /**
     * This row list is handed to the adapter when it is created. bindDataToView clears and refills
     * this same instance and then notifies the adapter, so the field must not be reassigned.
     */
    private List<SearchModel> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comprehesive;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new ComprehesinveAdapter(getActivity(), mList, this);
        return mAdapter;
    }

    @Override
    protected void setSpringStyle() {

    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new SearchVideoPresenter(this, "", "5");
        return mPresenter;
    }

    @Override
    public void bindDataToView(SearchBean netBean) {
        // The list is cleared before the null check. A response without data therefore empties the
        // list and shows a count of zero.
        mList.clear();
        if (netBean.getData() == null) {
            mTvText.setText("找到" + 0 + "条相关记录");
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Types 0 and 2 are knowledge and video items; 1 and 3 close each section
        if (netBean.getData().getKnowledge_list().getData().size() > 0) {
            for (int i = 0; i < netBean.getData().getKnowledge_list().getData().size(); i++) {
                SearchModel searchModel = new SearchModel();
                searchModel.setType(0);
                searchModel.setInfo(netBean.getData().getKnowledge_list().getData().get(i));
                mList.add(searchModel);
            }
            // The single trailing type 1 row is added only when the knowledge section returned
            // rows, so an empty section leaves no closing row.
            SearchModel searchModel = new SearchModel();
            searchModel.setType(1);
            mList.add(searchModel);
        }
        if (netBean.getData().getForum_list().getData().size() > 0) {
            for (int i = 0; i < netBean.getData().getForum_list().getData().size(); i++) {
                SearchModel searchModel = new SearchModel();
                searchModel.setType(2);
                searchModel.setVideo(netBean.getData().getForum_list().getData().get(i));
                mList.add(searchModel);
            }
            // As with the knowledge section, the type 3 row is appended only after at least one
            // forum row.
            SearchModel searchModel = new SearchModel();
            searchModel.setType(3);
            mList.add(searchModel);
        }
        // The count is the sum of both sections' reported totals, not the number of rows added.
        // For example, totals 12 and 3 display 15, even if mList holds only 4 knowledge rows plus
        // their closing row.
        mTvText.setText("找到" + (netBean.getData().getKnowledge_list().getTotal() + netBean.getData().getForum_list().getTotal()) + "条相关记录");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the search key under "key" in the arguments bundle, so the value survives fragment
     * recreation.
     */
    public static Fragment getInstance(String key) {
        SearchComprehensiveFragment fragment = new SearchComprehensiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(View v, int... pos) {
        // Only knowledge rows (type 0) react to a tap. The info id string is parsed with
        // Integer.valueOf, which throws NumberFormatException for a non-numeric id, and is sent
        // with type 2.
        if (mList.get(pos[0]).getType() == 0) {
            Intent intent = new Intent();
            intent.setClass(mContext, WebViewNewActivity.class);
            intent.putExtra("id", Integer.valueOf(mList.get(pos[0]).getInfo().getId()));
            intent.putExtra("type", 2);
            mContext.startActivity(intent);
        }
    }

    /**
     * Does nothing until getPresenter has created mPresenter, so a call made before the base
     * fragment has set up its presenter is dropped.
     */
    public void search(String text) {
        if (mPresenter != null) {
            mPresenter.getPageData(text);
        }
    }
}
