/*
 * A pull-to-refresh header for the SpringView container that shows a caller-supplied frame
 * animation. The constructor keeps the drawable, getView puts it behind the header image, and
 * onStartAnim and onFinishAnim start and stop it while a refresh runs.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;
import com.liaoinstan.springview.container.BaseHeader;

public class HeadRefresh extends BaseHeader {


    private Context mContext;
    private ImageView mIvhead;

    private AnimationDrawable animationDrawable;
    private int anim;

    public HeadRefresh(Context context, AnimationDrawable head_anim) {

        this.mContext=context;
        animationDrawable=head_anim;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
      // With attachToRoot set to true, inflate returns viewGroup itself, so the id lookup below
      // searches the whole container rather than only the inflated layout.
      View view = inflater.inflate(R.layout.rl_head_refresh, viewGroup, true);
        mIvhead = (ImageView) view.findViewById(R.id.iv_animation);
        mIvhead.setBackground(animationDrawable);
        return view;
    }

    public void onPreDrag(View rootView) {
    }

    public void onDropAnim(View rootView, int dy) {
    }

    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
        // The null check allows a header built without an animation; skipping a running drawable
        // avoids restarting it from its first frame.
        if (animationDrawable!=null&&!animationDrawable.isRunning()){
            animationDrawable.start();
        }
    }

    @Override
    public void onFinishAnim() {
        // Stops only a running drawable, so a finish with no start before it does nothing.
        if (animationDrawable!=null&&animationDrawable.isRunning()){
            animationDrawable.stop();
        }
    }

}
