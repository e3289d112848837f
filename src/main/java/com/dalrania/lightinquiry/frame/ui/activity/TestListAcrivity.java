/*
 * Test list screen on the list base activity. The presenter's first load replaces the rows with
 * the loaded results, and a load-more appends to them. Each row is a plain TextView showing a mode
 * label followed by the entry's who value. The adapter reads the activity's list and msg fields
 * directly, so both are updated before notifyDataSetChanged.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseListActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.presenter.iml.TestPresenterIml;

import java.util.ArrayList;
import java.util.List;

public class TestListAcrivity extends BaseListActivity<GankIOBean> {
    List<GankIOBean.ResultsBean> list;
    private ListAdapter listAdapter;
    String msg = "";

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Created together with the adapter so getItemCount has a list to size before the first
        // load.
        list = new ArrayList<>();
        listAdapter = new ListAdapter();
        return listAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new TestPresenterIml(this);
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {
        // msg is read at bind time, so after a load-more every row that rebinds shows the
        // load-more label, not only the new rows.
        msg = "下拉刷新   ";
        // Keeps the results list itself rather than a copy; later load-mores append into this same
        // object.
        list = gankIOBean.getResults();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {
        msg = "加载更多   ";
        list.addAll(gankIOBean.getResults());
        listAdapter.notifyDataSetChanged();
    }

    class ListAdapter extends RecyclerView.Adapter<ListHolder> {

        @Override
        public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(TestListAcrivity.this);
            textView.setTextSize(20);
            return new ListHolder(textView);
        }

        @Override
        public void onBindViewHolder(ListHolder holder, int position) {
            Log.e("zgr", "onBindViewHolder: " + holder.itemView.toString());
            TextView textView = (TextView) holder.itemView;
            textView.setText(msg + list.get(position).getWho());
        }

        @Override
        public int getItemCount() {
            // Returns 0 when a result without results has left list null.
            return list != null ? list.size() : 0;
        }
    }

    class ListHolder extends RecyclerView.ViewHolder {

        public ListHolder(View itemView) {
            super(itemView);
        }
    }
}
