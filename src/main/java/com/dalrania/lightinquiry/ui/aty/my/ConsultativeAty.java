/*
 * Opens a screen whose background is revealed from the launching view. startAty records that
 * view's horizontal centre and top edge on screen as the startLoc extra and turns off the window
 * transition. onCreate waits for the first pre-draw pass of mRbg, when its size is known, then
 * starts the reveal from that point. When the reveal reports it has finished, the toolbar slides
 * to a vertical translation of zero.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.RevealBackgroundView;

public class ConsultativeAty extends BaseActivity implements RevealBackgroundView.OnStateChangeListener {

    @InjectView(R.id.rbg)
    RevealBackgroundView mRbg;

    /**
     * ctx must be an AppCompatActivity for the cast below; e.g. a view at x 100 with width 200
     * gives x 200, and y stays at the view's top.
     */
    public static void startAty(@NonNull Context ctx,@NonNull View target){
        int[] startLoc=new int[2];
        target.getLocationOnScreen(startLoc);
        startLoc[0]+=target.getWidth()/2;
        Intent intent=new Intent(ctx,ConsultativeAty.class);
        intent.putExtra("startLoc",startLoc);
        ctx.startActivity(intent);
        ((AppCompatActivity)ctx).overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_consultative);
        Intent intent=getIntent();
        if (intent!=null){
            mRbg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the reveal starts only once; returning false
                    // cancels this frame's draw.
                    mRbg.getViewTreeObserver().removeOnPreDrawListener(this);
                    mRbg.startFromLocation(intent.getIntArrayExtra("startLoc"));
                    return false;
                }
            });
        }
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
    }

    @Override
    protected String getToolbarTitle() {
        return "轻问诊";
    }

    @Override
    public void onStateChange(int state) {
        switch (state){
            case RevealBackgroundView.STATE_FINISHED:
                anim(mToolbar,1);
                break;
        }
    }

    private void anim(View target, int i) {
        // Delay grows by 100 ms for each step of i, so i = 1 starts after 300 ms and then runs for
        // 400 ms.
        target.animate()
                .setDuration(400)
                .setStartDelay(200+i*100)
                .translationY(0)
                .setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
