/*
 * Shows the user's level page: the integral as text, a five-column grid of levels from
 * LevalAdapter, and a web page loaded under the grid with AgentWeb. initView builds the list,
 * adapter and web view once. When a GetGradeBean reaches bindDataToView, the shared level list is
 * refilled in place. Then update fills each level's progress and updateLv flags the user's current
 * level, and each of them parses the integral and every level's num as numbers.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.GetGradeBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.adapter.LevalAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.GradePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.just.library.AgentWeb;

import java.util.ArrayList;
import java.util.List;

public class GradeActivity extends BaseActivity<GetGradeBean> {

    @Bind(R.id.ly_title)
    TitleLayout mTitleLayout;
    @Bind(R.id.tv_tab)
    TextView mTvTab;
    @Bind(R.id.tv_my_grown)
    TextView mTvMyGrown;
    @Bind(R.id.rv_lv)
    RecyclerView mRvLv;

    /**
     * The one list instance handed to LevalAdapter. bindDataToView refills it in place, and update
     * and updateLv write progress values and the level flag into its items.
     */
    private List<GetGradeBean.DataBeanX.DataBean> mGradeBeen = new ArrayList<>();
    private LevalAdapter mAdapter;
    private GradePresenter mPresenter;

    @Bind(R.id.webView)
    LinearLayout mLyWebView;
    private AgentWeb mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleLayout.setTitle("我的等级");
        mTvMyGrown.setText(String.valueOf(App.getAppInstance().getUserBean().getIntegral()));

        mRvLv.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new LevalAdapter(GradeActivity.this, mGradeBeen);
        mRvLv.setAdapter(mAdapter);

        String url = "http://www.carservice.example/api/detail/grade.html";
        // The web view fills mLyWebView.
        mWebView=AgentWeb.with(this)
                .setAgentWebParent(mLyWebView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(null)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a new GradePresenter on each call, keeps the latest one in mPresenter and returns
        // it.
        return mPresenter = new GradePresenter(this);
    }

    @Override
    public void bindDataToView(GetGradeBean getGradeBean) {
        // The list is cleared and refilled rather than replaced, so the list that LevalAdapter was
        // built with in initView is the one that holds the new levels.
        mGradeBeen.clear();
        mGradeBeen.addAll(getGradeBean.getData().getData());

        mAdapter.notifyDataSetChanged();

        // update fills progress values first, then updateLv flags the current level; both read the
        // list just refilled above.
        update();

        updateLv();

    }

    /**
     * Fills every level whose num is at or below the integral, setting speed and max both to its
     * num, and keeps the points above it in mScore. At the first level above the integral, speed
     * is that leftover and max is the gap from the previous num, and then the loop stops. Example:
     * nums 100, 300, 600 with integral 350 fill levels 0 and 1, leave mScore at 50, and give level
     * 2 speed 50 of max 300. A failed parse counts the integral as 0 and skips that level.
     */
    private void update() {
        int score = 0;
        int mScore = 0;
        try {
            score = Integer.valueOf(App.getAppInstance().getUserBean().getIntegral());
        } catch (Exception e) {
        }

        for (int i = 0; i < mGradeBeen.size(); i++) {
            try {
                int lvScore = Integer.valueOf(mGradeBeen.get(i).getNum());

                if (lvScore > score) { //大于我的积分
                    if (i>0){
                        int proScore = Integer.valueOf(mGradeBeen.get(i).getNum())-Integer.valueOf(mGradeBeen.get(i-1).getNum());
                        mGradeBeen.get(i).setSpeed(mScore);
                        mGradeBeen.get(i).setMaxSpeed(proScore);
                    }else {
                        // For the first level the bar shows the whole score, and its maximum is
                        // the threshold itself.
                        mGradeBeen.get(i).setSpeed(score);
                        mGradeBeen.get(i).setMaxSpeed(Integer.valueOf(mGradeBeen.get(i).getNum()));
                    }

                    mAdapter.notifyItemChanged(i);
                    break;
                }
                mGradeBeen.get(i).setMaxSpeed(Integer.valueOf(mGradeBeen.get(i).getNum()));
                mGradeBeen.get(i).setSpeed(Integer.valueOf(mGradeBeen.get(i).getNum()));
                mScore = score - lvScore;
            } catch (Exception e) {
            }

        }
    }

    /**
     * Flags the highest level whose threshold the score meets, scanning from the end. If none is
     * met, the first level is flagged. A non-numeric integral counts as 0; a non-numeric num
     * throws NumberFormatException out of here.
     */
    public void updateLv(){
        long score = 0;
        try {
            score = Integer.valueOf(App.getAppInstance().getUserBean().getIntegral());
        } catch (Exception e) {
        }

        for (int i = mGradeBeen.size()-1;i>=0;i--){
            long lvScore = Long.valueOf(mGradeBeen.get(i).getNum());
            if (score>=lvScore){
                mGradeBeen.get(i).setShowLv(true);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
        // Reached when no level matched; the empty check keeps get(0) from throwing when no levels
        // were loaded.
        if (mGradeBeen.isEmpty()) {
            return;
        }
        mGradeBeen.get(0).setShowLv(true);
        mAdapter.notifyItemChanged(0);
    }


}
