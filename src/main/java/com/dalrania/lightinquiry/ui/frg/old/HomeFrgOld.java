/*
 * Drives a home screen made of an image slider, weather fields, a swipeable pager of the user's
 * cars and a sign-in action fired by button or by shaking the device. The account stored in Hawk
 * under "account" decides whether cars are requested from the server and whether sign-in is
 * allowed. Once shared preferences are ready, loadCars either fills the pager with a placeholder
 * page or sends a QueryCarsRequest. currentCarIndex is kept across pager rebuilds: page selection
 * and item clicks set it, a ResetCarPagerEvent clears it, and setupCarPager restores it. Otto
 * events switch the city and reload cars, and the shake detector runs from initWidget until
 * onDestroyView.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnPageChange;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.bean.CarInfo;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.net.request.SignRequest;
import com.dalrania.lightinquiry.net.request.WeatherRequest;
import com.dalrania.lightinquiry.ui.adapter.home.CarInfoAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty_em;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.my.UpdateCarAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.InfoEvent;
import com.dalrania.lightinquiry.ui.event.RequestEvent;
import com.dalrania.lightinquiry.ui.event.ResetCarPagerEvent;
import com.dalrania.lightinquiry.ui.manager.TopManager;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.lid.lib.LabelView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.seismic.ShakeDetector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 我的首页
 */
@Deprecated
public class HomeFrgOld extends BaseFragment implements BaseSliderView.OnSliderClickListener, CarInfoAdapter.IOperate, ShakeDetector.Listener {

    @InjectView(R.id.mPic)
    ImageView pic;
    @InjectView(R.id.viewpager)
    ViewPager carPager;
    /**
     * Not injected; initData looks it up in the toolbar, so it stays null until initData has run.
     */
    TextView cityView;
    @InjectView(R.id.slider)
    SliderLayout slider;
    ShakeDetector shakeDetector;
    /**
     * Page index that setupCarPager restores after rebuilding the adapter; it starts at 0.
     */
    private int currentCarIndex;
    @InjectView(R.id.mWind)
    TextView windView;
    @InjectView(R.id.air)
    TextView airView;
    @InjectView(R.id.temperature)
    AutofitTextView temperatureView;
    @InjectView(R.id.washZS)
    AutofitTextView washZsView;
    @InjectView(R.id.washDes)
    AutofitTextView washDesView;
    @InjectView(R.id.sign)
    LinearLayout signView;
    @InjectView(R.id.gostore)
    LinearLayout gostoreView;

    CarInfoAdapter carInfoAdapter;
    /**
     * Passed as-is when nobody is logged in; the shown code never adds to it, so that path always
     * takes the placeholder branch.
     */
    List<QueryCarsRequest.Res.DataEntity> carEntities = new ArrayList<>();

    @Override
    protected String getSharePreferenceName() {
        return "account";
    }

    @Override
    protected void onSharePreferenceinitOK() {
        loadCars();
    }

    private void loadCars() {
        // Read from Hawk on every call rather than cached, so a login or logout since the last
        // call is seen.
        Account account = (Account) Hawk.get("account");

        if (null == account || !account.loginState) {
            setupCarPager(carEntities);
        } else {
            // Round-tripping through int normalizes the id text, e.g. "007" is sent as "7"; text
            // that is not a decimal integer makes parseInt throw.
            int accountId = Integer.parseInt(account.accountId);
            new QueryCarsRequest(mContext, accountId + "").setCallbacks(new QueryCarsCallback(this));
        }
    }

    /**
     * Converts server entities to CarInfo pages and resets the adapter, so every call discards the
     * previous pages.
     */
    void setupCarPager(List<QueryCarsRequest.Res.DataEntity> data) {
        ArrayList<CarInfo> carInfos = new ArrayList<CarInfo>();
        if (data.size() != 0) {
            for (QueryCarsRequest.Res.DataEntity carEntity : data) {
                CarInfo carInfo = new CarInfo();
                // Brand and model without a series give a Car with series id -1 and an empty
                // series name; an entity missing brand or model keeps name and car unset but is
                // still added with its id and brand id.
                if (null != carEntity.carBrandBean && null!= carEntity.carModelBean && null == carEntity.carSeriesBean) {
                    carInfo.name = carEntity.carBrandBean.name + " " + carEntity.carModelBean.name;
                    carInfo.car = new Car(carEntity.id, carEntity.carBrandId, carEntity.carBrandBean.name, carEntity.carModelId, carEntity.carModelBean.name, -1, "");
                }else if (null != carEntity.carBrandBean && null != carEntity.carModelBean){
                    carInfo.name = carEntity.carBrandBean.name + " " + carEntity.carModelBean.name;
                    carInfo.car = new Car(carEntity.id, carEntity.carBrandId, carEntity.carBrandBean.name, carEntity.carModelId, carEntity.carModelBean.name, carEntity.carSeriesId, carEntity.carSeriesBean.name);
                }
                carInfo.logo = null;
                carInfo.id = carEntity.id;
                carInfo.carBrandId = carEntity.carBrandId;
                carInfos.add(carInfo);
            }
        } else {
            // A single placeholder page keeps the pager from ever being empty, which
            // onCarPagerChange relies on when computing the last index.
            carInfos.add(new CarInfo(null, "请点击添加您的汽车型号"));
        }
        carInfoAdapter = new CarInfoAdapter(carInfos, mContext, this);
        carPager.setAdapter(carInfoAdapter);
        // Keeps every page attached, e.g. three cars give a limit of 3, so the last page's view
        // exists when onCarPagerChange searches for it.
        carPager.setOffscreenPageLimit(carInfoAdapter.getCount());
        // No animation, so a rebuild lands directly on the remembered page.
        carPager.setCurrentItem(currentCarIndex, false);
    }

    /**
     * 重置车辆页的位置
     */
    @Subscribe
    public void onResetCarpager(ResetCarPagerEvent resetCarPagerEvent) {
        // Only the field changes; the pager moves to page 0 at the next setupCarPager.
        currentCarIndex = 0;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_home;
    }

    @Override
    protected void initWidget() {
        LabelView labelView = new LabelView(mContext);
        labelView.setText("敬请期待");
        labelView.setBackgroundColor(mContext.getResources().getColor(R.color.material_orange_500));
        // Marks the store entry with a label at its top-right corner, offset 10.
        labelView.setTargetView(gostoreView, 10, LabelView.Gravity.RIGHT_TOP);
        shakeDetector = new ShakeDetector(this);
        // Runs until onDestroyView; each detected shake calls hearShake, which goes through the
        // same sign() as the button.
        shakeDetector.start((SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE));
    }

    @Override
    public void hearShake() {
        sign();
    }

    @Override
    protected void initData(View rootView) {
        initSlider();
        // Weather starts for a fixed city; onReceiverCityTextViewChange replaces it later.
        loadWeather("深圳");
        cityView = ButterKnife.findById(TopManager.getInstance().getCurrentToolBarWrapper(mContext), R.id.city);
    }

    private void initSlider() {
        // LinkedHashMap keeps insertion order, so slides appear as Page 1 to Page 4 in that order.
        LinkedHashMap<String, String> url_maps = new LinkedHashMap<String, String>();
        url_maps.put("Page 1", "http://pic9.nipic.com/20100910/668573_164813098586_2.jpg");
        url_maps.put("Page 2", "http://g.hiphotos.baidu.com/zhidao/pic/item/64380cd7912397dd172f19df5882b2b7d1a28793.jpg");
        url_maps.put("Page 3", "http://img.taopic.com/uploads/allimg/111118/1901-11111PJR146.jpg");
        url_maps.put("Page 4", "http://art.china.cn/car/images/attachement/jpg/site8/20100423/002564bb36d20d3b9a5312.jpg");

        for (String name : url_maps.keySet()) {
            DefaultSliderView textSliderView = new DefaultSliderView(mContext);
            textSliderView
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);
            // The key stored under "extra" is what onSliderClick reads back and shows in a toast.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);
            slider.addSlider(textSliderView);
        }
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 10000 ms, i.e. 10 seconds.
        slider.setDuration(10000);
    }

    @OnPageChange(value = {R.id.viewpager}, callback = OnPageChange.Callback.PAGE_SELECTED)
    public final void onCarPagerChange(int position) {
        // With three items, selecting position 2 hides that page's next arrow; the page is found
        // by an id equal to its position, and nothing happens if no such view is attached.
        if (position == carInfoAdapter.getCount() - 1) {     // 当选中的是最后一个item
            final View view = carPager.findViewById(position);
            if (view != null) {
                ImageView next = ButterKnife.findById(view, R.id.next);
                next.setVisibility(View.GONE);
            }
        }
        // Stored on every selection so a later rebuild returns to this page.
        currentCarIndex = position;
    }

    private void loadWeather(String city) {
        WeatherRequest weatherRequest = new WeatherRequest(mContext, city);
        // Logging is turned off and the cache-for-failure flag is set before the callbacks are
        // attached.
        weatherRequest.setLog(false).setCacheForFailure(true);
        weatherRequest.setCallbacks(new WeatherCallback(this));
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Toast.makeText(mContext, slider.getBundle().get("extra") + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onEditClick(CarInfo carInfo) {
        // Edit moves the pager one page forward.
        carPager.setCurrentItem(carPager.getCurrentItem() + 1);
    }

    @Override
    public final void onOnlyHasOneItem(View nextView) {
        nextView.setVisibility(View.INVISIBLE);
    }

    /**
     * 添加新的车辆时调用
     */
    @Override
    public void onAddCar() {
        Account account = (Account) Hawk.get("account");
        // Only a logged-in account may add cars; otherwise the user gets a toast.
        if (account != null && account.loginState)
            CarBrandAty.startAty(mContext);
        else
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(CarInfo carInfo) {
        UpdateCarAty.startAty(mContext, carInfo.car);
        // Remembers the page before leaving, so the rebuild after an update returns to the same
        // car.
        currentCarIndex = carPager.getCurrentItem();
    }

    /**
     * 当修改城市的位置时，用来接收修改的位置
     *
     * @param event 修改后的位置
     */
    @Subscribe
    public void onReceiverCityTextViewChange(InfoEvent event) {
        // Only events with where == 0 are handled: the sending activity is finished, then the
        // toolbar city text and the weather are updated.
        if (event.where == 0) {
            event.aty.finish();
            cityView.setText(event.city);
            loadWeather(event.city);
        }
    }

    @Subscribe
    public void onRequestFromOther(RequestEvent requestEvent) {
        // Command 0 re-runs loadCars, which re-checks the login state and rebuilds the pager.
        if (requestEvent.command == 0)
            loadCars();
    }

    @OnClick({R.id.consult, R.id.sign, R.id.violate})
    public void onClick(View v) {
        // A tap on violate reaches the default branch and does nothing; its action is bound to the
        // long press.
        switch (v.getId()) {
            case R.id.consult:
                InquiryAty.startAty(mContext);
                break;

            case R.id.sign:     // 签到
                sign();
                break;

            default:
                break;
        }
    }

    @OnLongClick({R.id.violate})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.violate:
                InquiryAty_em.startAty(mContext, InquiryAty_em.class);
                break;
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

    private void showItemDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(View.inflate(mContext, R.layout.item_home_dialog, null));
        builder.show();
    }

    private void sign() {
        // Disabled at once so repeated taps or shakes cannot start overlapping requests; this
        // method re-enables it only on the not-logged-in path.
        signView.setEnabled(false);
        Account account = (Account) Hawk.get("account");
        if (account == null || !account.loginState) {
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
            signView.setEnabled(true);
            return;
        }
        SignRequest signRequest = new SignRequest();
        // The request carries the account id as stored, without the int round trip used in
        // loadCars.
        signRequest.setParameter(new SignRequest.SignReq(account.accountId));
        signRequest.setLog(false);
        signRequest.setCallbacks(new SignCallback(this, account));
    }

    // 显示dialog
    void showMessageDialog(String message, String title) {
        MaterialDialog materialDialog = new MaterialDialog(mContext);
        // Both the dismiss listener and the positive-button listener receive this fragment, and
        // the button listener also gets the dialog itself.
        materialDialog.setOnDismissListener(new DialogDismissListener(this)).setMessage(message).setTitle(title).setPositiveButton("确定", new ConfirmClickListener(this, materialDialog));
        materialDialog.show();
    }

    @Override
    protected void anim(View v) {
        // The city, title and message views are animated one after another, each using its index
        // as the stagger step.
        Player.init().animate(createPropertyAction(ButterKnife.findById(v, R.id.city), 0))
                .animate(createPropertyAction(ButterKnife.findById(v, R.id.title), 1))
                .animate(createPropertyAction(ButterKnife.findById(v, R.id.message), 2))
                .play();
    }

    private PropertyAction createPropertyAction(View v, int i) {
        // The delay grows by 100 ms per index, so indexes 0, 1 and 2 start at 500, 600 and 700 ms,
        // each lasting 400 ms with an overshoot and a Y translation of minus the toolbar size.
        return PropertyAction.newPropertyAction(v).translationY(-mToolBarSize).delay(500 + 100 * i).duration(400).interpolator(new OvershootInterpolator()).build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sensor listener started in initWidget is released here, after the base class has
        // torn down the view.
        shakeDetector.stop();
    }
}
