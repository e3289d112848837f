/*
 * Fragment showing a text label above a grid of 24 placeholder items. Once the views are bound,
 * initData starts a one-shot animation that fades the label out, then hands the items to an
 * IndicateLightAdapter for the GridView. onRealPause detaches the fade listener if the animation
 * is still running.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.advisory.IndicateLightAdapter;
import com.dalrania.lightinquiry.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IndicateLightFrg extends BaseFragment {


    ValueAnimator valueAnimator;


    private List<String> mItems = new ArrayList<>();

    @InjectView(R.id.tv)
    TextView tv;
    @InjectView(R.id.recycleView)
    GridView mGridView;


    {
        // The instance initializer fills the list once per fragment with the names items0 to
        // items23.
        for (int i = 0; i < 24; i++) {
            mItems.add("items" + i);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_indicatelight;
    }

    @Override
    protected void initData(View view) {
        anima();
        //网格image的展示
        mGridView.setAdapter(new IndicateLightAdapter(mItems, mContext));
    }

    private void anima() {
        valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setFloatValues(1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Skips updates after the label reference has been cleared.
                if (animation == null || tv == null) {
                    return;
                }
                float v = 0;
                if (animation.getAnimatedValue() instanceof Float) {
                    v = (float) animation.getAnimatedValue();
                }
                // Alpha falls as the value rises: at 0.25 the label is 0.75 opaque, and at 1.0 it
                // is invisible.
                tv.setAlpha(1.0f - v);
            }
        });
        // The label stays visible for 3 seconds, then fades over 500 ms on a decelerating curve.
        valueAnimator.setStartDelay(3000);
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.removeAllUpdateListeners();
        }
    }


}
