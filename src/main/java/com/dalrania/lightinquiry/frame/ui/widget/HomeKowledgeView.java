/*
 * Builds a home-screen section with a list of item rows, a play/pause button for the shared audio
 * player and a "look all" link. The host fills the list with addKonwLedgeItem, empties it with
 * clearKonwledgeItem, calls setPlayState to match the button icon to PlayerFactory's player, and
 * calls getChildIndex to highlight the row at the current media index. Tapping the button posts a
 * ResetPlayerEvent on the default EventBus. Tapping "look all" opens AudioActivity or asks
 * MainActivity for its dialog, depending on the login flag stored in Hawk.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.eventbus.ResetPlayerEvent;
import com.dalrania.lightinquiry.frame.ui.activity.AudioActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class HomeKowledgeView extends RelativeLayout implements View.OnClickListener {
    private ImageView homefrg_playaudio;
    private TextView text_konwledge;
    private LinearLayout konwledge_containre;
    private TextView look_all;
    private View mView;

    public HomeKowledgeView(Context context) {
        super(context);
        init(context);
    }

    public HomeKowledgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeKowledgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The layout must be inflated into this view first, because
     * the findViewById lookups below only find views after that step.
     */
    private void init(Context context) {
        Log.e("zgr", "init: ");
        inflate(context, R.layout.a_knowledge, this);
        homefrg_playaudio = (ImageView) findViewById(R.id.homefrg_playaudio);
        text_konwledge = (TextView) findViewById(R.id.text_konwledge);
        konwledge_containre = (LinearLayout) findViewById(R.id.konwledge_containre);
        look_all = (TextView) findViewById(R.id.look_all);
        mView = findViewById(R.id.view);
        homefrg_playaudio.setOnClickListener(this);
        look_all.setOnClickListener(this);
    }

    /**
     * The extra view mView is shown once any row has been added, and hidden again by
     * clearKonwledgeItem.
     */
    public void addKonwLedgeItem(View v) {
        konwledge_containre.addView(v);
        mView.setVisibility(View.VISIBLE);
    }

    public void clearKonwledgeItem() {
        konwledge_containre.removeAllViews();
        mView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homefrg_playaudio:
                EventBus.getDefault().post(new ResetPlayerEvent());
                break;
            case R.id.look_all:
                // Hawk returns the default false when the key was never stored, so a fresh install
                // takes the dialog branch. That branch casts the context, so this view must be
                // hosted in a MainActivity.
                boolean isLogin = Hawk.get("isLogin", false);
                if (isLogin) {
                    getContext().startActivity(new Intent(getContext(),
                            AudioActivity.class));
                } else {
                    ((MainActivity) getContext()).switchDialog();
                }
                break;
        }
    }

    public void setPlayState() {
        // When getPlayWhenReady is false the player is not set to play, so the play icon is shown;
        // otherwise the pause icon is shown.
        if (!PlayerFactory.getInstance().getPlayWhenReady()) {
            homefrg_playaudio.setImageDrawable(getResources().getDrawable(R.mipmap.a_play));
        } else {
            homefrg_playaudio.setImageDrawable(getResources().getDrawable(R.mipmap.a_pause));
        }
    }

    /**
     * Every child must be a HomeKonwledgeItemView because of the casts. Example: with four rows
     * and index 2, row 2 turns blue and rows 0, 1 and 3 turn black; an index of -1 or 4 turns all
     * four black.
     */
    public void getChildIndex(int medioUrlIndex) {
        if (konwledge_containre != null) {
            for (int i = 0; i < konwledge_containre.getChildCount(); i++) {
                if (medioUrlIndex == i) {
                    ((HomeKonwledgeItemView) konwledge_containre.getChildAt(i)).setTitleTextColor(getResources().getColor(R.color.blue_007fd4));
                } else {
                    ((HomeKonwledgeItemView) konwledge_containre.getChildAt(i)).setTitleTextColor(getResources().getColor(R.color.a_black));
                }
            }
        }
    }


}
