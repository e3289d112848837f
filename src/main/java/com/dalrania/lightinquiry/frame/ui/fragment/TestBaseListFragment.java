/*
 * A RecyclerView list fragment fed by a GankIOBean presenter. A refresh swaps in a new backing
 * list and a load-more appends to it. Both set a text prefix that the adapter puts before each
 * row's name. The inner adapter reads the fragment's list and prefix directly, so after a notify
 * the rows show the latest data and prefix.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.presenter.iml.TestPresenterIml;

import java.util.ArrayList;
import java.util.List;

public class TestBaseListFragment extends BaseListFragment<GankIOBean> {

    private ListAdapter listAdapter;
    List<GankIOBean.ResultsBean> list;
    String msg="";

    /**
     * Creates the list and the adapter together. Both bind methods call listAdapter, so this must
     * run before any data arrives.
     */
    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        list=new ArrayList<>();
        listAdapter=new ListAdapter();
        return listAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new TestPresenterIml(this);
    }

    @Override
    public void bindDataToView(GankIOBean bean) {
        msg="下拉刷新   ";
        // Takes the bean's result list itself as the backing list, so a later load-more appends
        // into that same list.
        list=bean.getResults();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindMoreDataToView(GankIOBean bean) {
        msg="加载更多   ";
        list.addAll(bean.getResults());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPosition(int position) {

    }

    class ListAdapter extends RecyclerView.Adapter<ListHolder>{

        @Override
        public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView built in code, with no layout inflation.
            TextView view=new TextView(getContext());
            view.setTextSize(20);
            return new ListHolder(view);
        }

        @Override
        public void onBindViewHolder(ListHolder holder, int position) {
            Log.e("zgr", "onBindViewHolder: "+holder.itemView.toString() );
            ((TextView)holder.itemView).setText(msg+list.get(position).getWho());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return (list==null)?0:list.size();
        }
    }

    class ListHolder extends RecyclerView.ViewHolder{

        public ListHolder(View itemView) {
            super(itemView);
        }
    }
}
