/*
 * Shows a paged list of InformationBean rows filtered by a knowledge class picked with six radio
 * buttons. Each bound page rebuilds imageSumList alongside mData, so index i in both lists
 * describes the same row, and the adapter receives both lists. A category tap resets the presenter
 * to page 1, sets its class id and fetches, and the reply comes back through bindDataToView.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.InformationBean;
import com.dalrania.lightinquiry.bean.InformationImageSumBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.InformationAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListNewFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.InformationPresenter;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseListNewFragment<NetBean> {

    private InformationAdapter mAdapter;
    private List<InformationBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private InformationPresenter mPresenter;
    @Bind(R.id.rg_group)
    RadioGroup mGroup;
    @Bind(R.id.rb_all)
    RadioButton mRbAll;
    /**
     * One entry per row of mData, holding that row's image count; it is rebuilt in full after
     * every page.
     */
    private List<InformationImageSumBean> imageSumList = new ArrayList<>();

    @Override
    public void bindDataToView(NetBean data) {
        if (data instanceof InformationBean) {
            mData.clear();
            mData.addAll(((InformationBean) data).getData().getData());
            imageSumList.clear();
            for (int i = 0; i < mData.size(); i++) {
                InformationImageSumBean imageSumBean = new InformationImageSumBean();
                // A row with no all_img list counts as one image: null gives 1, and a list of
                // three gives 3.
                imageSumBean.imageSum = mData.get(i).getAll_img() == null ? 1 : mData.get(i).getAll_img().size();
                imageSumList.add(imageSumBean);
            }
            mAdapter.notifyDataSetChanged();
            Log.v("ssss", "  刷新   " + imageSumList.size() + "            " + (mData.isEmpty() ? "" : mData.get(0).getTitle()));
        }
    }

    @Override
    public void bindMoreDataToView(NetBean data) {
        if (data instanceof InformationBean) {
            mData.addAll(((InformationBean) data).getData().getData());
            // Rebuilt from the whole list rather than appended, so its length matches mData: 20
            // old rows plus 10 new ones give 30 entries.
            imageSumList.clear();
            for (int i = 0; i < mData.size(); i++) {
                InformationImageSumBean imageSumBean = new InformationImageSumBean();
                imageSumBean.imageSum = mData.get(i).getAll_img() == null ? 1 : mData.get(i).getAll_img().size();
                imageSumList.add(imageSumBean);
            }
            mAdapter.notifyDataSetChanged();
            Log.v("ssss", "  加载   " + imageSumList.size());
        }
    }


    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        return mAdapter = new InformationAdapter(getContext(), mData, imageSumList);
    }

    @Override
    public BasePresenter getPresenter() {
        // mKnowledgeClassId is already "0" here, because field initializers run at construction
        // and only later taps change the value.
        return mPresenter = new InformationPresenter(this, mKnowledgeClassId);
    }

    /**
     * Copy of the class id most recently sent to the presenter, starting at "0".
     */
    private String mKnowledgeClassId = "0";

    @OnClick({R.id.rb_all, R.id.rb_car, R.id.rb_policy, R.id.rb_firm, R.id.rb_person, R.id.rb_invest})
    public void onViewClicked(View view) {
        // Every case uses the same order: page 1 and the class id are set before getPageData, so
        // the request asks for the first page of the new class. The local copy is updated
        // afterwards.
        switch (view.getId()) {
            case R.id.rb_all:
                mPresenter.setPage(1);
                mPresenter.setKnowledgeClassId("0");
                mPresenter.getPageData();
                mKnowledgeClassId = "0";
                break;
            case R.id.rb_car:
                mPresenter.setPage(1);
                mPresenter.setKnowledgeClassId("1");
                mPresenter.getPageData();
                mKnowledgeClassId = "1";
                break;
            case R.id.rb_policy:
                mPresenter.setPage(1);
                mPresenter.setKnowledgeClassId("2");
                mPresenter.getPageData();
                mKnowledgeClassId = "2";
                break;
            case R.id.rb_firm:
                mPresenter.setPage(1);
                mPresenter.setKnowledgeClassId("3");
                mPresenter.getPageData();
                mKnowledgeClassId = "3";
                break;
            case R.id.rb_person:
                mPresenter.setPage(1);
                mPresenter.setKnowledgeClassId("4");
                mPresenter.getPageData();
                mKnowledgeClassId = "4";
                break;
            case R.id.rb_invest:
                mPresenter.setPage(1);
                mPresenter.setKnowledgeClassId("5");
                mPresenter.getPageData();
                mKnowledgeClassId = "5";
                break;
        }
    }


    @Override
    protected void initView() {
        super.initView();

        // Set only after super.initView, which builds mAdapter through getChildAdapter.
        mAdapter.setOnisReadListener(new InformationAdapter.OnisReadListener() {
            @Override
            public void onReadClick() {
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
