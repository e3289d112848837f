/*
 * Lets the user pick a designer avatar. Icon categories are loaded with a cached request, and each
 * category becomes a list row holding a four-column icon grid. Each time a row is bound, its grid
 * adapter is appended to mHeadAdapter. Tapping an icon clears the selection in every other grid
 * and records the tapped grid's index. Save reads the selected icon of that grid, stores its URL
 * in Hawk under "persionicon" and returns it as the "DesignHeadUrl" result.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.DesignHeadSelectBean;
import com.dalrania.lightinquiry.bean.normalBean.OnToolBarRightObject;
import com.dalrania.lightinquiry.net.request.ChoiceDefaultHeadRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.car.DesignedHeadAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.rvhelpperlib.adapter.AdapterViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师作品头像
 */

public class DesignHeadAty extends BaseActivity {

    @InjectView(R.id.ll_list)
    ListView mListView;
    private AdapterViewAdapter<DesignHeadSelectBean> headTypeAdapter;
    private int historyPopHeight;
    /**
     * Number of columns in each category's icon grid.
     */
    public static final int MAXCOL = 4;
    /**
     * Grid adapters in the order their rows were bound; mCurrentAdaptIndex indexes into this list.
     */
    List<DesignedHeadAdapter> mHeadAdapter;
    int mCurrentAdaptIndex;

    /**
     * Set to 1 after a successful load and 0 after a failed one; selectOkBack does nothing while
     * it is 0.
     */
    private int mNetDataSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.design_head_stock);
        ButterKnife.inject(this);
        initData();
        // The request is only started here; rows appear later, when the callback calls
        // headTypeAdapter.setDatas.
        getData();
        mListView.setAdapter(headTypeAdapter);
    }

    @Override
    protected String getToolbarTitle() {
        return "设计师作品";
    }

    @Override
    protected OnToolBarRightObject getToolBarRightObject() {
        return OnToolBarRightObject.getInstance("保存", v -> selectOkBack());
    }

    private void initData() {
        mHeadAdapter = new ArrayList<>();

        historyPopHeight = DensityUtils.dip2px(mContext, 200);
        headTypeAdapter = new AdapterViewAdapter<DesignHeadSelectBean>(mContext, R.layout.item_design_recycle) {
            @Override
            protected void fillData(ViewHolderHelper viewHolderHelper, int position, DesignHeadSelectBean model) {
                viewHolderHelper.setText(R.id.text, model.getTypeName());
                final RecyclerView rv = viewHolderHelper.getView(R.id.rv);
                rv.setLayoutManager(new GridLayoutManager(mContext, MAXCOL));
                final DesignedHeadAdapter mDHeadAdapter = new DesignedHeadAdapter(rv);

                // Deselects every other grid and stores the tapped grid's index, so that only one
                // grid holds a selection when Save is pressed.
                mDHeadAdapter.setOnRVItemClickListener(((parent, itemView, position1) -> {
                    for (int i = 0; i < mHeadAdapter.size(); i++) {
                        if (!mHeadAdapter.get(i).equals(mDHeadAdapter))
                            mHeadAdapter.get(i).ResetSelectType();
                        else
                            mCurrentAdaptIndex = i;
                    }
                    mDHeadAdapter.setSelectItem(position1);
                }));

                // The adapter reports a pixel height, which is written into the grid's
                // LinearLayout params to size it inside the row.
                mDHeadAdapter.setOnGetRVHeight(h -> {
                    LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) rv.getLayoutParams();
                    ll.height = h;
                    rv.setLayoutParams(ll);
                });

                rv.setAdapter(mDHeadAdapter);
                mDHeadAdapter.setDatas(model.getIconList());

                // Appended again each time this row is bound, so the list follows bind order
                // rather than category order.
                mHeadAdapter.add(mDHeadAdapter);
            }
        };
    }

    private void getData() {
        ChoiceDefaultHeadRequest DesignedHRequest = new ChoiceDefaultHeadRequest();
        // Binds the request to this activity with caching enabled; the callback receives either a
        // response or a VolleyError.
        DesignedHRequest.bind(this).setCache(true)
                .setCallBack(new NetSetter.NetCallback<ChoiceDefaultHeadRequest.AnswerMyRes>() {
                    @Override
                    public void onCompleted(VolleyError error, ChoiceDefaultHeadRequest.AnswerMyRes AnswerMyRes) {
                        if (AnswerMyRes != null && AnswerMyRes.code == 200) {

                            List<DesignHeadSelectBean> beanList = new ArrayList<>();
                            for (ChoiceDefaultHeadRequest.AnswerMyRes.DataEntity myRep : AnswerMyRes.data) {
                                beanList.add(new DesignHeadSelectBean(myRep.typeName, myRep.iconList));
                            }
                            mNetDataSize = 1;
                            headTypeAdapter.setDatas(beanList);

                        } else {
                            mNetDataSize = 0;
                        }
                    }
                });
    }

    /**
     * 头像选择完后返回
     */
    private void selectOkBack() {
        try {
            if (mHeadAdapter != null) {
                String lUri = null;
                if (mNetDataSize == 0)
                    return;
                // Only the last-tapped grid is scanned; if nothing was tapped, the index is still
                // 0 and the first bound grid is read.
                List<DesignHeadSelectBean.IconListEntity> lSelectHead = mHeadAdapter.get(mCurrentAdaptIndex).getDatas();
                if (lSelectHead != null) {
                    // If several icons are marked selected, the last one in the list wins.
                    for (int i = 0; i < lSelectHead.size(); i++) {
                        if (lSelectHead.get(i).isSelect())
                            lUri = lSelectHead.get(i).getIconImage();
                    }
                }

                // With no icon selected, Save leaves the screen open and returns no result.
                if (lUri != null) {
                    Intent intent = new Intent();
                    intent.putExtra("DesignHeadUrl", lUri);
                    Hawk.put("persionicon", lUri);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Any failure while reading the selection is only printed, and the screen stays open.
            e.printStackTrace();
        }
    }
}
