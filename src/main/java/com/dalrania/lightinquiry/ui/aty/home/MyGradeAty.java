/*
 * Shows the user's integral, a grade.html page under Host.LOCALHOST in a browser view, and a
 * five-column grid of grade levels. onCreate fires the grade request and sets up the adapter over
 * the shared mGradeBeen list; when a non-empty list arrives, onNext refills that list, then update
 * sets each level's progress and updateLv marks the current level. Both helpers read the integral
 * from MainActivity.userbean.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GetGradeBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.LevalAdapter;
import com.dalrania.lightinquiry.net.utils.Host;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGradeAty extends BaseActivity {
    @InjectView(R.id.rv_lv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tv_my_grown) TextView tv_my_grown;
    @InjectView(R.id.webView) BrowserLayout webView;
    private LevalAdapter mAdapter;
    /**
     * Handed to LevalAdapter, so the response handler changes this list in place instead of
     * replacing it.
     */
    private List<GetGradeBean.GradeBean> mGradeBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_grade);
        selectUserLevel();
        webView.hideBrowserController();
        webView.loadUrl(Host.LOCALHOST+"grade.html");
        tv_my_grown.setText(MainActivity.userbean.getIntegral());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new LevalAdapter(this, mGradeBeen);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void selectUserLevel() {
        NetSubscriber subscriber = new NetSubscriber<>(new SubscriberListener<GetGradeBean>(null) {

            @Override
            public void onNext(GetGradeBean getGradeBean) {
                // An empty or missing grade list leaves the old list and marks untouched; this
                // also keeps index 0 present for updateLv.
                if (getGradeBean != null && getGradeBean.getGrade() != null && getGradeBean.getGrade().size() > 0) {
                    mGradeBeen.clear();
                    mGradeBeen.addAll(getGradeBean.getGrade());
                    mAdapter.notifyDataSetChanged();
                    update();
                    updateLv();
                }
            }
        });
        Net.getUserApiIml().getGrade(subscriber);
    }


    /**
     * Walks the levels in order: each threshold at or below the score gets a full bar (speed equal
     * to max), and mScore keeps the score left above it. The first threshold above the score gets
     * speed mScore out of the gap to the previous threshold, then the loop stops. For thresholds
     * 0, 100, 300 and score 150: index 0 is 0/0 with 150 left, index 1 is 100/100 with 50 left,
     * index 2 gets 50 of 200. If the first threshold is already above the score, speed is the
     * score out of that threshold.
     */
    private void update() {

        int score = 0;
        int mScore = 0;
        try {
            // An unparsable integral leaves the score at 0.
            score = Integer.valueOf(MainActivity.userbean.getIntegral());
        }catch (Exception e){}
        for (int i = 0; i < mGradeBeen.size(); i++) {
            // A level whose num does not parse is skipped, and the scan goes on to the next one.
            try {
                int lvScore = Integer.valueOf(mGradeBeen.get(i).getNum());
                if ( lvScore> score) {
                    if (i > 0) {
                        int proScore = Integer.valueOf(mGradeBeen.get(i).getNum()) - Integer.valueOf(mGradeBeen.get(i - 1).getNum());
                        mGradeBeen.get(i).setSpeed(mScore);
                        mGradeBeen.get(i).setMaxSpeed(proScore);
                    } else {
                        mGradeBeen.get(i).setSpeed(score);
                        mGradeBeen.get(i).setMaxSpeed(Integer.valueOf(mGradeBeen.get(i).getNum()));
                    }
                    mAdapter.notifyItemChanged(i);
                    break;
                } else {
                    mGradeBeen.get(i).setMaxSpeed(Integer.valueOf(mGradeBeen.get(i).getNum()));
                    mGradeBeen.get(i).setSpeed(Integer.valueOf(mGradeBeen.get(i).getNum()));
                    mScore = score - lvScore;
                }
            } catch (Exception e) {

            }
        }

    }


    /**
     * This marks the highest level whose threshold is at or below the score, scanning down from
     * the top. If none qualifies, it marks the first level. For thresholds 0, 100, 300 and a score
     * of 150, index 1 is marked. An unparsable integral is treated as a score of 0.
     */
    public void updateLv() {
        Log.v("sss", "sssssssssss能走到这么来了");
        long score = 0;
        try {
            score = Integer.valueOf(MainActivity.userbean.getIntegral());
        } catch (Exception e) {}
        for (int j = mGradeBeen.size() - 1; j >= 0; j--) {
            Log.v("sss", "sssssssssss能走到这么来了"+mGradeBeen.get(j).getNum());
            long lvScore = Long.valueOf(mGradeBeen.get(j).getNum());
            if (score >= lvScore) {
                Log.v("sss", "sssssssssss结果出来了");
                //第j个
                mGradeBeen.get(j).setShowLv(true);
                mAdapter.notifyItemChanged(j);
                return;
            }
        }
        Log.v("sss", "sssssssssss能走到这么");
        // Reached only when every threshold is above the score.
        mGradeBeen.get(0).setShowLv(true);
        mAdapter.notifyItemChanged(0);
    }
}
