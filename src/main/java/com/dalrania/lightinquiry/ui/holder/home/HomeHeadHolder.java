/*
 * Drives the header row of the home list: an image slider filled from a name-to-drawable map, a
 * set of shortcut views that open other screens, and a login-status subscription. The constructor
 * builds the banner map and fills the slider through StartRoll and reSet, then adds a long-click
 * handler on the pay view. Taps on the shortcut ids all arrive in onclick, which switches on the
 * view id to pick the screen or action.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.AddViolationCarAty;
import com.dalrania.lightinquiry.ui.aty.home.MaintenanceGuideAty;
import com.dalrania.lightinquiry.ui.aty.home.RecentlyAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.manager.ExpertOnlineManager;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;

public class HomeHeadHolder extends BaseHolder implements BaseSliderView.OnSliderClickListener {

    /**
     * This map keeps insertion order, so slides are added in the order the entries were put. Its
     * keys double as slide descriptions and bundle extras.
     */
    LinkedHashMap<String, Integer> banners;
    @InjectView(R.id.mSlider)
    public SliderLayout mSlider;
    @InjectView(R.id.mPay)
    View pay;

    public HomeHeadHolder(View itemView) {
        super(itemView, true);
        // mSlider and pay must already be bound when super returns, or these two lines throw
        // NullPointerException.
        StartRoll();
        pay.setOnLongClickListener(this::onPayLongClick);
    }

    /**
     * A long press on pay does the same as a tap on it. Returning true consumes the event, so no
     * click follows the long press.
     */
    private boolean onPayLongClick(View view) {
        AddViolationCarAty.startAty(mContext, false);
        return true;
    }

    public void StartRoll() {
        banners = new LinkedHashMap<String, Integer>();
        banners.put("车乎专家来帮你", R.mipmap.ic_home_banner2);
        reSet();
    }

    public void reSet() {
        // Clearing first lets reSet run again after banners changes without stacking duplicate
        // slides. With the single entry put in StartRoll, the slider ends up holding one slide.
        mSlider.removeAllSliders();
        for (String name : banners.keySet()) {
            TextSliderView textSliderView = new TextSliderView(mContext);
            textSliderView.description(name)
                    .image(banners.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The bundle holds the same map key under extra, which identifies a slide once it is
            // handed back as a BaseSliderView.
            textSliderView.getBundle().putString("extra", name);

            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(10000);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @OnClick({R.id.mSign, R.id.violate, R.id.freeask, R.id.expert, R.id.mMore, R.id.mCommon, R.id.mPay})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.mSign:
                // Sign goes through doSomethingAfterLogin with a null argument, a LoginCallback
                // tied to this holder, and the holder's mClass.
                doSomethingAfterLogin(mContext, null, new LoginCallback(this), mClass);
                break;
            case R.id.violate:
                MaintenanceGuideAty.startAty(mContext);
                break;
            case R.id.freeask:
                FreeAskAty.startAty(mContext, FreeAskAty.class);
                break;
            case R.id.expert:
                ExpertOnlineManager
                        .getInstance()
                        .init(mContext)
                        .startExpertOnline();
                break;
            case R.id.mMore:
                RecentlyAty.startAty(mContext, RecentlyAty.class);
                break;
            case R.id.mCommon:
                MaintenanceGuideAty.startAty(mContext, 1);
                break;
            case R.id.mPay:
                AddViolationCarAty.startAty(mContext, false);
                break;
        }
    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent event) {
        super.onLoginStatusUpdateUse(event, mClass);
    }
}
