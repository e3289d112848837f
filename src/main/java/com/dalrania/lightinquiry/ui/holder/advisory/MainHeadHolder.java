/*
 * Holds the header row of the advisory list: a picture slider with four fixed remote images and
 * five shortcut views. The constructor calls initSlider right after super, so mSlider must already
 * be injected when super returns. Clicks on the shortcuts reach OnClick through the generated
 * injector, which starts an activity for four of them and shows a toast for mMore. Clicking a
 * slide shows a toast with its label.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.CommonProblemAty;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.MaintenanceGuideAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

import java.util.LinkedHashMap;

public class MainHeadHolder extends BaseHolder implements BaseSliderView.OnSliderClickListener {

    @InjectView(R.id.mSlider)
    public SliderLayout mSlider;
    @InjectView(R.id.mDesc)
    public RelativeLayout mDesc;
    @InjectView(R.id.mUpkeep)
    public LinearLayout mUpkeep;
    @InjectView(R.id.mCommon)
    public LinearLayout mCommon;
    @InjectView(R.id.mSubject)
    public LinearLayout mSubject;
    @InjectView(R.id.mMore)
    public TextView mMore;

    public MainHeadHolder(View handle) {
        super(handle);
        initSlider();
    }

    private void initSlider() {

        // LinkedHashMap keeps insertion order, so slides are added as Page 1 to Page 4; putting a
        // key twice would replace its URL and leave fewer slides.
        LinkedHashMap<String, String> url_maps = new LinkedHashMap<String, String>();
        url_maps.put("Page 1", "http://pic9.nipic.com/20100910/668573_164813098586_2.jpg");
        url_maps.put("Page 2", "http://g.hiphotos.baidu.com/zhidao/pic/item/64380cd7912397dd172f19df5882b2b7d1a28793.jpg");
        url_maps.put("Page 3", "http://img.taopic.com/uploads/allimg/111118/1901-11111PJR146.jpg");
        url_maps.put("Page 4", "http://art.china.cn/car/images/attachement/jpg/site8/20100423/002564bb36d20d3b9a5312.jpg");
        for (String name : url_maps.keySet()) {
            DefaultSliderView defaultSliderView = new DefaultSliderView(mContext);
            defaultSliderView
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);
            //add your extra information
            defaultSliderView.bundle(new Bundle());
            defaultSliderView.getBundle().putString("extra", name);

            mSlider.addSlider(defaultSliderView);
        }

        // After all slides are added, the indicator is placed bottom-right, the description
        // animation is set and the auto-cycle interval is 10000 ms.
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);

        mSlider.setCustomAnimation(new DescriptionAnimation());

        mSlider.setDuration(10000);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Appending "" turns the label into text, so a slide without an "extra" value would show
        // "null".
        Toast.makeText(mContext, slider.getBundle().get("extra") + "", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.mDesc, R.id.mUpkeep, R.id.mCommon, R.id.mSubject, R.id.mMore})
    public void OnClick(View v){
        // Each of the five ids handled here must also be listed in the @OnClick annotation above,
        // or the injector will not attach a listener for it.
        switch (v.getId()){
            case R.id.mDesc:
                InquiryAty.startAty(mContext);
                break;
            case R.id.mUpkeep:
                MaintenanceGuideAty.startAty(mContext);
                break;
            case R.id.mCommon:
                CommonProblemAty.startAty(mContext);
                break;
            case R.id.mSubject:
                QuestionAty.startAty(mContext);
                break;
            case R.id.mMore:
                Toast.makeText(mContext,"更多",Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
